/*
 * Robolectric tests that drive the app from its launcher through the main screen, the app list and
 * the wallpaper service. Each test builds its own activity or service and acts on the widgets
 * MainActivity publishes through static fields of Global_Constants. It then checks the intents the
 * shadows recorded, the values in MyPrefs and the wallpaper held by WallpaperManager. Those static
 * fields are shared, so tests touch them only after building an activity.
 */
package com.valrera.harrypotter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.Arrays;
import java.util.Collections;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The file and keys (toggleButton, time) the app uses; Robolectric starts each test with it
     * empty.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

    /**
     * setup() runs create, start and resume, so the controls are in their first shown state.
     */
    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Makes the shadow ActivityManager list MyService as running, the second condition for
     * restoring a checked switch.
     */
    private void serviceRuns() {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, MyService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(info));
    }

    /**
     * Locked means interval_choose and Apply are disabled and Apply shows apply_1;
     * serviceVisibility is VISIBLE while the running-service label should show, else INVISIBLE.
     */
    private static void assertLocked(int serviceVisibility) {
        assertFalse(Global_Constants.interval_choose.isEnabled());
        assertFalse(Global_Constants.btn_apply.isEnabled());
        assertEquals(R.drawable.apply_1, shadowOf(Global_Constants.btn_apply.getBackground()).getCreatedFromResId());
        assertEquals(serviceVisibility, Global_Constants.txt_service.getVisibility());
    }

    private static void assertComponent(Intent intent, Class<?> component) {
        assertEquals(component.getName(), intent.getComponent().getClassName());
    }

    private static void assertMarket(Intent intent, String packageName) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + packageName, intent.getDataString());
    }

    /**
     * Polls because the change may come from timer or looper work: up to 500 rounds of 10 ms,
     * about five seconds, draining the main looper each time, then fails if the image never
     * arrived.
     */
    private void awaitWallpaper(int image) throws InterruptedException {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(app);
        for (int i = 0; i < 500 && !wallpaperManager.hasResourceWallpaper(image); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(wallpaperManager.hasResourceWallpaper(image));
    }

    @Test
    public void launcherOpensSplashWhoseStartOpensMain() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertComponent(launch, SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        splash.findViewById(R.id.btn_start).performClick();
        assertComponent(shadowOf(splash).getNextStartedActivity(), MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainOpensLockedWithNothingSaved() {
        main();
        assertFalse(Global_Constants.switchButton.isChecked());
        assertLocked(View.INVISIBLE);
    }

    @Test
    public void switchOnUnlocksAndApplyStartsNothingBefore() {
        MainActivity activity = main();
        // Apply with the switch off must start no service; switching on enables both controls,
        // swaps in the apply drawable and saves toggleButton as true.
        Global_Constants.btn_apply.performClick();
        assertNull(shadowOf(activity).getNextStartedService());
        Global_Constants.switchButton.setChecked(true);
        assertTrue(Global_Constants.interval_choose.isEnabled());
        assertTrue(Global_Constants.btn_apply.isEnabled());
        assertEquals(R.drawable.apply, shadowOf(Global_Constants.btn_apply.getBackground()).getCreatedFromResId());
        assertTrue(prefs.getBoolean("toggleButton", false));
    }

    @Test
    public void applySavesAndSendsMinutesAndStartsService() {
        MainActivity activity = main();
        Global_Constants.switchButton.setChecked(true);
        String[] intervals = activity.getResources().getStringArray(R.array.intervals);
        // Chosen by text, so the test does not depend on the order of R.array.intervals.
        Global_Constants.interval_choose.setSelection(Arrays.asList(intervals).indexOf("30 minutes"));
        Global_Constants.btn_apply.performClick();
        // The entry's leading number, 30 for "30 minutes", is saved under time and sent as the
        // time extra; the controls then lock with the label shown.
        assertEquals(30, prefs.getInt("time", 0));
        Intent started = shadowOf(activity).getNextStartedService();
        assertComponent(started, MyService.class);
        assertEquals(30, started.getIntExtra("time", 0));
        assertLocked(View.VISIBLE);
    }

    @Test
    public void serviceSetsEachWallpaperInTurnAndWraps() throws InterruptedException {
        // Global_Constants outlives each test, so the position is reset; the service advances
        // before setting, so from -1 its first wallpaper is images[0].
        Global_Constants.imagePostion = -1;
        prefs.edit().putInt("time", 15).commit();
        ServiceController<MyService> controller = Robolectric.buildService(MyService.class, new Intent()).create().startCommand(0, 1);
        MyService service = controller.get();
        Integer[] images = Global_Constants.HarryPotterImg;
        awaitWallpaper(images[0]);
        // Each manual run moves one image on: with n images, run i shows images[i % n], so run n
        // wraps back to images[0].
        for (int i = 1; i <= images.length; i++) {
            service.updateWallpaper.run();
            awaitWallpaper(images[i % images.length]);
        }
        // cancel() returning false shows the restart left the old task no pending run; the new
        // start then sets images[1], the one after images[0].
        TimerTask first = service.updateWallpaper;
        controller.startCommand(0, 2);
        assertFalse(first.cancel());
        awaitWallpaper(images[1]);
        // Destroying the service cancels its timer, as the switch-off test shows, so it stops
        // changing wallpapers.
        service.onDestroy();
    }

    @Test
    public void switchOffStopsServiceWhoseDestroyCancelsTimer() {
        MainActivity activity = main();
        Global_Constants.switchButton.setChecked(true);
        // Off after on saves toggleButton as false, records a stop of MyService and relocks with
        // the label hidden.
        Global_Constants.switchButton.setChecked(false);
        assertFalse(prefs.getBoolean("toggleButton", true));
        Intent stopped = shadowOf(activity).getNextStoppedService();
        assertComponent(stopped, MyService.class);
        assertLocked(View.INVISIBLE);
        MyService service = Robolectric.buildService(MyService.class, stopped).create().destroy().get();
        // A cancelled java.util.Timer throws IllegalStateException from schedule, so the throw
        // proves destroy cancelled the service's timer.
        assertThrows(IllegalStateException.class, () -> service.timer.schedule(new CustomTimerTask(service), 0));
    }

    @Test
    public void mainShowsRunningService() {
        // Both conditions are set before the activity is built because they are read as it starts.
        prefs.edit().putBoolean("toggleButton", true).commit();
        serviceRuns();
        main();
        assertTrue(Global_Constants.switchButton.isChecked());
        assertLocked(View.VISIBLE);
    }

    @Test
    public void rateOpensOwnStorePage() {
        MainActivity activity = main();
        Global_Constants.img_rate.performClick();
        assertMarket(shadowOf(activity).getNextStartedActivity(), "com.valrera.harrypotter");
    }

    @Test
    public void moreAppsOpensListAndFinishes() {
        MainActivity activity = main();
        Global_Constants.img_more_apps.performClick();
        assertComponent(shadowOf(activity).getNextStartedActivity(), ApplistActivity.class);
        // A second poll returning null shows only one activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appListRowsOpenTheirStorePages() {
        ApplistActivity activity = Robolectric.buildActivity(ApplistActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_apps);
        ListAdapter adapter = list.getAdapter();
        assertEquals(13, adapter.getCount());
        View row = adapter.getView(0, null, list);
        assertEquals("Disney Princess Live Wallpaper", ((TextView) row.findViewById(R.id.txt_appname)).getText().toString());
        assertEquals(R.drawable.disneyprincess, shadowOf(((ImageView) row.findViewById(R.id.btn_appicon)).getDrawable()).getCreatedFromResId());
        row.findViewById(R.id.btn_install).performClick();
        assertMarket(shadowOf(activity).getNextStartedActivity(), "com.valrera.disneyprincess");
        // Reusing the row as convertView returns the same view, and its install button then opens
        // the last entry's page, so the click target is rebound per position.
        assertSame(row, adapter.getView(12, row, list));
        row.findViewById(R.id.btn_install).performClick();
        assertMarket(shadowOf(activity).getNextStartedActivity(), "com.valrera.hulk");
    }

    @Test
    public void backGoesToThePreviousScreenAndFinishes() {
        ApplistActivity list = Robolectric.buildActivity(ApplistActivity.class).setup().get();
        list.findViewById(R.id.img_back).performClick();
        assertComponent(shadowOf(list).getNextStartedActivity(), MainActivity.class);
        assertTrue(list.isFinishing());
        MainActivity main = main();
        // A full press, down then up, because the back action fires on the key release.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertComponent(shadowOf(main).getNextStartedActivity(), SplashActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void adStandInsRunThroughTheLifecycleAndShowNothing() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The banner view in the main layout holds no children, and pause, stop and destroy must
        // complete without throwing.
        assertEquals(0, ((AdView) controller.get().findViewById(R.id.adView)).getChildCount());
        controller.pause().stop().destroy();
    }

    @Test
    public void everyIntervalIsParsedFromItsFirstWord() {
        MainActivity activity = main();
        Global_Constants.switchButton.setChecked(true);
        String[] intervals = activity.getResources().getStringArray(R.array.intervals);
        // Every entry must begin with a positive number and a space, the minutes the app saves,
        // e.g. 30 from "30 minutes".
        for (int i = 0; i < intervals.length; i++) {
            Global_Constants.interval_choose.setSelection(i);
            Global_Constants.btn_apply.performClick();
            int minutes = prefs.getInt("time", 0);
            assertTrue(minutes > 0 && intervals[i].startsWith(minutes + " "));
        }
    }

    @Test
    public void savedSwitchIsNotRestoredWithoutRunningService() {
        // A saved true switch alone is not enough: with no running MyService the screen starts off
        // and locked.
        prefs.edit().putBoolean("toggleButton", true).commit();
        main();
        assertFalse(Global_Constants.switchButton.isChecked());
        assertLocked(View.INVISIBLE);
    }
}
