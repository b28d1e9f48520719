/*
 * Keeps the wallpaper rotating in the background. Each start reads the interval in minutes from
 * the "MyPrefs" preferences and schedules a fresh CustomTimerTask on the service's Timer. The task
 * fires at once and then once every interval.
 */
package com.valrera.rapunzel;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class MyService extends Service {

    /**
     * One Timer per service instance; its background thread runs the tasks until onDestroy cancels
     * it.
     */
    Timer timer = new Timer();
    /**
     * A TimerTask can be scheduled only once, so each onStartCommand cancels it and schedules a
     * new one.
     */
    TimerTask updateWallpaper = new CustomTimerTask(this);

    @Override  public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The interval comes from preferences, not from the intent, so a sticky restart with a
        // null intent still finds it.
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
        int intervalMinutes = preferences.getInt("time", 0);
        updateWallpaper.cancel();
        updateWallpaper = new CustomTimerTask(this);
        // stored interval is in minutes
        timer.scheduleAtFixedRate(updateWallpaper, 0, intervalMinutes * 60 * 1000);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(Global_Constants.TAG, "Service onBind");
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A cancelled Timer cannot schedule again; each new service instance creates its own.
        timer.cancel();
    }
}
