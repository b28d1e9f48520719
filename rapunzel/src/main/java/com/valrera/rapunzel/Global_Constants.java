/*
 * Holds process-wide static state shared by the activities and the wallpaper service: the view
 * references MainActivity fills in onCreate, the toggle and interval values, the wallpaper
 * drawables with the current rotation index, and the data for the app list. Because the fields are
 * static they outlive any one activity, and a view stored here keeps its activity in memory until
 * the field is replaced or set to null.
 */
package com.valrera.rapunzel;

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
    public static Switch switchButton;
    public static Spinner interval_choose;
    public static Button btn_apply;
    public static TextView txt_service, txt_interval,txt_setwallpaper;
    /**
     * Boxed Boolean that stays null until MainActivity reads the toggle from preferences.
     */
    public static Boolean switchChecked;
    public static String value;
    public static FloatingActionButton fb;
    public static String[] stringarray;
    public static ImageView img_more_apps,img_rate;
    /**
     * Interval parsed from the spinner text, in minutes; it is also stored under "time" in the
     * shared preferences.
     */
    public static int intervalMinutes;
    public static final String TAG = "MyService";

    public static String[] apptext;
    public static int[] appimages;
    public static String[] packagename;
    /**
     * Same preferences file name that MainActivity and MyService open directly.
     */
    public static final String Splash_PREF = "MyPrefs";
    public static LayoutInflater inflater;

    /**
     * Rotation order of the wallpapers; CustomTimerTask indexes it with imagePostion and wraps at
     * its length.
     */
    public static final Integer[] TangledRapunzelImg = {
            R.drawable.rapunzel_1,
            R.drawable.rapunzel_2,
            R.drawable.rapunzel_3,
            R.drawable.rapunzel_4,
            R.drawable.rapunzel_5,
            R.drawable.rapunzel_6,
            R.drawable.rapunzel_7,
            R.drawable.rapunzel_8,
            R.drawable.rapunzel_9,
    };

    public static ListView list_apps;

    public static ArrayList<Integer> TangledRapunzelArray = new ArrayList<Integer>();

    /**
     * Resource id of the wallpaper most recently chosen by CustomTimerTask.
     */
    public static int img_resource;
    /**
     * -1 means no wallpaper has been shown yet, so the first increment makes it 0.
     */
    public static int imagePostion = -1;

    public static boolean test = true;

    static {

        // apptext, appimages and packagename are parallel arrays of twelve entries each. Index i
        // in all three describes the same app, which ApplistActivity relies on when it builds
        // rows.
        apptext = new String[]{"Disney Princess Live Wallpaper","Disney Toddlers Live Wallpaper","Disney Tinkerbell Live Wallpaper",
                               "Avengers Infinity War Live Wallpaper","Live Wallpaper Black Panther","Star Wars The Last Jedi",
        "Iron Man Live Wallpaper","Manchester United Live Wallpaper","Minions Live Wallpaper",
        "Incredibales 2 Live Wallpaper","Joker Live Wallpaper","Spiderman Live Wallapper"};

        appimages = new int[]{R.drawable.disneyprincess,R.drawable.toddlers,R.drawable.tinkerbell,
                              R.drawable.avengers, R.drawable.blackpanther,R.drawable.starwars,
                              R.drawable.ironman,R.drawable.manchester,R.drawable.minions,
                              R.drawable.incridibales,R.drawable.joker,R.drawable.spiderman};

        packagename = new String[]{"com.valrera.disneyprincess","com.valrera.disneytoddlers","com.valrera.disneytinkerbell",
                                   "com.valrera.avengersinfinity","com.valrera.blackpanther","com.valrera.startwars",
                "com.valrera.ironman","com.valrera.manchester","com.valrera.minions",
                "com.valrera.theincredibales2","com.valrera.joker","com.valrera.spiderman"};
    }
}
