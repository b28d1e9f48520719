/*
 * Runs the main settings screen. On creation it loads the banner, interstitial and rewarded ads,
 * caches its views in Global_Constants, and restores the switch state from the "MyPrefs"
 * preferences depending on whether MyService is already running. Turning the switch on unlocks the
 * interval spinner and the apply button. Apply parses the chosen minutes, saves them under "time",
 * starts MyService and locks the controls again. Turning the switch off saves that state and stops
 * the service.
 */
package com.valrera.rapunzel;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Opened in both branches of onCreate before the switch listener is attached, so the listener
     * can always write through editor.
     */
    SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "MyPrefs" ;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private RewardedVideoAd mRewardedVideoAd;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar=findViewById(R.id.toolbar);

        // Initializes the Mobile Ads SDK with the app id before any ad is requested below.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Requested now so moreAppsResult can show it at once; it is shown only if loading has
        // finished by then.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // A single rewarded ad instance for this activity; its pause, resume and destroy calls
        // follow this activity's lifecycle below.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        loadRewardedVideo();

        ImageView img_back=findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
             }
        });
        Global_Constants.txt_setwallpaper=findViewById(R.id.txt_setwallpaper);
        Global_Constants.btn_apply=findViewById(R.id.btn_apply);
        Global_Constants.txt_interval=findViewById(R.id.txt_interval);
        Global_Constants.interval_choose=findViewById(R.id.interval_choose);
        Global_Constants.txt_service=findViewById(R.id.txt_service);
        Global_Constants.switchButton = findViewById(R.id.switchButton);
        Global_Constants.img_rate=findViewById(R.id.img_rate);
        Global_Constants.img_more_apps=findViewById(R.id.img_more_apps);

        // Default state: the interval controls are locked and the status text is hidden until the
        // switch or a running service says otherwise.
        Global_Constants.interval_choose.setEnabled(false);
        Global_Constants.btn_apply.setEnabled(false);
        Global_Constants.btn_apply.setBackgroundResource(R.drawable.apply_1);
        Global_Constants.txt_interval.setEnabled(false);
        Global_Constants.txt_interval.setTextColor(Color.GRAY);
        Global_Constants.txt_service.setVisibility(View.INVISIBLE);

        // A running service means rotation is active, so the saved toggle defaults to true here.
        // In the other branch it defaults to false when nothing has been saved yet.
        if (isMyServiceRunning(MyService.class))
        {
            sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
            Global_Constants.switchChecked = sharedpreferences.getBoolean("toggleButton", true);
            // Called before the listener is attached at the end of onCreate, so restoring the
            // switch does not rewrite preferences or start or stop the service.
            Global_Constants.switchButton.setChecked(Global_Constants.switchChecked);
            if (Global_Constants.switchChecked)
            {
                Global_Constants.interval_choose.setEnabled(false);
                Global_Constants.btn_apply.setEnabled(false);
                Global_Constants.btn_apply.setBackgroundResource(R.drawable.apply_1);
                Global_Constants.txt_interval.setTextColor(Color.GRAY);
                Global_Constants.txt_service.setVisibility(View.VISIBLE);
            }
        } else {
            sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
            Global_Constants.switchChecked = sharedpreferences.getBoolean("toggleButton", false);
            // When the saved toggle is on but the service is not running, this branch keeps the
            // controls locked and the status text hidden.
            if(Global_Constants.switchChecked)
            {
                Global_Constants.interval_choose.setEnabled(false);
                Global_Constants.btn_apply.setEnabled(false);
                Global_Constants.btn_apply.setBackgroundResource(R.drawable.apply_1);
                Global_Constants.txt_interval.setEnabled(false);
                Global_Constants.txt_interval.setTextColor(Color.GRAY);
                Global_Constants.txt_service.setVisibility(View.INVISIBLE);
            }
        }
        Global_Constants.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // isChecked is saved in both branches so the next onCreate can restore it.
                if (isChecked)
                {
                    editor.putBoolean("toggleButton", isChecked);
                    editor.commit();
                    Global_Constants.interval_choose.setEnabled(true);
                    Global_Constants.btn_apply.setEnabled(true);
                    Global_Constants.btn_apply.setBackgroundResource(R.drawable.apply);
                    Global_Constants.txt_interval.setTextColor(Color.BLACK);
                    // Each time the switch turns on, this replaces the apply listener with a new
                    // one and drops the previous listener.
                    Global_Constants.btn_apply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // the spinner item starts with the interval in minutes
                            Global_Constants.value = Global_Constants.interval_choose.getSelectedItem().toString();
                            // A spinner text like "15 minutes" gives the token "15", so
                            // intervalMinutes is 15; a text whose first word is not a number throws
                            // NumberFormatException.
                            Global_Constants.stringarray = Global_Constants.value.split(" ");
                            Global_Constants.intervalMinutes = Integer.parseInt(Global_Constants.stringarray[0]);
                            Intent intent = new Intent(MainActivity.this, MyService.class);
                            intent.putExtra("time", Global_Constants.intervalMinutes);
                            // commit writes synchronously before startService runs. MyService
                            // reads the interval from these preferences rather than from the
                            // "time" extra, so this order matters.
                            editor.putInt("time", Global_Constants.intervalMinutes);
                            editor.commit();
                            startService(intent);
                            // The rewarded ad is shown only if it has already loaded; otherwise
                            // apply goes ahead without it.
                            if (mRewardedVideoAd.isLoaded()) {
                                mRewardedVideoAd.show();
                            }
                            // After apply the controls lock again until the switch is turned off
                            // and on.
                            Global_Constants.interval_choose.setEnabled(false);
                            Global_Constants.btn_apply.setEnabled(false);
                            Global_Constants.btn_apply.setBackgroundResource(R.drawable.apply_1);
                            Global_Constants.txt_interval.setTextColor(Color.GRAY);
                            Global_Constants.txt_service.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    editor.putBoolean("toggleButton", isChecked);
                    editor.commit();
                    // stopService ends MyService, whose onDestroy cancels its timer so no further
                    // wallpaper changes run.
                    Intent myService = new Intent(getApplicationContext(), MyService.class);
                    stopService(myService);
                    Global_Constants.interval_choose.setEnabled(false);
                    Global_Constants.btn_apply.setEnabled(false);
                    Global_Constants.btn_apply.setBackgroundResource(R.drawable.apply_1);
                    Global_Constants.txt_interval.setEnabled(false);
                    Global_Constants.txt_interval.setTextColor(Color.GRAY);
                    Global_Constants.txt_service.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Scans the running services for one whose class name matches serviceClass; Integer.MAX_VALUE
     * asks for the whole list. Since Android 8 that list holds only this app's own services, which
     * is enough for this check.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requests a rewarded ad for the given ad unit; the apply handler shows it once it has loaded.
     */
    private void loadRewardedVideo() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }
    /**
     * The rewarded-ad callbacks are left empty; the only load request is the one made in onCreate.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    @Override
    public void onResume()
    {
        // Resumes the rewarded ad together with this activity.
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause()
    {
        // Pauses the rewarded ad while this activity is not in the foreground.
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        // Releases the rewarded ad's resources before this activity is destroyed.
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back returns to SplashActivity by starting it anew and finishing this screen.
        Intent backpress=new Intent(MainActivity.this,SplashActivity.class);
        startActivity(backpress);
        finish();
    }

    /**
     * Opens the app list, shows the interstitial over it if it has loaded, and finishes this
     * activity. ApplistActivity's Back later starts a new MainActivity.
     */
    public  void moreAppsResult(View view){
        Intent appintent=new Intent(MainActivity.this,ApplistActivity.class);
        startActivity(appintent);

        if (mInterstitialAd.isLoaded()) {
                 mInterstitialAd.show();
                 }
        finish();
    }

    public  void rateResult(View view){
       // Opens the store details page for this app's own package, with the same flags the app list
       // uses for its install buttons.
       Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valrera.rapunzel"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        startActivity(intent);
    }
}
