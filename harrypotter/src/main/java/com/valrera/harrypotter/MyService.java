package com.valrera.harrypotter;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Background service that changes the wallpaper every "time" minutes using one Timer.
 */
public class MyService extends Service {

    Timer timer = new Timer();

    /**
     * A TimerTask can be scheduled only once, so each onStartCommand cancels it and schedules a
     * new one.
     */
    TimerTask updateWallpaper = new CustomTimerTask(this);

    @Override
    public void onCreate() {

        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        SharedPreferences prefs = getApplicationContext().getSharedPreferences(
                "MyPrefs", Context.MODE_PRIVATE);
        // The interval is in minutes; with the default 0 the period is 0, and scheduleAtFixedRate
        // throws IllegalArgumentException.
        int intervalMinutes=prefs.getInt("time", 0); //0 is the default value.
        updateWallpaper.cancel();
        updateWallpaper = new CustomTimerTask(this);

        // Runs the first change at once, then every intervalMinutes; for example 15 minutes gives
        // 15*60*1000 = 900000 ms.
        timer.scheduleAtFixedRate(updateWallpaper, 0, intervalMinutes*60*1000);

        // START_STICKY lets the system recreate the service, which then reads the saved interval
        // again.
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
        // Cancelling the timer stops further wallpaper changes.
        timer.cancel();
    }

}
