/*
 * Shows the first screen from its layout and wires one button whose click starts MainActivity by
 * explicit intent, then calls finish() so this screen does not stay under the main one.
 */
package com.valrera.harrypotter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Launcher screen: shows the app's name; Start opens MainActivity and finishes this one.
 */
public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Valid only after setContentView, since btn_start lives in activity_splash.
        Button btn_start = findViewById(R.id.btn_start);
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainintent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(mainintent);
                finish();
            }
        });
    }
}
