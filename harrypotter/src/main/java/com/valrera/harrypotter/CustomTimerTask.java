/*
 * Changes the wallpaper on each timer tick by moving a shared index through
 * Global_Constants.HarryPotterImg and setting that image. run starts a new thread, and that thread
 * posts the work to mHandler. The index update and the WallpaperManager call therefore run on the
 * thread whose Looper the handler is bound to.
 */
package com.valrera.harrypotter;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.Handler;

import java.util.TimerTask;

public class CustomTimerTask extends TimerTask {

    private Context context;
    /**
     * A Handler built with no Looper argument binds to the thread that creates this task.
     * MyService creates its tasks in its field initializer and in onStartCommand, which run on its
     * main thread.
     */
    private Handler mHandler = new Handler();

    public CustomTimerTask(Context con) {
        context = con;
    }

    @Override
    public void run() {
        Thread t = new Thread(new Runnable() {

            @Override
            public void run() {
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            Global_Constants.imagePostion++;
                            // The index starts at -1, so the first tick picks index 0. After index
                            // 9, the tenth and last image, the increment gives 10, which equals
                            // the length, so the index wraps back to 0.
                            if(Global_Constants.imagePostion==Global_Constants.HarryPotterImg.length){
                                Global_Constants.imagePostion=0;
                            }

                            Global_Constants.img_resource=Global_Constants.HarryPotterImg[Global_Constants.imagePostion];
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        WallpaperManager myWallpaperManager = WallpaperManager
                                .getInstance(context);
                        try {
                            // Any exception from setResource is caught and dropped. The old
                            // wallpaper then stays, and the next tick moves on to the next image.
                            myWallpaperManager.setResource(Global_Constants.img_resource);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });

        t.start();
    }

}
