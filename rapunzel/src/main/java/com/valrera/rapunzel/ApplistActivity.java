/*
 * Shows the list of other apps. It joins the three parallel arrays in Global_Constants into
 * RowItems, hands them to the adapter, and sends Back to a fresh MainActivity.
 */
package com.valrera.rapunzel;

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
        Toolbar toolbar=findViewById(R.id.toolbar);


        ImageView img_back=findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
             }
        });
        rowItems = new ArrayList<RowItem>();
        // Loops over apptext's length and reads appimages and packagename at the same index. The
        // three arrays must therefore be equally long and in matching order; for example, index 3
        // in each describes the same app.
        for (int i = 0; i < Global_Constants.apptext.length; i++) {
            RowItem item = new RowItem();
            item.setApptext(Global_Constants.apptext[i]);
            item.setAppimage(Global_Constants.appimages[i]);
            item.setPackageName(Global_Constants.packagename[i]);
            rowItems.add(item);
        }
        // The list view is kept in a static field until onDestroy clears it, so it does not hold
        // this activity's view after the activity finishes.
        Global_Constants.list_apps = findViewById(R.id.list_apps);
        AdapeterforApplist adapter = new AdapeterforApplist(this, rowItems);
        Global_Constants.list_apps.setAdapter(adapter);
    }
    @Override
    public void onBackPressed() {
        // Back starts MainActivity anew and finishes this screen, because MainActivity finished
        // itself when it opened this one.
        Intent backpress1=new Intent(ApplistActivity.this,MainActivity.class);
        startActivity(backpress1);
        finish();
    }
    @Override
    protected void onDestroy() {
        Global_Constants.list_apps = null;
        super.onDestroy();
    }
}
