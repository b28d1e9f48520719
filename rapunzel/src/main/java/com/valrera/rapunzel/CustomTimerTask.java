/*
 * Advances the wallpaper one step each time the Timer fires. The Timer thread starts a short-lived
 * thread that posts the work to mHandler, so the index update and the WallpaperManager call run on
 * the handler's thread. The position lives in Global_Constants, so a rescheduled task continues
 * where the previous one stopped.
 */
package com.valrera.rapunzel;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.Handler;

import java.util.TimerTask;

public class CustomTimerTask extends TimerTask {

    /**
     * Created without a Looper argument, so it binds to the thread that constructs the task.
     * MyService creates tasks in its field initializer and in onStartCommand, both on the main
     * thread.
     */
    private Handler mHandler = new Handler();
    private Context context;

    public CustomTimerTask(Context con) {
        context = con;
    }

    @Override
    public void run() {

        new Thread(new Runnable() {

            public void run() {

                mHandler.post(new Runnable() {

                    public void run() {
                        // advance to the next wallpaper, wrapping around at the end
                        try {
                            Global_Constants.imagePostion++;
                            // imagePostion starts at -1, so the first run shows index 0. With nine
                            // images, index 8 is followed by 0.
                            if (Global_Constants.imagePostion == Global_Constants.TangledRapunzelImg.length) {
                                Global_Constants.imagePostion = 0;
                            }
                            Global_Constants.img_resource = Global_Constants.TangledRapunzelImg[Global_Constants.imagePostion];
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        WallpaperManager myWallpaperManager = WallpaperManager.getInstance(context);
                        try {
                            // Failures to set the wallpaper are ignored. The position has already
                            // advanced, so the next run moves on to the following image.
                            myWallpaperManager.setResource(Global_Constants.img_resource);
                        } catch (Exception exception) {
                        }
                    }
                });
            }


        }).start();

    }
}
