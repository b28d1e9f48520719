/*
 * Holds app-wide static state shared between the screens and the timer task. It keeps view
 * references, the interval and switch values, the wallpaper image list with its rotation index,
 * and three parallel arrays that describe the listed apps. MainActivity sets the view fields in
 * onCreate, and CustomTimerTask reads and advances imagePostion and img_resource. ApplistActivity
 * builds its rows from apptext, appimages and packagename.
 */
package com.valrera.harrypotter;

import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;

public class Global_Constants {

    public static TextView txt_setwallpaper;
    public static Button btn_apply;
    public static TextView txt_interval;
    public static Spinner interval_choose;
    public static Switch switchButton;
    public static TextView txt_service;
    /**
     * Holds the spinner's selected text. MainActivity splits it on spaces and parses the first
     * word as the interval, so an item such as "30 min" gives ["30", "min"] and then 30.
     */
    public static String value;
    public static String[] stringarray;
    public static int intervalMinutes;
    /**
     * The type is a boxed Boolean, so it is null until MainActivity's onCreate assigns it from
     * preferences.
     */
    public static Boolean switchChecked;
    public static ImageView img_rate;
    public static ImageView img_more_apps;
    public static FloatingActionButton fb;
    /**
     * ApplistActivity sets this in onCreate and clears it in onDestroy.
     */
    public static ListView list_apps;
    public static LayoutInflater inflater;

    /**
     * Log tag used by MyService.
     */
    public static final String TAG = "MyService";

    /**
     * This name matches the "MyPrefs" literal that MainActivity and MyService pass to
     * getSharedPreferences.
     */
    public static final String Splash_PREF = "MyPrefs";

    /**
     * The array order is the rotation order, and its length (10) is the wrap point for
     * imagePostion in CustomTimerTask.
     */
    public static final Integer[] HarryPotterImg = { R.drawable.hp_1, R.drawable.hp_2,
            R.drawable.hp_3, R.drawable.hp_4,
            R.drawable.hp_5, R.drawable.hp_6, R.drawable.hp_7,
            R.drawable.hp_9, R.drawable.hp_10,R.drawable.hp_11};

    public static ArrayList<Integer> HarryPotterArray = new ArrayList<Integer>();
    /**
     * Starts at -1 so that the first increment in CustomTimerTask gives index 0.
     */
    public static int imagePostion = -1;
    /**
     * The drawable id chosen on the last tick; it stays 0 until the first tick runs.
     */
    public static int img_resource;
    public static boolean test = true;
    /**
     * Parallel to appimages and packagename, with 13 entries in each, where index i in all three
     * describes the same app.
     */
    public static String[] apptext = {"Disney Princess Live Wallpaper", "Disney Toddlers Live Wallpaper",
                                        "Disney Tinkerbell Live Wallpaper", "Avengers Infinity War Live Wallpaper", "Live Wallpaper Black Panther", "Star Wars The Last Jedi",
                                        "Iron Man Live Wallpaper", "Manchester United Live Wallpaper", "Minions Live Wallpaper", "Incredibales 2 Live Wallpaper",
                                        "Joker Live Wallpaper", "Spiderman Live Wallapper", "Hulk Live Wallpaper"};
    public static int[]         appimages = {R.drawable.disneyprincess, R.drawable.toddlers, R.drawable.tinkerbell,
                                        R.drawable.avengers,R.drawable.blackpanther, R.drawable.starwars,
                                        R.drawable.ironman, R.drawable.manchester, R.drawable.minions, R.drawable.incridibales,
                                        R.drawable.joker, R.drawable.spiderman, R.drawable.hulk};


    public static String[]    packagename = {"com.valrera.disneyprincess", "com.valrera.disneytoddlers","com.valrera.disneytinkerbell", "com.valrera.avengersinfinity",
                                        "com.valrera.blackpanther", "com.valrera.startwars", "com.valrera.ironman", "com.valrera.manchester",
                                        "com.valrera.minions", "com.valrera.theincredibales2", "com.valrera.joker", "com.valrera.spiderman", "com.valrera.hulk"};



}
