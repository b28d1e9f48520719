/*
 * Shows the list of other apps. It builds one RowItem per index of the three parallel arrays in
 * Global_Constants and passes the list to AdapeterforApplist. Back, from the toolbar image or the
 * system key, opens MainActivity and closes this screen.
 */
package com.valrera.harrypotter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

public class ApplistActivity extends AppCompatActivity {
    ArrayList<RowItem> rowItems;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applist);
        Toolbar toolbar = findViewById(R.id.toolbar);

        ImageView img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rowItems = new ArrayList<RowItem>();

        // Only apptext's length bounds the loop, so appimages and packagename must have at least
        // as many entries, and the same index in each must describe the same app. With 13 names,
        // the loop builds 13 rows.
        for (int i = 0; i < Global_Constants.apptext.length;i++)
        {
            RowItem row = new RowItem();
            row.setApptext(Global_Constants.apptext[i]);
            row.setAppimage(Global_Constants.appimages[i]);
            row.setPackageName(Global_Constants.packagename[i]);
            rowItems.add(row);
        }

        // Stores the ListView in a static field, which onDestroy clears so that it does not keep
        // this activity's view after it is gone.
        Global_Constants.list_apps = findViewById(R.id.list_apps);
        Global_Constants.list_apps.setAdapter(new AdapeterforApplist(ApplistActivity.this, rowItems));
    }

    @Override
    public void onBackPressed() {
        // Back starts a new MainActivity instead of returning to an earlier screen, because
        // MainActivity finishes itself after it opens this list in moreAppsResult.
        Intent backpress1 = new Intent(ApplistActivity.this, MainActivity.class);
        startActivity(backpress1);
        finish();
    }

    @Override
    protected void onDestroy() {
        Global_Constants.list_apps = null;
        super.onDestroy();
    }
}
