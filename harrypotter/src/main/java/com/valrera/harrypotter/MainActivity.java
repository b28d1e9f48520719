/*
 * Runs the main settings screen. A switch turns on automatic wallpaper changes, a spinner picks
 * the interval, and an apply button starts MyService with that interval. The switch state and
 * interval are stored in the "MyPrefs" preferences under "toggleButton" and "time", and MyService
 * reads "time" each time it starts. onCreate puts its views into Global_Constants, disables the
 * controls, then restores the switch in a way that depends on whether MyService is already
 * running. The screen also loads interstitial, banner and rewarded ads, and offers rate and
 * more-apps actions.
 */
package com.valrera.harrypotter;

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

public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener{

    /**
     * Same name as the "MyPrefs" literal below, though the calls pass the literal and not this
     * constant.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedpreferences;
    /**
     * Both branches in onCreate assign the editor before the switch listener is attached, and that
     * listener depends on it.
     */
    SharedPreferences.Editor editor;

    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private RewardedVideoAd mRewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);

        // Instantiate and preload the interstitial ad.
        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");
        // The interstitial is loaded here so it may be ready when moreAppsResult checks isLoaded.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        //Banner Ad
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Rewarded Ad
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        loadRewardedVideo();

        ImageView img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Global_Constants.txt_setwallpaper = findViewById(R.id.txt_setwallpaper);
        Global_Constants.btn_apply = findViewById(R.id.btn_apply);
        Global_Constants.txt_interval = findViewById(R.id.txt_interval);
        Global_Constants.interval_choose = findViewById(R.id.interval_choose);
        Global_Constants.txt_service = findViewById(R.id.txt_service);
        Global_Constants.switchButton = findViewById(R.id.switchButton);
        Global_Constants.img_rate = findViewById(R.id.img_rate);
        Global_Constants.img_more_apps = findViewById(R.id.img_more_apps);

        // The controls start locked, and the branches below adjust them from the saved switch
        // state.
        Global_Constants.interval_choose.setEnabled(false);
        Global_Constants.btn_apply.setEnabled(false);
        Global_Constants.btn_apply.setBackgroundResource(R.drawable.apply_1);
        Global_Constants.txt_interval.setEnabled(false);
        Global_Constants.txt_interval.setTextColor(Color.GRAY);
        Global_Constants.txt_service.setVisibility(View.INVISIBLE);

        // If the service is running, a missing "toggleButton" value counts as on. If it is not
        // running, a missing value counts as off.
        if (isMyServiceRunning(MyService.class)) {
            sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
            Global_Constants.switchChecked = sharedpreferences.getBoolean("toggleButton", true);
            // setChecked runs before the change listener is attached below, so restoring the state
            // does not save it again or stop the service.
            Global_Constants.switchButton.setChecked(Global_Constants.switchChecked);
            if (Global_Constants.switchChecked) {
                Global_Constants.interval_choose.setEnabled(false);
                Global_Constants.btn_apply.setEnabled(false);
                Global_Constants.btn_apply.setBackgroundResource(R.drawable.apply_1);
                Global_Constants.txt_interval.setTextColor(Color.GRAY);
                Global_Constants.txt_service.setVisibility(View.VISIBLE);
            }

        } else {
            // The switch itself is not set in this branch; a saved true value only keeps the
            // controls locked and the status text hidden.
            sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
            Global_Constants.switchChecked = sharedpreferences.getBoolean("toggleButton", false);
            if (Global_Constants.switchChecked) {
                Global_Constants.interval_choose.setEnabled(false);
                Global_Constants.btn_apply.setEnabled(false);
                Global_Constants.btn_apply.setBackgroundResource(R.drawable.apply_1);
                Global_Constants.txt_interval.setEnabled(false);
                Global_Constants.txt_interval.setTextColor(Color.GRAY);
                Global_Constants.txt_service.setVisibility(View.INVISIBLE);
            }
        }

        Global_Constants.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on saves true and unlocks the spinner and apply button. The
                // apply listener is attached only at this point.
                if (isChecked) {
                    editor.putBoolean("toggleButton", isChecked);
                    editor.commit();
                    Global_Constants.interval_choose.setEnabled(true);
                    Global_Constants.btn_apply.setEnabled(true);
                    Global_Constants.btn_apply.setBackgroundResource(R.drawable.apply);
                    Global_Constants.txt_interval.setTextColor(Color.BLACK);

                    Global_Constants.btn_apply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Global_Constants.value = Global_Constants.interval_choose.getSelectedItem().toString();
                            Global_Constants.stringarray = Global_Constants.value.split(" ");
                            // The first space-separated word of the selected item must be an
                            // integer, or parseInt throws. For example, "15 min" gives 15.
                            Global_Constants.intervalMinutes = Integer.parseInt(Global_Constants.stringarray[0]);

                            Intent intent = new Intent(MainActivity.this, MyService.class);
                            intent.putExtra("time", Global_Constants.intervalMinutes);

                            // commit writes synchronously, so "time" is stored before startService
                            // runs. MyService's onStartCommand reads the interval from
                            // preferences, not from the "time" extra.
                            editor.putInt("time", Global_Constants.intervalMinutes);
                            editor.commit();
                            startService(intent);
                            // The rewarded ad is shown only if its load has finished; otherwise
                            // nothing is shown.
                            if (mRewardedVideoAd.isLoaded())
                            {
                                mRewardedVideoAd.show();
                            }
                            // After apply, the controls lock again until the switch is turned off
                            // and on once more.
                            Global_Constants.interval_choose.setEnabled(false);
                            Global_Constants.btn_apply.setEnabled(false);
                            Global_Constants.btn_apply.setBackgroundResource(R.drawable.apply_1);
                            Global_Constants.txt_interval.setTextColor(Color.GRAY);
                            Global_Constants.txt_service.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    // Turning the switch off saves false and stops the service, and MyService's
                    // onDestroy cancels its timer.
                    editor.putBoolean("toggleButton", isChecked);
                    editor.commit();
                    Intent intent1 = new Intent(getApplicationContext(), MyService.class);
                    stopService(intent1);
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
     * Returns true if any running service's component class name equals the given class's name.
     * Integer.MAX_VALUE places no limit on how many services are listed.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager
                .getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The result of the load comes through the listener methods below, which take no action.
     * Readiness is only checked through isLoaded when apply is pressed.
     */
    private void loadRewardedVideo() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // Back opens SplashActivity and closes this screen instead of returning to an earlier one.
        Intent backpress = new Intent(MainActivity.this, SplashActivity.class);
        startActivity(backpress);
        finish();
    }

    @Override
    public void onResume() {
        // The rewarded ad is resumed, paused and destroyed together with this activity so it
        // follows the activity's lifecycle.
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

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

    /**
     * Takes a single View parameter, the shape a layout onClick handler needs.
     */
    public void moreAppsResult(View view)
    {
        Intent appintent = new Intent(MainActivity.this, ApplistActivity.class);
        startActivity(appintent);
        // The interstitial is shown after ApplistActivity starts. finish then removes this screen,
        // so back from the list goes through ApplistActivity's onBackPressed, which opens this
        // screen anew.
        if (mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        }
        finish();
    }

    public void rateResult(View view)
    {
        // The same id as this code's Java package.
        String packageInfo = "com.valrera.harrypotter";
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageInfo));
        // Same flags as the adapter's install button: the market screen is started in a new task
        // and is kept out of history.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(marketIntent);
    }
}
