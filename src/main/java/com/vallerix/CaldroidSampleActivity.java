/*
 * Paints repeating shift patterns onto a Caldroid month calendar and keeps the user's choices in
 * the private "mysettings" SharedPreferences. The user picks a pattern radio button and then taps
 * seed days. Each tap goes through setCustomResourceForDates to one DoGraph method, which collects
 * seeds in the shared ArrDate list, checks that they are consecutive days, colours every day of
 * the repeating cycle and passes a command string to MyTask. Changing the pattern runs
 * setCustomCal, which starts a background delete, whitens the calendar and empties ArrDate.
 * onCreate also restores saved settings, wires a long-press edit menu, schedules a repeating
 * broadcast alarm and loads a banner ad once the layout has been measured.
 */
package com.vallerix;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class CaldroidSampleActivity extends AppCompatActivity {


    /**
     * Name of the preferences file that onCreate opens with MODE_PRIVATE into mSettings. Every key
     * constant below is read and written through that one handle, so renaming a key string leaves
     * values saved under the old name unread.
     */
    public static final String APP_PREFERENCES = "mysettings";
    /**
     * Holds the pattern code string such as "22" or "2d1h2n3h". It is written by
     * setCustomResourceForDates after each tap and reset to "22" by setCustomCal, and onCreate
     * reads it back to re-check the matching radio button. onCreate also treats a missing key as
     * the sign that no pattern was ever saved, and then shows the intro dialog and expands the
     * settings panel.
     */
    public static final String APP_PREFERENCES_COUNTER = "counter";
    /**
     * Holds "green", "yellow" or "blue". The spinner listener writes it, and onCreate maps it back
     * to ColorWorkDay and the spinner position; any other stored value leaves both untouched at
     * startup.
     */
    public static final String APP_PREFERENCES_COLOR = "color";
    /**
     * Boolean mirror of CheckboxHoliday. It is stored when the box is clicked and only used to
     * restore the check state in onCreate; the pink holiday overlay itself is not repainted from
     * it at startup.
     */
    public static final String APP_PREFERENCES_HOLIDAYS = "holidays";
    /**
     * Boolean mirror of the SetDayAndNight checkbox. setCustomResourceForDates reads the checkbox
     * itself, not this key, so the key only restores the box's state when onCreate runs.
     */
    public static final String APP_PREFERENCES_SETDAYANDNIGHT = "SetDayAndNight";

    /**
     * Boolean mirror of the Notifications checkbox, restored in onCreate and written when the box
     * is clicked.
     */
    public static final String APP_PREFERENCES_ENABLENOTIFICATIONS = "EnableNotifications";
    /**
     * Boolean mirror of the Alarm checkbox, restored in onCreate and written when the box is
     * clicked.
     */
    public static final String APP_PREFERENCES_ENABLEALARM = "EnableAlarm";
    /**
     * Hour and minute chosen in the time picker, stored as ints. When absent, the picker opens at
     * 12 and 0.
     */
    public static final String APP_PREFERENCES_TIMEALARM_HOUR = "TimeAlarmHour";
    public static final String APP_PREFERENCES_TIMEALARM_MINUTE = "TimeAlarmMin";
    /**
     * Seed days tapped for the current pattern, in tap order. Index 0 is the anchor that every
     * DoGraph loop offsets from, and later indices must be consecutive days. Each DoGraph method
     * appends a tap only if it is not already present, some with a size cap. The list is emptied
     * by ClearCalendar (through setCustomCal) and by failed adjacency checks. The same list object
     * is handed to every MyTask, and onLongClickDate refuses to open its menu while the list is
     * empty.
     */
    public ArrayList<Date> ArrDate = new ArrayList<>();

    /**
     * Pattern code last chosen in setCustomResourceForDates, kept as a field so the value survives
     * into the putString call even when no radio branch matches.
     */
    private String graph;
    /**
     * Intro dialog shown from onCreate when no pattern code has been saved yet.
     */
    Dialog dialog;
    private SharedPreferences mSettings;
    /**
     * Background used for work days in every painting method and passed into each MyTask. It is
     * set from the saved colour in onCreate or by the spinner listener, and stays null until one
     * of them runs.
     */
    ColorDrawable ColorWorkDay;
    /**
     * The single calendar fragment. It is created in onCreate and referenced by every painting
     * method, so those methods must not run before onCreate has assigned it.
     */
    private CaldroidFragment caldroidFragment;
    /**
     * Database helper built with this activity as its context at field initialisation. It is
     * shared by every MyTask, MyThread and MyThreadDeleteDates started here.
     */
    public final ControlSQL dbSQL = new ControlSQL(this);




    /**
     * Upper bound, in days after the anchor seed, for every pattern loop, and also passed to
     * MyTask. For example, DoGraphTwoTwo's loop runs i = -20, -16, ... while i < 1200, so its last
     * offset is 1196 days after the first seed.
     */
    public int DaysCount = 1200;



    /**
     * Handles one calendar tap. It finds the checked pattern button, forwards the tap to the
     * matching DoGraph method together with the day/night flag, recolours today's text, refreshes,
     * and saves the pattern code. Because it runs on every tap, the DoGraph methods receive taps
     * one at a time and build up ArrDate across calls.
     */
    public void setCustomResourceForDates(Date date) {
        RadioButton g22 = findViewById(R.id.g22);
        RadioButton g11 = findViewById(R.id.g11);
        RadioButton g33 = findViewById(R.id.g33);
        RadioButton g13 = findViewById(R.id.g13);
        RadioButton g12 = findViewById(R.id.g12);
        RadioButton g44 = findViewById(R.id.g44);
        RadioButton g24 = findViewById(R.id.g24);
        RadioButton g52 = findViewById(R.id.g52);
        RadioButton g32 = findViewById(R.id.g32);
        RadioButton g21 = findViewById(R.id.g21);
        RadioButton g31 = findViewById(R.id.g31);
        RadioButton g11h = findViewById(R.id.g11h);
        RadioButton g11hh = findViewById(R.id.g11hh);
        RadioButton g223 = findViewById(R.id.g223);
        RadioButton g42 = findViewById(R.id.g42);
        RadioButton g2d2nhh = findViewById(R.id.g2d2nhh);
        RadioButton g2d2n4h = findViewById(R.id.g2d2n4h);
        RadioButton g2d1h2n3h = findViewById(R.id.g2d1h2n3h);


        // The live checkbox state decides the day/night question here. When it is checked, the
        // DoGraph methods that take the flag ask for day or night before painting.
        CheckBox SetDayAndNight = findViewById(R.id.SetDayAndNight);
        Boolean DayAndNight = false;

        if(SetDayAndNight.isChecked()){DayAndNight = true; }

        // Only the first checked button in this chain is dispatched. g11h, g11hh, g223, g2d2nhh,
        // g2d2n4h and g2d1h2n3h take no flag and never show the day/night dialog. When no button
        // is checked, no DoGraph method runs.
        if(g11.isChecked()){DoGraphOneOne(date,DayAndNight);}
        else if(g33.isChecked()){DoGraphThreeThree(date,DayAndNight);}
        else if(g44.isChecked()){DoGraphFourFour(date,DayAndNight);}
        else if(g13.isChecked()){DoGraphOneThree(date,DayAndNight);}
        else if(g12.isChecked()){DoGraphOneTwo(date,DayAndNight);}
        else if(g22.isChecked()){DoGraphTwoTwo(date,DayAndNight);}
        else if(g24.isChecked()){DoGraphTwoFour(date,DayAndNight);}
        else if(g52.isChecked()){DoGraphFiveTwo(date,DayAndNight);}
        else if(g32.isChecked()){DoGraphThreeTwo(date,DayAndNight);}
        else if(g21.isChecked()){DoGraphTwoOne(date,DayAndNight);}
        else if(g31.isChecked()){DoGraphThreeOne(date,DayAndNight);}
        else if(g11h.isChecked()){DoGraphOneOneHoliday(date);}
        else if(g11hh.isChecked()){DoGraphOneOneHolidayHoliday(date);}
        else if(g223.isChecked()){DoGraphTwoTwoThree(date);}
        else if(g42.isChecked()){DoGraphFourTwo(date,DayAndNight);}
        else if(g2d2nhh.isChecked()){DoGraphTwoDayTwoNightTwoHoliday(date);}
        else if(g2d2n4h.isChecked()){DoGraphTwoDayTwoNightFourHoliday(date);}
        else if(g2d1h2n3h.isChecked()){DoGraph2d1h2n3h(date);}


        // Painting may overwrite today's cell, so today's text colour is set again after every tap
        // before the refresh.
        Date dates = Calendar.getInstance().getTime();
        caldroidFragment.setTextColorForDate(R.color.red, dates);
        caldroidFragment.refreshView();

        // The code chosen here must match a case in onCreate's switch; an unmatched code makes the
        // next launch fall back to g22. If no button matched, graph keeps its previous value.
        SharedPreferences.Editor editor = mSettings.edit();
        if(g11.isChecked()){graph = "11";}
        else if(g22.isChecked()){graph = "22";}
        else if(g33.isChecked()){graph = "33";}
        else if(g44.isChecked()){graph = "44";}
        else if(g13.isChecked()){graph = "13";}
        else if(g12.isChecked()){graph = "12";}
        else if(g24.isChecked()){graph = "24";}
        else if(g52.isChecked()){graph = "52";}
        else if(g32.isChecked()){graph = "32";}
        else if(g21.isChecked()){graph = "21";}
        else if(g31.isChecked()){graph = "31";}
        else if(g11h.isChecked()){graph = "11h";}
        else if(g11hh.isChecked()){graph = "11hh";}
        else if(g223.isChecked()){graph = "223";}
        else if(g42.isChecked()){graph = "42";}
        else if(g2d2nhh.isChecked()){graph = "2d2nhh";}
        else if(g2d2n4h.isChecked()){graph = "2d2n4h";}
        else if(g2d1h2n3h.isChecked()){graph = "2d1h2n3h";}

        editor.putString(APP_PREFERENCES_COUNTER, graph);
        editor.apply();
    }


/**
 * Paints a hard-coded list of day-month-year strings pink on top of whatever is already drawn. It
 * is called when CheckboxHoliday is checked. Each string is parsed and applied in turn, so a
 * ParseException on any entry skips that entry and every later one, while the refresh after the
 * try still runs.
 */
public void setHolidayDays(){
    // The pattern is day-month-year with a four-digit year, and parsing uses the device's default
    // time zone, so each result is local midnight of that day.
    final SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
    try {
        // One drawable instance is reused for every holiday cell instead of allocating a new one
        // per date.
        ColorDrawable more = new ColorDrawable(getResources().getColor(R.color.pink));
        // Each pair below reuses the holiday variable: parse one string, then set its background.
        // Adding a date means adding one more pair in the same "dd-MM-yyyy" form.
        Date holiday = formatter.parse("01-01-2018");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("02-01-2018");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("03-01-2018");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("04-01-2018");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("05-01-2018");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("06-01-2018");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("07-01-2018");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("08-01-2018");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("23-02-2018");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("08-03-2018");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("09-03-2018");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("01-05-2018");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("02-05-2018");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("09-05-2018");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("11-06-2018");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("12-06-2018");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("04-11-2018");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("05-11-2018");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("31-12-2018");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("01-01-2019");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("02-01-2019");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("03-01-2019");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("04-01-2019");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("05-01-2019");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("06-01-2019");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("07-01-2019");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("08-01-2019");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("23-02-2019");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("08-03-2019");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("01-05-2019");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("02-05-2019");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("03-05-2019");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("09-05-2019");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("10-05-2019");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("12-06-2019");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("04-11-2019");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("01-01-2020");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("02-01-2020");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("03-01-2020");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("04-01-2020");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("05-01-2020");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("06-01-2020");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("07-01-2020");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("08-01-2020");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("23-02-2020");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("24-02-2020");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("08-03-2020");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("09-03-2020");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("01-05-2020");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("04-05-2020");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("05-05-2020");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("09-05-2020");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("11-05-2020");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("04-11-2020");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("01-01-2021");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("02-01-2021");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("03-01-2021");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("04-01-2021");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("05-01-2021");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("06-01-2021");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("07-01-2021");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("08-01-2021");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("22-02-2021");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("23-02-2021");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("08-03-2021");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("01-05-2021");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("03-05-2021");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("09-05-2021");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("10-05-2021");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("12-06-2021");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("14-06-2021");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("04-11-2021");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("05-11-2021");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("31-12-2021");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("01-01-2022");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("02-01-2022");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("03-01-2022");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("04-01-2022");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("05-01-2022");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("06-01-2022");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("07-01-2022");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("08-01-2022");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("23-02-2022");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("08-03-2022");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("01-05-2022");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("09-05-2022");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("12-06-2022");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("04-11-2022");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("01-01-2023");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("02-01-2023");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("03-01-2023");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("04-01-2023");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("05-01-2023");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("06-01-2023");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("07-01-2023");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("08-01-2023");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("23-02-2023");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("24-02-2023");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("25-02-2023");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("26-02-2023");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("08-03-2023");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("29-04-2023");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("30-04-2023");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("01-05-2023");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("06-05-2023");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("07-05-2023");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("08-05-2023");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("09-05-2023");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("10-06-2023");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("11-06-2023");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("12-06-2023");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("04-11-2023");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("05-11-2023");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("06-11-2023");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("01-01-2024");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("02-01-2024");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("03-01-2024");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("04-01-2024");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("05-01-2024");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("06-01-2024");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("07-01-2024");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("08-01-2024");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("23-02-2024");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("24-02-2024");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("25-02-2024");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("08-03-2024");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("09-03-2024");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("10-03-2024");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("28-04-2024");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("29-04-2024");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("30-04-2024");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("01-05-2024");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("09-05-2024");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("10-05-2024");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("11-05-2024");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("12-05-2024");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("12-06-2024");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("03-11-2024");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("04-11-2024");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("01-01-2025");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("02-01-2025");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("03-01-2025");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("04-01-2025");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("05-01-2025");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("06-01-2025");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("07-01-2025");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("08-01-2025");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("23-02-2025");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("08-03-2025");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("01-05-2025");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("02-05-2025");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("08-05-2025");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("09-05-2025");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("12-06-2025");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("13-06-2025");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("03-11-2025");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("04-11-2025");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);
        holiday = formatter.parse("31-12-2025");
        caldroidFragment.setBackgroundDrawableForDate(more,holiday);

    } catch (ParseException ignore) {

    }
    // The refresh sits outside the try so that dates painted before a failed parse still appear.
    caldroidFragment.refreshView();
}



/**
 * Resets the visible calendar to white and forgets all seed days, without redrawing. setCustomCal
 * calls it and refreshes afterwards.
 */
public void ClearCalendar(){
    ColorDrawable white = new ColorDrawable(getResources().getColor(R.color.white));
    // The range covers 500 days back and 2999 days ahead of now, 3500 cells in all. This is wide
    // enough for every pattern loop, whose offsets run from at most 30 days before a recent seed
    // up to DaysCount days after it.
    for (int i = -500; i < 3000; i++) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, i);
        Date date = cal.getTime();
        // Clearing the instance is redundant, since a fresh Calendar is made on the next
        // iteration, but it is harmless because date was already taken from it.
        cal.clear();
        caldroidFragment.setBackgroundDrawableForDate(white,date);
    }
        // Today's red text is set again because the loop above replaced today's background as
        // well.
        Date dates = Calendar.getInstance().getTime();
        caldroidFragment.setTextColorForDate(R.color.red, dates);
    // Emptying ArrDate here makes the next tap the new anchor seed for whichever pattern is
    // checked.
    ArrDate.clear();
    }


    /**
     * Full reset used by pattern changes, the customize button, every Cancel button and every
     * failed adjacency check. It starts the background delete, whitens the calendar, refreshes,
     * and stores "22" as the pattern code regardless of which button is checked, so the saved code
     * only reflects the real pattern after the next tap passes through setCustomResourceForDates.
     */
    private void setCustomCal() {
        // executeOnExecutor with THREAD_POOL_EXECUTOR lets this delete run in parallel with other
        // AsyncTasks instead of queueing behind them on the default serial executor.
        new MyThreadDeleteDates(CaldroidSampleActivity.this,dbSQL,caldroidFragment).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "Delete");
        // The UI is cleared at once without waiting for the background delete to finish.
        ClearCalendar();
        caldroidFragment.refreshView();

        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString(APP_PREFERENCES_COUNTER, "22");
        editor.apply();

    }

    /**
     * Builds the screen in a fixed order: content view, fragment object, preferences, saved radio
     * choice, settings panel, colour spinner, graph list load, fragment arguments and attach,
     * listeners, checkbox states, notification alarm, and ad. The radio buttons are restored
     * before the RadioGroup listener is attached, so restoring a saved pattern does not trigger
     * setCustomCal and wipe the calendar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Setup caldroid fragment
        caldroidFragment = new CaldroidFragment();

        // From here on, every method that reads or writes settings depends on mSettings being set,
        // including the spinner and checkbox listeners wired below.
        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        Button customize_button = findViewById(R.id.customize_button);

        RadioButton g22 = findViewById(R.id.g22);			//Проверяем есть ли сохранения
        // The default is an empty string, never null, so the null check below always passes and an
        // empty or unknown code reaches the default branch, which checks g22.
        String counter = mSettings.getString(APP_PREFERENCES_COUNTER, "");


        RadioButton g11 = findViewById(R.id.g11);
        RadioButton g33 = findViewById(R.id.g33);
        RadioButton g44 = findViewById(R.id.g44);
        RadioButton g13 = findViewById(R.id.g13);
        RadioButton g12 = findViewById(R.id.g12);
        RadioButton g24 = findViewById(R.id.g24);
        RadioButton g52 = findViewById(R.id.g52);
        RadioButton g32 = findViewById(R.id.g32);
        RadioButton g21 = findViewById(R.id.g21);
        RadioButton g31 = findViewById(R.id.g31);
        RadioButton g11h = findViewById(R.id.g11h);
        RadioButton g11hh = findViewById(R.id.g11hh);
        RadioButton g223 = findViewById(R.id.g223);
        RadioButton g42 = findViewById(R.id.g42);
        RadioButton g2d2nhh = findViewById(R.id.g2d2nhh);
        RadioButton g2d2n4h = findViewById(R.id.g2d2n4h);
        RadioButton g2d1h2n3h = findViewById(R.id.g2d1h2n3h);


        if (counter != null) {
            switch (counter) {
                case "11":
                    g11.setChecked(true);
                    break;
                case "33":
                    g33.setChecked(true);
                    break;
                case "44":
                    g44.setChecked(true);
                    break;
                case "13":
                    g13.setChecked(true);
                    break;
                case "12":
                    g12.setChecked(true);
                    break;
                case "24":
                    g24.setChecked(true);
                    break;
                case "52":
                    g52.setChecked(true);
                    break;
                case "32":
                    g32.setChecked(true);
                    break;
                case "31":
                    g31.setChecked(true);
                    break;
                case "21":
                    g21.setChecked(true);
                    break;
                case "11h":
                    g11h.setChecked(true);
                    break;
                case "11hh":
                    g11hh.setChecked(true);
                    break;
                case "223":
                    g223.setChecked(true);
                    break;
                case "42":
                    g42.setChecked(true);
                    break;
                case "2d2nhh":
                    g2d2nhh.setChecked(true);
                    break;
                case "2d2n4h":
                    g2d2n4h.setChecked(true);
                    break;
                case "2d1h2n3h":
                    g2d1h2n3h.setChecked(true);
                    break;
                // Covers the missing-key case and any code not listed above, so exactly one button
                // ends up checked.
                default:
                    g22.setChecked(true);
                    break;
            }
        }

        // Hiding the panel needs both INVISIBLE and a zero height: INVISIBLE alone would keep its
        // space in the layout. The settings button toggles the same two properties later.
        LinearLayout buttondsmenu;
        buttondsmenu = findViewById(R.id.LayoutButtons);
        buttondsmenu.setVisibility(View.INVISIBLE);
        ViewGroup.LayoutParams layoutParams =   buttondsmenu.getLayoutParams();
        layoutParams.height = 0;
        buttondsmenu.setLayoutParams(layoutParams);
        // A missing pattern key means no pattern was ever saved. The intro dialog is then shown
        // and the settings panel is expanded so the pattern choices are visible at once.
        if ( !mSettings.contains(APP_PREFERENCES_COUNTER)){
            dialog = new Dialog(CaldroidSampleActivity.this);
            dialog.setContentView(R.layout.dialog);
            dialog.show();
            buttondsmenu = findViewById(R.id.LayoutButtons);
            buttondsmenu.setVisibility(View.VISIBLE);
            layoutParams = buttondsmenu.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            buttondsmenu.setLayoutParams(layoutParams);
        }

///////////////////////////////////////////////////////////////////////

                             //Выбор цвета
        final Spinner spinner = findViewById(R.id.spinner);
        // Spinner positions 0, 1 and 2 are green, yellow and blue. The saved-colour switch below
        // and onItemSelected both depend on this order.
        String[] data = {getResources().getString(R.string.Green), getResources().getString(R.string.Yellow), getResources().getString(R.string.Blue)};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, data);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // Restores the work-day colour and the matching spinner position from the saved key. If no
        // key matches, for example when nothing was saved, ColorWorkDay is left unset here and is
        // assigned later by the spinner listener.
        String color = mSettings.getString(APP_PREFERENCES_COLOR, "");
        if (color != null) {
            switch (color) {
                case "green":
                    ColorWorkDay = new ColorDrawable(getResources().getColor(R.color.green));
                    spinner.setSelection(0);
                    break;
                case "yellow":
                    ColorWorkDay = new ColorDrawable(getResources().getColor(R.color.yellow));
                    spinner.setSelection(1);
                    break;
                case "blue":
                    ColorWorkDay = new ColorDrawable(getResources().getColor(R.color.blue));
                    spinner.setSelection(2);
                    break;
            }
        }
        // Each selection replaces ColorWorkDay, saves its key and calls ShowWorkDays, which
        // whitens the calendar and asks MyTask to repaint stored days with the new colour. Any
        // position other than 0 or 1 is treated as blue.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(
                    AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String GetColor;
                if (selectedItemPosition == 0){
                    ColorWorkDay = new ColorDrawable(getResources().getColor(R.color.green));
                    GetColor ="green";
                }else if (selectedItemPosition == 1){
                    ColorWorkDay = new ColorDrawable(getResources().getColor(R.color.yellow));
                    GetColor ="yellow";
                } else{
                    ColorWorkDay = new ColorDrawable(getResources().getColor(R.color.blue));
                    GetColor ="blue";
                }
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putString(APP_PREFERENCES_COLOR, GetColor);
            editor.apply();
            // The repaint comes from MyTask's "Show" command, not from ArrDate, so the seeds being
            // collected are not reused here.
            ShowWorkDays();
            }
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

//////////////////////////////////////////////////////////////
        MyThread myThread = new MyThread(this,this.dbSQL);
        // Runs MyThread with the "Select" command on the default serial AsyncTask executor.
        // AddGraphClick and DeleteGraphClick send the same command again after their own change.
        myThread.execute("Select");


        // If activity is recreated (such as from screen rotate), restore
        // the previous calendar dialog state that was cached
        if (savedInstanceState != null) {
            // The key must match the one used in onSaveInstanceState. A new CaldroidFragment is
            // still created on every onCreate; only its saved state is carried over.
            caldroidFragment.restoreStatesFromKey(savedInstanceState,
                    "CALDROID_SAVED_STATE");
        }

        // Else Create new fragment from our own Calendar Fragment class
        else {
            // Arguments are only set on a fresh start; after recreation, the restored state
            // supplies month and year instead.
            Bundle args = new Bundle();
            Calendar cal = Calendar.getInstance();
            // Calendar.MONTH is zero-based, so one is added to produce the 1 to 12 month the
            // fragment is given; for example, a MONTH value of 0 becomes 1.
            args.putInt("month", cal.get(Calendar.MONTH) + 1);
            args.putInt("year", cal.get(Calendar.YEAR));
            // Swipe paging, a fixed six-week grid and Monday as the first column.
            args.putBoolean("enableSwipe", true);
            args.putBoolean("sixWeeksInCalendar", true);
            args.putInt("startDayOfWeek", CaldroidFragment.MONDAY);
            caldroidFragment.setArguments(args);
        }
        // Attach to the activity
        FragmentTransaction t = getSupportFragmentManager()
                .beginTransaction();
        // replace rather than add keeps a single calendar fragment in the container even when
        // onCreate runs again after recreation.
        t.replace(R.id.calendar1, caldroidFragment);
        t.commit();
        // Marks today's text red once at startup; painting methods set it again because their
        // backgrounds can cover today.
        Date dates = Calendar.getInstance().getTime();
        caldroidFragment.setTextColorForDate(R.color.red, dates);

        // Setup listener
        final CaldroidListener listener = new CaldroidListener() {

            // Every short tap becomes one call into setCustomResourceForDates, which is what
            // builds up ArrDate tap by tap.
            public void onSelectDate(Date date, View view) {
                // Any exception from pattern painting is swallowed, so a failing tap changes
                // nothing further and the activity keeps running.
                try {
                setCustomResourceForDates(date);
            }
            catch(Exception ignore){}
            }

            // Long press opens a five-item edit menu for the pressed day. It acts only once a
            // pattern has at least one seed, because the list check below returns early while
            // ArrDate is empty.
            @Override
            public void onLongClickDate(final Date date,final View view) {
                if((ArrDate.size())==0)return;
                // Menu order matters: indices 0 to 4 here are matched by the item branches in
                // onClick below.
                String[] Choice = {getResources().getString(R.string.AddDay),getResources().getString(R.string.DeleteDay), getResources().getString(R.string.AddNightShift), getResources().getString(R.string.MarkTheDay),getResources().getString(R.string.Note)};
                AlertDialog.Builder adb = new AlertDialog.Builder(CaldroidSampleActivity.this);
                adb.setTitle(R.string.QuestionAddDate);            // заголовок


                // Each branch paints the cell at once in the UI and sends MyTask or
                // MyThreadDeleteDates a command built from the day's epoch milliseconds; for
                // example, a date whose getTime is 1000 gives "Add_1000D", "Del_1000", "Add_1000N"
                // or "Add_1000Mark".
                adb.setItems(Choice, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if(item==0) {
                            // A new MyTask is built for each command because an AsyncTask instance
                            // can only be executed once.
                            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
                            myTask.execute("Add_"+date.getTime()+"D");// обработчик
                            // The cell is painted directly with ColorWorkDay, so the user sees it
                            // even before the background task finishes.
                            caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,date);
                            caldroidFragment.refreshView();
                            dialog.cancel();
                        } else if(item==1) {
                            // The delete command carries no suffix, and the cell is whitened
                            // immediately.
                            new MyThreadDeleteDates(CaldroidSampleActivity.this,dbSQL,caldroidFragment).execute("Del_"+date.getTime());
                            ColorDrawable white = new ColorDrawable(getResources().getColor(R.color.white));
                            caldroidFragment.setBackgroundDrawableForDate(white,date);
                            caldroidFragment.refreshView();
                            dialog.cancel();
                        }else if(item==2) {
                            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
                            // The "N" suffix distinguishes the extra night day from the "D" day
                            // added by item 0, and the cell is painted gray instead of
                            // ColorWorkDay.
                            myTask.execute("Add_"+date.getTime()+"N");// обработчик
                            ColorDrawable grey = new ColorDrawable(getResources().getColor(R.color.gray));
                            caldroidFragment.setBackgroundDrawableForDate(grey,date);
                            caldroidFragment.refreshView();
                            dialog.cancel();
                        } else if(item==3) {
                            // The cell is painted orange and the dialog closed before the "Mark"
                            // command is started; the UI painting is synchronous, so this order
                            // does not change the result.
                            ColorDrawable mark = new ColorDrawable(getResources().getColor(R.color.orange));
                            caldroidFragment.setBackgroundDrawableForDate(mark,date);
                            caldroidFragment.refreshView();
                            dialog.cancel();
                            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
                            myTask.execute("Add_"+date.getTime()+"Mark");// обработчик
                        }else if(item==4){
                            // Opens NoteActivity with two string extras: the day's epoch
                            // milliseconds and the text of the currently selected SpinnerGraph
                            // item.
                            Spinner spinnerGraph = findViewById(R.id.SpinnerGraph);
                            String NameGraphSpinner = spinnerGraph.getSelectedItem().toString();
                            Intent intent = new Intent(CaldroidSampleActivity.this, NoteActivity.class);
                            intent.putExtra("date", String.valueOf(date.getTime()) );
                            intent.putExtra("NameGraph", NameGraphSpinner );
                            startActivity(intent);
                        }
                        else {
                            setCustomCal();
                        }
                    }
                });
                // show() on the builder creates and displays the dialog itself.
                adb.create();
                adb.show();
            }

            public void onChangeMonth(int month, int year) {
            }
        };

        // Setup Caldroid
        caldroidFragment.setCaldroidListener(listener);
// Lets the user restart seed selection for the same pattern without changing the radio choice.
customize_button.setOnClickListener(new View.OnClickListener()
{
    public void onClick(View v){
        try {
            setCustomCal();
        }
        catch(Exception ignore){}
        }
    });



        // Switching patterns wipes the calendar and seeds through setCustomCal, so a
        // half-collected seed list from the previous pattern never feeds the new one.
        final RadioGroup RadioBut = findViewById(R.id.RadioGroupGraph);
        RadioBut.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int RadioButId)
            {
                setCustomCal();
            }   });

        RadioBut.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view){
            }
        });


        // The four checkboxes are set from preferences with setChecked before their click
        // listeners are attached; setChecked does not fire click listeners in any case.
        CheckBox HolidayCheckBox = findViewById(R.id.CheckboxHoliday);
        Boolean holiday;
        holiday = mSettings.getBoolean(APP_PREFERENCES_HOLIDAYS, Boolean.FALSE);
        HolidayCheckBox.setChecked(holiday);

        boolean SetDayAndNight=mSettings.getBoolean(APP_PREFERENCES_SETDAYANDNIGHT,false);
        CheckBox DayAndNightCheckBox = findViewById(R.id.SetDayAndNight);
        DayAndNightCheckBox.setChecked(SetDayAndNight);

        boolean EnableNotifications=mSettings.getBoolean(APP_PREFERENCES_ENABLENOTIFICATIONS,false);
        CheckBox EnableNotificationsCheckBox = findViewById(R.id.Notifications);
        EnableNotificationsCheckBox.setChecked(EnableNotifications);

        boolean EnableAlarm=mSettings.getBoolean(APP_PREFERENCES_ENABLEALARM,false);
        CheckBox AlarmCheckBox = findViewById(R.id.Alarm);
        AlarmCheckBox.setChecked(EnableAlarm);
        

        // Checking the box overlays pink holidays on the current picture. Unchecking calls
        // ShowWorkDays, which whitens and repaints stored days through MyTask, removing the
        // holiday colour. The new state is saved afterwards.
        HolidayCheckBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CheckBox selectedCheckBox = (CheckBox)view;

                if(selectedCheckBox.isChecked()){
                    setHolidayDays();
        }else{
                   ShowWorkDays();
            }

                SharedPreferences.Editor editor = mSettings.edit();
                editor.putBoolean(APP_PREFERENCES_HOLIDAYS, selectedCheckBox.isChecked());
                editor.apply();
            }
        });

        // Only stores the choice; the next tap reads the checkbox directly.
        DayAndNightCheckBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            SharedPreferences.Editor editor = mSettings.edit();
                CheckBox selectedCheckBox = (CheckBox)view;
                editor.putBoolean(APP_PREFERENCES_SETDAYANDNIGHT, selectedCheckBox.isChecked());
                editor.apply();
            }
        });

        // Saves the flag, and when the box is switched on sends the user to the system
        // notification settings for this app.
        EnableNotificationsCheckBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SharedPreferences.Editor editor = mSettings.edit();
                CheckBox selectedCheckBox = (CheckBox) view;
                editor.putBoolean(APP_PREFERENCES_ENABLENOTIFICATIONS, selectedCheckBox.isChecked());
                editor.apply();
                if (selectedCheckBox.isChecked()) {
                    Intent intent = new Intent();
                    // From API 26 the app's own notification settings page is opened by package
                    // extra. Older versions fall back to the general app details page, addressed
                    // by a "package:" URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());

                    }
                    else {
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                    }
                    startActivity(intent);
                }
            }
        });


        // Saves the flag, and on API 23 and above when switched on, opens the system screen for
        // drawing over other apps for this package and shows a short hint toast.
        AlarmCheckBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SharedPreferences.Editor editor = mSettings.edit();
                CheckBox selectedCheckBox = (CheckBox)view;
                editor.putBoolean(APP_PREFERENCES_ENABLEALARM, selectedCheckBox.isChecked());
                editor.apply();
                if(selectedCheckBox.isChecked() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                    Toast.makeText(getApplicationContext(), R.string.CheckAlarmPermission, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The button's visible text serves as the panel state: the Settings text means hidden, the
        // Hidden text means shown. If the text matches neither string, a click does nothing.
        final Button ButtonSettings = findViewById(R.id.ButtonSettings);
        ButtonSettings.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LinearLayout buttondsmenu; ViewGroup.LayoutParams layoutParams;
                buttondsmenu = findViewById(R.id.LayoutButtons);

                String TextOfButton = ButtonSettings.getText().toString();
                // Expanding restores WRAP_CONTENT height and visibility, undoing the zero height
                // set in onCreate.
                if(TextOfButton.equals(getResources().getString(R.string.Settings))) {
                    buttondsmenu.setVisibility(View.VISIBLE);
                    layoutParams =   buttondsmenu.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    buttondsmenu.setLayoutParams(layoutParams);
                    ButtonSettings.setText(getResources().getString(R.string.Hidden));
                }
                else if(TextOfButton.equals(getResources().getString(R.string.Hidden))) {

                    // Collapsing mirrors onCreate: INVISIBLE plus zero height so the panel takes
                    // no space.
                    buttondsmenu.setVisibility(View.INVISIBLE);
                    layoutParams =   buttondsmenu.getLayoutParams();
                    layoutParams.height = 0;
                    buttondsmenu.setLayoutParams(layoutParams);
                    ButtonSettings.setText(getResources().getString(R.string.Settings));
                }
            }
        });


        Calendar calendar = Calendar.getInstance();
        // The channel must exist before any notification is posted on API 26 and above.
        notification_channel();
        // The broadcast PendingIntent has to be built before set_notification_alarm is called,
        // because that method cancels and reschedules exactly this object.
        Intent broadcast_intent = new Intent(this, broadcast_receiver.class);
        // FLAG_IMMUTABLE meets the platform rule, from API 31, that every PendingIntent states its
        // mutability. Because request code 0 and the same intent return the same PendingIntent
        // each time, the cancel in set_notification_alarm removes the alarm from an earlier
        // onCreate instead of stacking a second one.
        pending_intent = PendingIntent.getBroadcast(
                getApplicationContext(), 0, broadcast_intent, PendingIntent.FLAG_IMMUTABLE);
        alarm_manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // 24 * 3600000 ms equals 86,400,000 ms, one day. The alarm is rescheduled on every
        // onCreate with its first trigger at the current time.
        set_notification_alarm(24 * 3600000); // 24h


        // Opens a time picker seeded with the saved hour and minute, and saves the new choice when
        // confirmed.
        Button SetAlarm = findViewById(R.id.SetAlarm);
        SetAlarm.setOnClickListener(new View.OnClickListener() {

            // The value 1 or 0 matches the picker's 24-hour and 12-hour format constants, so the
            // picker follows the device setting.
            @Override
            public void onClick(View view) {
                // 1 - 24-часовой формат, 0 - 12-часовой
                int is24HourFormat = DateFormat.is24HourFormat(caldroidFragment.requireContext()) ? 1 : 0;

                // Получаем сохраненное время из SharedPreferences
                int hour = mSettings.getInt(APP_PREFERENCES_TIMEALARM_HOUR, 12);
                // With nothing saved, the picker opens at 12 and 0.
                int minute = mSettings.getInt(APP_PREFERENCES_TIMEALARM_MINUTE, 0);

                MaterialTimePicker picker = new MaterialTimePicker.Builder()
                    .setTimeFormat(is24HourFormat) // Формат помогает при переводе на 24-часовой формат
                    .setHour(hour) // здесь подключаем сохраненную переменную
                    .setMinute(minute) // здесь подключаем сохраненную переменную
                    .setTitleText(R.string.SetAlarm)
                    .build();

                // The positive-button listener is added right after show(); it still applies,
                // because it only runs when the user confirms.
                picker.show(getSupportFragmentManager(), "TAG");
                picker.addOnPositiveButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Получаем новое выбранное время

                        int hour = picker.getHour();
                        // The picker always returns the hour in 0 to 23 form, whichever clock
                        // format was shown.
                        int minute = picker.getMinute();

                        SharedPreferences.Editor editor = mSettings.edit();


                        // Each apply writes asynchronously; the second apply includes both edits
                        // because the same editor is used.
                        editor.putInt(APP_PREFERENCES_TIMEALARM_HOUR, hour);
                        editor.apply();
                        editor.putInt(APP_PREFERENCES_TIMEALARM_MINUTE, minute);
                        editor.apply();
                        // The minute is concatenated without padding, so 7 hours 5 minutes shows
                        // as "Alarm to 7:5".
                        Toast.makeText(CaldroidSampleActivity.this, "Alarm to " + hour + ":" + minute, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });

        // The ad size depends on the container's measured width, so loading waits for the first
        // global layout pass.
        BannerAdView adView = findViewById(R.id.ad_container_view);
        adView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first makes the ad load only once, even though
                        // global layout passes repeat.
                        adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // loadBannerAd returns the same container view, which is kept so its load
                        // callback can destroy it if the activity is already gone.
                        mBannerAd = loadBannerAd(getAdSize());
                    }
                });
        // Consent and the age-restriction flag are set before initialize is called. The completion
        // callback is empty, and the load triggered by layout above does not wait for it.
        MobileAds.setUserConsent (true);                 // Задаёт значение согласия пользователя
        MobileAds.setAgeRestrictedUser (true);           // Устанавливает признак того, что пользователю ограничен доступ к приложению по возрасту
        MobileAds.initialize (this, ()->{});


    }
    /**
     * Set once the layout listener has loaded the ad. It stays null if the layout callback never
     * runs.
     */
    private BannerAdView mBannerAd = null;

    /**
     * Saves Caldroid's month and selection state under the same key that onCreate restores from.
     */
    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        if (caldroidFragment != null) {
            caldroidFragment.saveStatesToKey(outState, "CALDROID_SAVED_STATE");

        }
    }

    /**
     * Rebuilds the calendar from MyTask's "Show" command instead of from ArrDate, and leaves
     * ArrDate untouched.
     */
    public void ShowWorkDays() {
        // The whitening must run first; otherwise the MyTask repaint would land on top of the old
        // colours.
        CleanCalendar();
        MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
        myTask.execute("Show");// обработчик
    }


    /**
     * Same 3500-day whitening as ClearCalendar, but it keeps ArrDate, does not recolour today's
     * text, and refreshes on its own.
     */
    private void CleanCalendar(){
        ColorDrawable white = new ColorDrawable(getResources().getColor(R.color.white));
        // Covers the same 500 days back and 2999 ahead as ClearCalendar, so both clears reach
        // every cell the pattern loops can paint.
        for (int i = -500; i < 3000; i++) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_MONTH, i);
            Date date = cal.getTime();
            cal.clear();
            caldroidFragment.setBackgroundDrawableForDate(white, date);
        }
        caldroidFragment.refreshView();
    }

    /**
     * Adds a named graph when the name field is not empty. The public method with a View parameter
     * fits a layout onClick handler.
     */
    public void AddGraphClick(View view){
        EditText editName = findViewById(R.id.editText1);
        // An empty name only shows a toast; no task is started.
        if(editName.getText().toString().equals("")){
            Toast.makeText(getApplicationContext(),R.string.FillTheName, Toast.LENGTH_SHORT).show();
        }
        else {
            // "AddGraph" then "Select" run one after the other, because execute() queues
            // AsyncTasks on a single serial executor. The list refresh therefore sees the new row.
            MyThread myThread = new MyThread(this,this.dbSQL);
            myThread.execute("AddGraph");                                       //Добавление графика в список SQLite

            // Скрываем клавиатуру при успешном добавлении
            View currentFocusedView = getCurrentFocus();
            // The keyboard is hidden only when some view has focus; getCurrentFocus is called
            // again for the window token.
            if (currentFocusedView != null) {
                InputMethodManager imm = Objects.requireNonNull((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            // The text is cleared and the cursor hidden to signal the input was accepted.
            editName.setText("");
            editName.setCursorVisible(false);
            // A second instance is needed for the refresh because the first MyThread has already
            // been executed.
            myThread = new MyThread(this,this.dbSQL);
            myThread.execute("Select");
            Toast.makeText(getApplicationContext(),R.string.NewGraphAdded, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Sends "DeleteGraph" and then "Select" through the same serial executor, so the list reload
     * runs after the delete. The toast is shown at once, before either task finishes.
     */
    public void DeleteGraphClick(View view){
        MyThread myThread = new MyThread(this,this.dbSQL);
        myThread.execute("DeleteGraph");                                       //Типа удаляем график
        myThread = new MyThread(this,this.dbSQL);
        myThread.execute("Select");                                           //Обновить список графиков из  SQLite
        Toast.makeText(getApplicationContext(),R.string.DeletedGraph, Toast.LENGTH_SHORT).show();
    }


    /**
     * Single-seed pattern of every other day. The first tap becomes the anchor, and any later tap
     * is added but then hits the size check and returns. Without the day/night flag, offsets -20,
     * -18, ..., 1198 from the seed (610 days) get ColorWorkDay. With the flag, a dialog offers
     * day, night or cancel.
     */
    public void DoGraphOneOne(final Date date,Boolean DayAndNight){
        {if ((!ArrDate.contains(date))){ArrDate.add(date);} }

        // Only the very first tap paints; a second distinct tap makes the size 2 and ends here.
        if(ArrDate.size()>1) {return;}
        // The dialog's handlers read ArrDate.get(0) when a button is clicked, not when the dialog
        // is built.
        if(DayAndNight) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.QuestionDayOrNightShift)
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.DayShift),
                            new DialogInterface.OnClickListener() {
                                // Day shift: counter starts at 0, so even steps use ColorWorkDay
                                // and odd steps gray. The seed is step 10 (offset 0 = -20 + 2×10),
                                // which is even, so the seed day itself is a work day.
                                public void onClick(final DialogInterface dialog, int id) {
                                    Calendar cal = Calendar.getInstance();
                                    int counter = 0;
                                    ColorDrawable bkg ;
                                    // Step 2 paints alternate days; the days in between keep their
                                    // current colour.
                                    for (int i = -20; i < DaysCount; i=i+2) {
                                        if(counter%2!=0){
                                            int color = getResources().getColor(R.color.gray);
                                            bkg = new ColorDrawable(color);}else{bkg = ColorWorkDay;}
                                        cal.setTime(ArrDate.get(0));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        Date dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                        counter++;
                                    }
                                    caldroidFragment.refreshView();
                                    MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
                                    myTask.execute("graph1d1nday");// обработчик
                                    dialog.cancel();}
                            })
                    .setNeutralButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                        // Cancel resets everything, including ArrDate, so the next tap starts a
                        // fresh seed.
                        public void onClick(DialogInterface dialog, int id) { setCustomCal();
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.NightShift), new DialogInterface.OnClickListener() {
                        // Night shift: counter starts at 1, shifting the alternation by one. At
                        // offset 0 the counter is 11, which is odd, so the seed day is gray and
                        // the neighbouring painted days get ColorWorkDay.
                        public void onClick(DialogInterface dialog, int id) {
                            Calendar cal = Calendar.getInstance();
                            int counter = 1;
                            ColorDrawable bkg;
                            for (int i = -20; i < DaysCount; i=i+2) {
                                if(counter%2!=0){
                                    int color = getResources().getColor(R.color.gray);
                                    bkg = new ColorDrawable(color);}else{bkg = ColorWorkDay;}
                                cal.setTime(ArrDate.get(0));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                Date dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                counter++;
                            }
                            caldroidFragment.refreshView();

                            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount,CaldroidSampleActivity.this, ColorWorkDay);
                            myTask.execute("graph1d1nnight");
                            dialog.cancel();}
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
        else{
            // Without day/night, every painted offset uses ColorWorkDay and nothing is gray.
            Calendar cal = Calendar.getInstance();
            for (int i = -20; i < DaysCount; i=i+2) {
                cal.setTime(ArrDate.get(0));
                cal.add(Calendar.DAY_OF_MONTH, i);
                Date dates = cal.getTime();
                cal.clear();
                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
            }
            caldroidFragment.refreshView();

            // Each variant sends its own command name, so MyTask can tell which pattern and which
            // shift choice was applied.
            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount,CaldroidSampleActivity.this, ColorWorkDay);
            myTask.execute("graph11");}

    }

    /**
     * Three-seed pattern with a six-day cycle. Seeds must be three consecutive days tapped in any
     * order. The first two taps are painted as they arrive, a broken adjacency resets everything,
     * and the cycle is painted once the third seed passes. At most four taps are ever stored; the
     * fourth is stored but ignored.
     */
    public void DoGraphThreeThree(final Date date, Boolean DayAndNight){
        {if ((!ArrDate.contains(date))&(ArrDate.size()<4)){ArrDate.add(date);} }

        // Only taps one and two are painted here. The third seed is covered by the cycle loop at
        // offset 0.
        if(((ArrDate.size()==1)|(ArrDate.size()==2))) {
            Calendar cal = Calendar.getInstance();
            Date dates;
            cal.setTime(date);
            dates = cal.getTime();
            caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay, dates);
            caldroidFragment.refreshView();
        }
        if(ArrDate.size()<2) {return;}
        // 86400000 ms is 24 hours. Seeds on neighbouring days differ by exactly that and pass;
        // seeds two days apart differ by 172,800,000 and reset the calendar and list through
        // setCustomCal.
        if((Math.abs(ArrDate.get(1).getTime() - ArrDate.get(0).getTime()))>86400000L){ArrDate.clear(); setCustomCal(); return;}
        // Two valid seeds are not enough; the method waits for a third tap.
        if(ArrDate.size()<3) {return;}

        Date firstDate2; Date lastDate2;
        // firstDate2 and lastDate2 are the earlier and later of the first two seeds, so the third
        // can be checked against either end of the pair.
        if(ArrDate.get(1).getTime()>ArrDate.get(0).getTime()){firstDate2 = ArrDate.get(0);lastDate2=ArrDate.get(1);}else
        {firstDate2 = ArrDate.get(1);lastDate2=ArrDate.get(0);}
        // The third seed passes only if it is at most one day after the later seed or one day
        // before the earlier one. A third tap equal to neither neighbour, for example two days
        // after the later seed, resets everything.
        if(((ArrDate.get(2).getTime() - lastDate2.getTime())>86400000L)|((firstDate2.getTime() - ArrDate.get(2).getTime())>86400000L))
        {ArrDate.clear(); setCustomCal(); return;}
        // A fourth tap is stored (the cap is four) but stops here, so the cycle is painted only on
        // the third tap.
        if(ArrDate.size()>3) {return;}


        if(DayAndNight) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.QuestionDayOrNightShift)
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.DayShift),
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {
                                    Calendar cal = Calendar.getInstance();
                                    int counter = 0;
                                    ColorDrawable bkg ;
                                    // Offsets -30, -24, ..., 1194 are applied to each of the three
                                    // seeds, painting one three-day block every six days. Day
                                    // shift: counter 0, so even steps are gray. Offset 0 is step
                                    // 5, which is odd, so the seed block is a work block.
                                    for (int i = -30; i < DaysCount; i=i+6) {
                                        // With counter starting at 0, steps 0, 2, 4 are gray and
                                        // steps 1, 3, 5 use ColorWorkDay, alternating block by
                                        // block.
                                        if(counter%2==0){
                                            int color = getResources().getColor(R.color.gray);
                                            bkg = new ColorDrawable(color);}else{bkg = ColorWorkDay;}
                                        cal.setTime(ArrDate.get(0));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        Date dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                        cal.setTime(ArrDate.get(1));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                        cal.setTime(ArrDate.get(2));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                        counter++;
                                    }
                                    caldroidFragment.refreshView();
                                    MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
                                    myTask.execute("graph3d3nday");// обработчик
                                    dialog.cancel();}
                            })
                    .setNeutralButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) { setCustomCal();
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.NightShift), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Calendar cal = Calendar.getInstance();
                            // Night shift starts the counter at 1, so offset 0 falls on counter 6,
                            // which is even, and the seed block is gray.
                            int counter = 1;
                            ColorDrawable bkg;
                            for (int i = -30; i < DaysCount; i=i+6) {
                                if(counter%2==0){
                                    int color = getResources().getColor(R.color.gray);
                                    bkg = new ColorDrawable(color);}else{bkg = ColorWorkDay;}

                                cal.setTime(ArrDate.get(0));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                Date dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                cal.setTime(ArrDate.get(1));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                cal.setTime(ArrDate.get(2));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                counter++;
                            }
                            caldroidFragment.refreshView();

                            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount,CaldroidSampleActivity.this, ColorWorkDay);
                            myTask.execute("graph3d3nnight");
                            dialog.cancel();}
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
        else{
            Calendar cal = Calendar.getInstance();
            // Without day/night, every block at a six-day stride gets ColorWorkDay, and the three
            // days between blocks keep their colour.
            for (int i = -30; i < DaysCount; i=i+6) {
                cal.setTime(ArrDate.get(0));
                cal.add(Calendar.DAY_OF_MONTH, i);
                Date dates = cal.getTime();
                cal.clear();
                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                cal.setTime(ArrDate.get(1));
                cal.add(Calendar.DAY_OF_MONTH, i);
                dates = cal.getTime();
                cal.clear();
                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                cal.setTime(ArrDate.get(2));
                cal.add(Calendar.DAY_OF_MONTH, i);
                dates = cal.getTime();
                cal.clear();
                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
            }
            caldroidFragment.refreshView();

            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount,CaldroidSampleActivity.this, ColorWorkDay);
            myTask.execute("graph33");}

    }

    /**
     * Four-seed pattern with an eight-day cycle. Each new tap must extend the current run of
     * consecutive days at either end, checked against the growing first/last range. Taps one to
     * three are painted as they arrive, the fourth triggers the cycle, and a fifth is stored but
     * ignored.
     */
    public void DoGraphFourFour(final Date date,Boolean DayAndNight){
        {if ((!ArrDate.contains(date))&(ArrDate.size()<5)){ArrDate.add(date);} }

        // The fourth seed is not painted here; the cycle loop paints it at offset 0.
        if(((ArrDate.size()==1)|(ArrDate.size()==2)|(ArrDate.size()==3))) {
            Calendar cal = Calendar.getInstance();
            Date dates;
            cal.setTime(date);
            dates = cal.getTime();
            caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay, dates);
            caldroidFragment.refreshView();
        }
        if(ArrDate.size()<2) {return;}
        if((Math.abs(ArrDate.get(1).getTime() - ArrDate.get(0).getTime()))>86400000L){ArrDate.clear(); setCustomCal(); return;}
        if(ArrDate.size()<3) {return;}

        Date firstDate2; Date lastDate2;
        if(ArrDate.get(1).getTime()>ArrDate.get(0).getTime()){firstDate2 = ArrDate.get(0);lastDate2=ArrDate.get(1);}else
        {firstDate2 = ArrDate.get(1);lastDate2=ArrDate.get(0);}
        // The third seed must touch the pair from the first two taps, at either end.
        if(((ArrDate.get(2).getTime() - lastDate2.getTime())>86400000L)|((firstDate2.getTime() - ArrDate.get(2).getTime())>86400000L))
        {ArrDate.clear(); setCustomCal(); return;}

        // The range is widened to include the third seed before the fourth is checked. For
        // example, seeds on days 10, 11 and 9 give the range 9 to 11, so a fourth tap on day 8 or
        // 12 passes.
        if(ArrDate.get(2).getTime()<firstDate2.getTime()){firstDate2=ArrDate.get(2);}
        if(ArrDate.get(2).getTime()>lastDate2.getTime()){lastDate2=ArrDate.get(2);}

        if(ArrDate.size()<4) {return;}
        // The fourth seed is checked against the widened three-day range.
        if(((ArrDate.get(3).getTime() - lastDate2.getTime())>86400000L)|((firstDate2.getTime() - ArrDate.get(3).getTime())>86400000L))
        {ArrDate.clear(); setCustomCal(); return;}
        // A fifth tap is stored, because the cap is five, and returns here without repainting.
        if(ArrDate.size()>4) {return;}


        if(DayAndNight) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.QuestionDayOrNightShift)
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.DayShift),
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {
                                    Calendar cal = Calendar.getInstance();
                                    int counter = 0;
                                    ColorDrawable bkg ;
                                    // Offsets -16, -8, ..., 1192 apply to all four seeds, one
                                    // block every eight days. Day shift: counter 0 with odd steps
                                    // gray; offset 0 is step 2, which is even, so the seed block
                                    // is a work block.
                                    for (int i = -16; i < DaysCount; i=i+8) {
                                     // In this method the gray test is counter % 2 != 0. Other
                                     // methods use == 0, and each one pairs its test with its
                                     // starting counter so the day choice keeps the seeds as work
                                     // days.
                                     if (counter % 2 != 0) {
                                            int color = getResources().getColor(R.color.gray);
                                            bkg = new ColorDrawable(color);
                                        } else {
                                            bkg = ColorWorkDay;
                                        }
                                        cal.setTime(ArrDate.get(0));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        Date dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                        cal.setTime(ArrDate.get(1));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                        cal.setTime(ArrDate.get(2));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                        cal.setTime(ArrDate.get(3));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                        counter++;
                                    }
                                    caldroidFragment.refreshView();
                                    MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
                                    myTask.execute("graph4d4nday");// обработчик
                                    dialog.cancel();}
                            })
                    .setNeutralButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) { setCustomCal();
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.NightShift), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Calendar cal = Calendar.getInstance();
                            // Night shift: counter 1, so offset 0 lands on 3, which is odd, and
                            // the seed block is gray.
                            int counter = 1;
                            ColorDrawable bkg;
                            for (int i = -16; i < DaysCount; i=i+8) {
                                if (counter % 2 != 0) {
                                    int color = getResources().getColor(R.color.gray);
                                    bkg = new ColorDrawable(color);
                                } else {
                                    bkg = ColorWorkDay;
                                }

                                cal.setTime(ArrDate.get(0));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                Date dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                cal.setTime(ArrDate.get(1));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                cal.setTime(ArrDate.get(2));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                cal.setTime(ArrDate.get(3));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                counter++;
                            }
                            caldroidFragment.refreshView();

                            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount,CaldroidSampleActivity.this, ColorWorkDay);
                            myTask.execute("graph4d4nnight");
                            dialog.cancel();}
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
        else{
            Calendar cal = Calendar.getInstance();
            // Without day/night, all four seeds are repeated every eight days in ColorWorkDay.
            for (int i = -16; i < DaysCount; i=i+8) {
                cal.setTime(ArrDate.get(0));
                cal.add(Calendar.DAY_OF_MONTH, i);
                Date dates = cal.getTime();
                cal.clear();
                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                cal.setTime(ArrDate.get(1));
                cal.add(Calendar.DAY_OF_MONTH, i);
                dates = cal.getTime();
                cal.clear();
                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                cal.setTime(ArrDate.get(2));
                cal.add(Calendar.DAY_OF_MONTH, i);
                dates = cal.getTime();
                cal.clear();
                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                cal.setTime(ArrDate.get(3));
                cal.add(Calendar.DAY_OF_MONTH, i);
                dates = cal.getTime();
                cal.clear();
                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
            }
            caldroidFragment.refreshView();

            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount,CaldroidSampleActivity.this, ColorWorkDay);
            myTask.execute("graph44");}

    }

    /**
     * Five-seed pattern with a seven-day cycle. Each tap up to the fifth must extend the run of
     * consecutive days, and the range is widened after seeds three and four. Taps one to five are
     * painted as they arrive. A sixth tap is stored but ignored, and later taps are not stored at
     * all.
     */
    public void DoGraphFiveTwo(final Date date,Boolean DayAndNight){
        {if ((!ArrDate.contains(date))&(ArrDate.size()<6)){ArrDate.add(date);} }

        // Tap painting here does not refresh the calendar, so a tap shows once some later refresh
        // runs, such as the one in the day/night handlers.
        if(((ArrDate.size()==1)|(ArrDate.size()==2)|(ArrDate.size()==3)|(ArrDate.size()==4)|(ArrDate.size()==5))) {
            Calendar cal = Calendar.getInstance();
            Date dates;
            cal.setTime(date);
            dates = cal.getTime();
            caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay, dates);
        }
        if(ArrDate.size()<2) {return;}
        if((Math.abs(ArrDate.get(1).getTime() - ArrDate.get(0).getTime()))>86400000L){ArrDate.clear(); setCustomCal(); return;}
        if(ArrDate.size()<3) {return;}

        Date firstDate2; Date lastDate2;
        if(ArrDate.get(1).getTime()>ArrDate.get(0).getTime()){firstDate2 = ArrDate.get(0);lastDate2=ArrDate.get(1);}else
        {firstDate2 = ArrDate.get(1);lastDate2=ArrDate.get(0);}
        if(((ArrDate.get(2).getTime() - lastDate2.getTime())>86400000L)|((firstDate2.getTime() - ArrDate.get(2).getTime())>86400000L))
        {ArrDate.clear(); setCustomCal(); return;}

        if(ArrDate.get(2).getTime()<firstDate2.getTime()){firstDate2=ArrDate.get(2);}
        if(ArrDate.get(2).getTime()>lastDate2.getTime()){lastDate2=ArrDate.get(2);}

        if(ArrDate.size()<4) {return;}
        if(((ArrDate.get(3).getTime() - lastDate2.getTime())>86400000L)|((firstDate2.getTime() - ArrDate.get(3).getTime())>86400000L))
        {ArrDate.clear(); setCustomCal(); return;}

        if(ArrDate.get(3).getTime()<firstDate2.getTime()){firstDate2=ArrDate.get(3);}
        if(ArrDate.get(3).getTime()>lastDate2.getTime()){lastDate2=ArrDate.get(3);}

        // The fifth seed is checked against the range of seeds one to four; a gap of more than a
        // day at either end resets everything.
        if(ArrDate.size()<5) {return;}
        if(((ArrDate.get(4).getTime() - lastDate2.getTime())>86400000L)|((firstDate2.getTime() - ArrDate.get(4).getTime())>86400000L))
        {ArrDate.clear(); setCustomCal(); return;}

        // A sixth stored tap returns here, leaving the painted cycle unchanged.
        if(ArrDate.size()>5) {return;}



        if(DayAndNight) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.QuestionDayOrNightShift)
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.DayShift),
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {
                                    Calendar cal = Calendar.getInstance();
                                    int counter = 0;
                                    ColorDrawable bkg ;
                                    // Offsets -21, -14, ..., 1197 apply to the five seeds, one
                                    // five-day block every seven days. Day shift: counter 0 with
                                    // even steps gray; offset 0 is step 3, which is odd, so the
                                    // seed block is a work block.
                                    for (int i = -21; i < DaysCount; i=i+7) {
                                        if(counter%2==0){
                                            int color = getResources().getColor(R.color.gray);
                                            bkg = new ColorDrawable(color);}else{bkg = ColorWorkDay;}
                                        cal.setTime(ArrDate.get(0));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        Date dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                        cal.setTime(ArrDate.get(1));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                        cal.setTime(ArrDate.get(2));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                        cal.setTime(ArrDate.get(3));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                        cal.setTime(ArrDate.get(4));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                        counter++;
                                    }
                                    caldroidFragment.refreshView();
                                    MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
                                    myTask.execute("graph5d2nday");// обработчик
                                    dialog.cancel();}
                            })
                    .setNeutralButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) { setCustomCal();
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.NightShift), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Calendar cal = Calendar.getInstance();
                            // Night shift: counter 1, so offset 0 is counter 4, which is even, and
                            // the seed block is gray.
                            int counter = 1;
                            ColorDrawable bkg;
                            for (int i = -21; i < DaysCount; i=i+7) {
                                if(counter%2==0){
                                    int color = getResources().getColor(R.color.gray);
                                    bkg = new ColorDrawable(color);}else{bkg = ColorWorkDay;}

                                cal.setTime(ArrDate.get(0));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                Date dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                cal.setTime(ArrDate.get(1));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                cal.setTime(ArrDate.get(2));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                cal.setTime(ArrDate.get(3));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                cal.setTime(ArrDate.get(4));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                counter++;
                            }
                            caldroidFragment.refreshView();
                            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount,CaldroidSampleActivity.this, ColorWorkDay);
                            myTask.execute("graph5d2nnight");
                            dialog.cancel();}
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
        else{
            Calendar cal = Calendar.getInstance();
            // Without day/night, the five seeds repeat every seven days in ColorWorkDay, and the
            // two days between blocks keep their colour.
            for (int i = -21; i < DaysCount; i=i+7) {
                cal.setTime(ArrDate.get(0));
                cal.add(Calendar.DAY_OF_MONTH, i);
                Date dates = cal.getTime();
                cal.clear();
                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                cal.setTime(ArrDate.get(1));
                cal.add(Calendar.DAY_OF_MONTH, i);
                dates = cal.getTime();
                cal.clear();
                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                cal.setTime(ArrDate.get(2));
                cal.add(Calendar.DAY_OF_MONTH, i);
                dates = cal.getTime();
                cal.clear();
                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                cal.setTime(ArrDate.get(3));
                cal.add(Calendar.DAY_OF_MONTH, i);
                dates = cal.getTime();
                cal.clear();
                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                cal.setTime(ArrDate.get(4));
                cal.add(Calendar.DAY_OF_MONTH, i);
                dates = cal.getTime();
                cal.clear();
                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
            }
            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount,CaldroidSampleActivity.this, ColorWorkDay);
            myTask.execute("graph52");}

    }

    /**
     * Three-seed pattern with a five-day cycle. Seeds must be three consecutive days. The list cap
     * is six and taps one to five are painted when they arrive, so a fourth or fifth tap still
     * paints its own cell and is stored, but returns before the cycle is repainted.
     */
    public void DoGraphThreeTwo(final Date date,Boolean DayAndNight){
        {if ((!ArrDate.contains(date))&(ArrDate.size()<6)){ArrDate.add(date);} }

        // Any of the first five taps is painted right away, before the adjacency checks, so a tap
        // that fails a check appears briefly until setCustomCal whitens the calendar.
        if(((ArrDate.size()==1)|(ArrDate.size()==2)|(ArrDate.size()==3)|(ArrDate.size()==4)|(ArrDate.size()==5))) {
            Calendar cal = Calendar.getInstance();
            Date dates;
            cal.setTime(date);
            dates = cal.getTime();
            caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay, dates);
        }
        if(ArrDate.size()<2) {return;}
        if((Math.abs(ArrDate.get(1).getTime() - ArrDate.get(0).getTime()))>86400000L){ArrDate.clear(); setCustomCal(); return;}
        if(ArrDate.size()<3) {return;}

        Date firstDate2; Date lastDate2;
        if(ArrDate.get(1).getTime()>ArrDate.get(0).getTime()){firstDate2 = ArrDate.get(0);lastDate2=ArrDate.get(1);}else
        {firstDate2 = ArrDate.get(1);lastDate2=ArrDate.get(0);}
        if(((ArrDate.get(2).getTime() - lastDate2.getTime())>86400000L)|((firstDate2.getTime() - ArrDate.get(2).getTime())>86400000L))
        {ArrDate.clear(); setCustomCal(); return;}
        // After three valid seeds, later taps stop here; only the third tap reaches the painting
        // code.
        if(ArrDate.size()>3) {return;}




        if(DayAndNight) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.QuestionDayOrNightShift)
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.DayShift),
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {
                                    Calendar cal = Calendar.getInstance();
                                    int counter = 0;
                                    ColorDrawable bkg ;
                                    // Offsets -20, -15, ..., 1195 apply to the three seeds, one
                                    // three-day block every five days. Day shift: counter 0 with
                                    // odd steps gray; offset 0 is step 4, which is even, so the
                                    // seed block is a work block.
                                    for (int i = -20; i < DaysCount; i=i+5) {
                                        if(counter%2!=0){
                                            int color = getResources().getColor(R.color.gray);
                                            bkg = new ColorDrawable(color);}else{bkg = ColorWorkDay;}
                                        cal.setTime(ArrDate.get(0));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        Date dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                        cal.setTime(ArrDate.get(1));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                        cal.setTime(ArrDate.get(2));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                        counter++;
                                    }
                                    caldroidFragment.refreshView();
                                    MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
                                    myTask.execute("graph3d2nday");// обработчик
                                    dialog.cancel();}
                            })
                    .setNeutralButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) { setCustomCal();
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.NightShift), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Calendar cal = Calendar.getInstance();
                            // Night shift: counter 1, so offset 0 is counter 5, which is odd, and
                            // the seed block is gray.
                            int counter = 1;
                            ColorDrawable bkg;
                            for (int i = -20; i < DaysCount; i=i+5) {
                                if(counter%2!=0){
                                    int color = getResources().getColor(R.color.gray);
                                    bkg = new ColorDrawable(color);}else{bkg = ColorWorkDay;}

                                cal.setTime(ArrDate.get(0));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                Date dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                cal.setTime(ArrDate.get(1));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                cal.setTime(ArrDate.get(2));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                counter++;
                            }
                            caldroidFragment.refreshView();

                            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount,CaldroidSampleActivity.this, ColorWorkDay);
                            myTask.execute("graph3d2nnight");
                            dialog.cancel();}
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
        else{
            Calendar cal = Calendar.getInstance();
            // Without day/night, the three-day block repeats every five days in ColorWorkDay.
            for (int i = -20; i < DaysCount; i=i+5) {
                cal.setTime(ArrDate.get(0));
                cal.add(Calendar.DAY_OF_MONTH, i);
                Date dates = cal.getTime();
                cal.clear();
                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                cal.setTime(ArrDate.get(1));
                cal.add(Calendar.DAY_OF_MONTH, i);
                dates = cal.getTime();
                cal.clear();
                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                cal.setTime(ArrDate.get(2));
                cal.add(Calendar.DAY_OF_MONTH, i);
                dates = cal.getTime();
                cal.clear();
                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
            }
            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount,CaldroidSampleActivity.this, ColorWorkDay);
            myTask.execute("graph32");}

    }

    /**
     * Two-seed pattern with a six-day cycle. The first tap is painted and returns. The second must
     * be within one day of the first, or everything resets. With two valid seeds the cycle is
     * painted; a third or later tap is stored, since there is no cap, and returns at the size
     * check.
     */
    public void DoGraphTwoFour(final Date date, Boolean DayAndNight){
        {if ((!ArrDate.contains(date))){ArrDate.add(date);} }

        // Returning after the first tap keeps ArrDate.get(1) from being read while only one seed
        // exists.
        if((ArrDate.size()==1)) {
            Calendar cal = Calendar.getInstance();
            Date dates;
            cal.setTime(date);
            dates = cal.getTime();
            caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay, dates);
            caldroidFragment.refreshView(); return;
        }
        // The check uses the absolute difference, so the second seed may be the day before or the
        // day after the first.
        if((Math.abs(ArrDate.get(1).getTime() - ArrDate.get(0).getTime()))>86400000L){ArrDate.clear(); setCustomCal(); return;}
        if(ArrDate.size()>2) {return;}


        if(DayAndNight) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.QuestionDayOrNightShift)
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.DayShift),
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {
                                    Calendar cal = Calendar.getInstance();
                                    int counter = 0;
                                    ColorDrawable bkg ;
                                    // Offsets -18, -12, ..., 1194 apply to both seeds. Day shift:
                                    // counter 0 with even steps gray; offset 0 is step 3, which is
                                    // odd, so the seed pair is a work pair.
                                    for (int i = -18; i < DaysCount; i=i+6) {
                                        if(counter%2==0){
                                            int color = getResources().getColor(R.color.gray);
                                            bkg = new ColorDrawable(color);}else{bkg = ColorWorkDay;}
                                        cal.setTime(ArrDate.get(0));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        Date dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                        cal.setTime(ArrDate.get(1));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                        counter++;
                                    }
                                    caldroidFragment.refreshView();
                                    MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
                                    myTask.execute("graph2d4nday");// обработчик
                                    dialog.cancel();}
                            })
                    .setNeutralButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) { setCustomCal();
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.NightShift), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Calendar cal = Calendar.getInstance();
                            // Night shift: counter 1, so offset 0 is counter 4, which is even, and
                            // the seed pair is gray.
                            int counter = 1;
                            ColorDrawable bkg;
                            for (int i = -18; i < DaysCount; i=i+6) {
                                if(counter%2==0){
                                    int color = getResources().getColor(R.color.gray);
                                    bkg = new ColorDrawable(color);}else{bkg = ColorWorkDay;}

                                cal.setTime(ArrDate.get(0));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                Date dates = cal.getTime();
                                caldroidFragment.setBackgroundDrawableForDate(bkg, dates);
                                cal.clear();

                                cal.setTime(ArrDate.get(1));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                dates = cal.getTime();
                                caldroidFragment.setBackgroundDrawableForDate(bkg, dates);
                                cal.clear();

                                
                                counter++;
                            }
                            caldroidFragment.refreshView();

                            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount,CaldroidSampleActivity.this, ColorWorkDay);
                            myTask.execute("graph2d4nnight");
                            dialog.cancel();}
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
        else{
            Calendar cal = Calendar.getInstance();
            // Without day/night, the seed pair repeats every six days in ColorWorkDay, and the
            // four days between pairs keep their colour.
            for (int i = -18; i < DaysCount; i=i+6) {
                /*1*/cal.setTime(ArrDate.get(0));                cal.add(Calendar.DAY_OF_MONTH, i);
                Date dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                /*2*/cal.setTime(ArrDate.get(1));                cal.add(Calendar.DAY_OF_MONTH, i);
                dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
            }
            caldroidFragment.refreshView();

            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount,CaldroidSampleActivity.this, ColorWorkDay);
            myTask.execute("graph24");}

    }

    /**
     * Single-seed pattern with a four-day cycle. The first tap is the anchor; later taps are
     * stored and then return. Offsets run -20, -16, ..., 1196. Day shift: counter 0 with even
     * steps gray, and offset 0 is step 5, odd, so the seed is a work day. Night shift: counter 1
     * puts the seed on counter 6 and paints it gray.
     */
    public void DoGraphOneThree(final Date date, Boolean DayAndNight){
        {if ((!ArrDate.contains(date))){ArrDate.add(date);} }

        // Only the first tap reaches the painting code; any later distinct tap makes the size
        // greater than one and ends here.
        if(ArrDate.size()>1) {return;}
        if(DayAndNight) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.QuestionDayOrNightShift)
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.DayShift),
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {
                                    Calendar cal = Calendar.getInstance();
                                    int counter = 0;
                                    ColorDrawable bkg ;
                                    // The three days between painted offsets keep their current
                                    // colour in every branch.
                                    for (int i = -20; i < DaysCount; i=i+4) {
                                        if(counter%2==0){
                                            int color = getResources().getColor(R.color.gray);
                                            bkg = new ColorDrawable(color);}else{bkg = ColorWorkDay;}
                                        cal.setTime(ArrDate.get(0));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        Date dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                        counter++;
                                    }
                                    caldroidFragment.refreshView();
                                    MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
                                    myTask.execute("graph1d3nday");// обработчик
                                    dialog.cancel();}
                            })
                    .setNeutralButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) { setCustomCal();
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.NightShift), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Calendar cal = Calendar.getInstance();
                            // Starting at 1 instead of 0 flips which stride step is gray, so the
                            // seed day is gray in the night variant.
                            int counter = 1;
                            ColorDrawable bkg;
                            for (int i = -20; i < DaysCount; i=i+4) {
                                if(counter%2==0){
                                    int color = getResources().getColor(R.color.gray);
                                    bkg = new ColorDrawable(color);}else{bkg = ColorWorkDay;}

                                cal.setTime(ArrDate.get(0));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                Date dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                counter++;
                            }
                            caldroidFragment.refreshView();

                            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount,CaldroidSampleActivity.this, ColorWorkDay);
                            myTask.execute("graph1d3nnight");
                            dialog.cancel();}
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
        else{
            Calendar cal = Calendar.getInstance();
            // Without day/night, every fourth day from the seed gets ColorWorkDay.
            for (int i = -20; i < DaysCount; i=i+4) {
                cal.setTime(ArrDate.get(0));
                cal.add(Calendar.DAY_OF_MONTH, i);
                Date dates = cal.getTime();
                cal.clear();
                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
            }
            caldroidFragment.refreshView();

            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
            myTask.execute("graph13");}

    }

    /**
     * Single-seed pattern with a three-day cycle. Offsets run -21, -18, ..., 1197. Day shift:
     * counter 0 with even steps gray, and offset 0 is step 7, odd, so the seed is a work day.
     * Night shift: counter 1 makes offset 0 counter 8 and paints the seed gray.
     */
    public void DoGraphOneTwo(final Date date, Boolean DayAndNight){
    {if ((!ArrDate.contains(date))){ArrDate.add(date);} }

        // A later tap is stored but ends here, so only the first tap paints.
        if(ArrDate.size()>1) {return;}
        if(DayAndNight) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.QuestionDayOrNightShift)
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.DayShift),
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {
                                    Calendar cal = Calendar.getInstance();
                                    int counter = 0;
                                    ColorDrawable bkg ;
                                    // The start of -21 is a multiple of the stride 3, so offset 0
                                    // lands exactly on a loop step and the seed day is painted.
                                    for (int i = -21; i < DaysCount; i=i+3) {

                                        if(counter%2==0){
                                            int color = getResources().getColor(R.color.gray);
                                            bkg = new ColorDrawable(color);}else{bkg = ColorWorkDay;}

                                        cal.setTime(ArrDate.get(0));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        Date dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                        counter++;
                                    }
                                    caldroidFragment.refreshView();
                                    MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
                                    myTask.execute("graph1d2nday");// обработчик
                                    dialog.cancel();}
                            })
                    .setNeutralButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) { setCustomCal();
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.NightShift), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Calendar cal = Calendar.getInstance();
                            // Night variant: the starting counter of 1 makes the seed step gray
                            // and shifts the work colour to neighbouring painted days.
                            int counter = 1;
                            ColorDrawable bkg;
                            for (int i = -21; i < DaysCount; i=i+3) {
                                if(counter%2==0){
                                    int color = getResources().getColor(R.color.gray);
                                    bkg = new ColorDrawable(color);}else{bkg = ColorWorkDay;}

                                cal.setTime(ArrDate.get(0));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                Date dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                counter++;
                            }
                            caldroidFragment.refreshView();

                            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount,CaldroidSampleActivity.this, ColorWorkDay);
                            myTask.execute("graph1d2nnight");
                            dialog.cancel();}
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
        else{
            Calendar cal = Calendar.getInstance();
            // Without day/night, every third day from the seed gets ColorWorkDay.
            for (int i = -21; i < DaysCount; i=i+3) {
                cal.setTime(ArrDate.get(0));
                cal.add(Calendar.DAY_OF_MONTH, i);
                Date dates = cal.getTime();
                cal.clear();
                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
            }
            caldroidFragment.refreshView();

            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
            myTask.execute("graph12");}

    }

    /**
     * Two-seed pattern with a four-day cycle. The first tap is painted and returns, the second
     * must be an adjacent day, and with two valid seeds the pair is repeated. A third or later tap
     * is stored and returns at the size check.
     */
    public void DoGraphTwoTwo(final Date date, Boolean DayAndNight){
        {if ((!ArrDate.contains(date))){ArrDate.add(date);} }

        // Stopping after the first tap keeps the adjacency check from reading a second seed that
        // does not exist yet.
        if((ArrDate.size()==1)) {
            Calendar cal = Calendar.getInstance();
            Date dates;
            cal.setTime(date);
            dates = cal.getTime();
            caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay, dates);
            caldroidFragment.refreshView(); return;
        }
        if((Math.abs(ArrDate.get(1).getTime() - ArrDate.get(0).getTime()))>86400000L){ArrDate.clear(); setCustomCal(); return;}
        if(ArrDate.size()>2) {return;}


        if(DayAndNight) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.QuestionDayOrNightShift)
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.DayShift),
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {
                                    Calendar cal = Calendar.getInstance();
                                    int counter = 0;
                                    ColorDrawable bkg ;
                                    // Offsets -20, -16, ..., 1196 apply to both seeds. Day shift:
                                    // counter 0 with even steps gray; offset 0 is step 5, which is
                                    // odd, so the seed pair is a work pair.
                                    for (int i = -20; i < DaysCount; i=i+4) {
                                        if(counter%2==0){
                                            int color = getResources().getColor(R.color.gray);
                                            bkg = new ColorDrawable(color);}else{bkg = ColorWorkDay;}
                                        cal.setTime(ArrDate.get(0));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        Date dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                        cal.setTime(ArrDate.get(1));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                        counter++;
                                    }
                                    caldroidFragment.refreshView();
                                    MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
                                    myTask.execute("graph2d2nday");// обработчик
                                    dialog.cancel();}
                            })
                    .setNeutralButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) { setCustomCal();
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.NightShift), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Calendar cal = Calendar.getInstance();
                            // Night shift: counter 1, so offset 0 is counter 6, which is even, and
                            // the seed pair is gray.
                            int counter = 1;
                            ColorDrawable bkg;
                            for (int i = -20; i < DaysCount; i=i+4) {
                                if(counter%2==0){
                                    int color = getResources().getColor(R.color.gray);
                                    bkg = new ColorDrawable(color);}else{bkg = ColorWorkDay;}

                                cal.setTime(ArrDate.get(0));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                Date dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                cal.setTime(ArrDate.get(1));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                counter++;
                            }
                            caldroidFragment.refreshView();

                            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount,CaldroidSampleActivity.this, ColorWorkDay);
                            myTask.execute("graph2d2nnight");
                            dialog.cancel();}
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
        else{
            Calendar cal = Calendar.getInstance();
            // Without day/night, the seed pair repeats every four days in ColorWorkDay, and the
            // two days between pairs keep their colour.
            for (int i = -20; i < DaysCount; i=i+4) {
                /*1*/cal.setTime(ArrDate.get(0));                cal.add(Calendar.DAY_OF_MONTH, i);
                Date dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                /*2*/cal.setTime(ArrDate.get(1));                cal.add(Calendar.DAY_OF_MONTH, i);
                dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
            }
            caldroidFragment.refreshView();

            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
            myTask.execute("graph22");}

    }

    /**
     * Two-seed pattern with a three-day cycle. The first tap is painted and returns, the second
     * must be an adjacent day, and then the pair is repeated every three days. Here the day
     * handler starts its counter at 1 and the night handler at 0, the reverse of most methods,
     * because the offset-0 step count differs.
     */
    public void DoGraphTwoOne(final Date date, Boolean DayAndNight){
    {if ((!ArrDate.contains(date))){ArrDate.add(date);} }

        if((ArrDate.size()==1)) {
            Calendar cal = Calendar.getInstance();
            Date dates;
            cal.setTime(date);
            dates = cal.getTime();
            caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay, dates);
            caldroidFragment.refreshView(); return;
        }
        if((Math.abs(ArrDate.get(1).getTime() - ArrDate.get(0).getTime()))>86400000L){ArrDate.clear(); setCustomCal(); return;}
        if(ArrDate.size()>2) {return;}


        if(DayAndNight) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.QuestionDayOrNightShift)
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.DayShift),
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {
                                    Calendar cal = Calendar.getInstance();
                                    // Day shift: counter 1 with even counters gray. Offset 0 is
                                    // step 6 of the -18 start, giving counter 7, which is odd, so
                                    // the seed pair is a work pair.
                                    int counter = 1;
                                    ColorDrawable bkg ;
                                    for (int i = -18; i < DaysCount; i=i+3) {
                                        if(counter%2==0){
                                            int color = getResources().getColor(R.color.gray);
                                            bkg = new ColorDrawable(color);}else{bkg = ColorWorkDay;}
                                        cal.setTime(ArrDate.get(0));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        Date dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                        cal.setTime(ArrDate.get(1));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                        counter++;
                                    }
                                    caldroidFragment.refreshView();
                                    MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
                                    myTask.execute("graph2d1nday");// обработчик
                                    dialog.cancel();}
                            })
                    .setNeutralButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) { setCustomCal();
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.NightShift), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Calendar cal = Calendar.getInstance();
                            // Night shift: counter 0, so offset 0 is counter 6, which is even, and
                            // the seed pair is gray.
                            int counter = 0;
                            ColorDrawable bkg;
                            for (int i = -18; i < DaysCount; i=i+3) {
                                if(counter%2==0){
                                    int color = getResources().getColor(R.color.gray);
                                    bkg = new ColorDrawable(color);}else{bkg = ColorWorkDay;}

                                cal.setTime(ArrDate.get(0));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                Date dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                cal.setTime(ArrDate.get(1));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                counter++;
                            }
                            caldroidFragment.refreshView();

                            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount,CaldroidSampleActivity.this, ColorWorkDay);
                            myTask.execute("graph2d1nnight");
                            dialog.cancel();}
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
        else{
            Calendar cal = Calendar.getInstance();
            // Without day/night, the seed pair repeats every three days in ColorWorkDay, leaving
            // one day between pairs.
            for (int i = -18; i < DaysCount; i=i+3) {
                /*1*/cal.setTime(ArrDate.get(0));                cal.add(Calendar.DAY_OF_MONTH, i);
                Date dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                /*2*/cal.setTime(ArrDate.get(1));                cal.add(Calendar.DAY_OF_MONTH, i);
                dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
            }
            caldroidFragment.refreshView();

            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
            myTask.execute("graph21");}

    }

    /**
     * Three-seed pattern with a four-day cycle. Seeds must be three consecutive days. The list cap
     * is six and taps one to five are painted when they arrive, so a fourth or fifth tap still
     * paints its own cell and is stored, but returns before the cycle is repainted.
     */
    public void DoGraphThreeOne(final Date date,Boolean DayAndNight){
        {if ((!ArrDate.contains(date))&(ArrDate.size()<6)){ArrDate.add(date);} }

        if(((ArrDate.size()==1)|(ArrDate.size()==2)|(ArrDate.size()==3)|(ArrDate.size()==4)|(ArrDate.size()==5))) {
            Calendar cal = Calendar.getInstance();
            Date dates;
            cal.setTime(date);
            dates = cal.getTime();
            caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay, dates);
        }
        if(ArrDate.size()<2) {return;}
        if((Math.abs(ArrDate.get(1).getTime() - ArrDate.get(0).getTime()))>86400000L){ArrDate.clear(); setCustomCal(); return;}
        if(ArrDate.size()<3) {return;}

        Date firstDate2; Date lastDate2;
        if(ArrDate.get(1).getTime()>ArrDate.get(0).getTime()){firstDate2 = ArrDate.get(0);lastDate2=ArrDate.get(1);}else
        {firstDate2 = ArrDate.get(1);lastDate2=ArrDate.get(0);}
        if(((ArrDate.get(2).getTime() - lastDate2.getTime())>86400000L)|((firstDate2.getTime() - ArrDate.get(2).getTime())>86400000L))
        {ArrDate.clear(); setCustomCal(); return;}
        // After three valid seeds, later taps end here.
        if(ArrDate.size()>3) {return;}


        if(DayAndNight) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.QuestionDayOrNightShift)
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.DayShift),
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {
                                    Calendar cal = Calendar.getInstance();
                                    // Day shift: counter 1 with odd counters gray. Offset 0 is
                                    // step 5 of the -20 start, giving counter 6, which is even, so
                                    // the seed block is a work block.
                                    int counter = 1;
                                    ColorDrawable bkg ;
                                    for (int i = -20; i < DaysCount; i=i+4) {

                                        if(counter%2!=0){
                                            int color = getResources().getColor(R.color.gray);
                                            bkg = new ColorDrawable(color);}else{bkg = ColorWorkDay;}

                                        cal.setTime(ArrDate.get(0));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        Date dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                        cal.setTime(ArrDate.get(1));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                        cal.setTime(ArrDate.get(2));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                        counter++;
                                    }
                                    caldroidFragment.refreshView();
                                    MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
                                    myTask.execute("graph3d1nday");// обработчик
                                    dialog.cancel();}
                            })
                    .setNeutralButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) { setCustomCal();
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.NightShift), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Calendar cal = Calendar.getInstance();
                            // Night shift: counter 0, so offset 0 is counter 5, which is odd, and
                            // the seed block is gray.
                            int counter = 0;
                            ColorDrawable bkg;
                            for (int i = -20; i < DaysCount; i=i+4) {
                                if(counter%2!=0){
                                    int color = getResources().getColor(R.color.gray);
                                    bkg = new ColorDrawable(color);}else{bkg = ColorWorkDay;}

                                cal.setTime(ArrDate.get(0));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                Date dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                cal.setTime(ArrDate.get(1));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                cal.setTime(ArrDate.get(2));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg,dates);
                                counter++;
                            }
                            caldroidFragment.refreshView();

                            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount,CaldroidSampleActivity.this, ColorWorkDay);
                            myTask.execute("graph3d1nnight");
                            dialog.cancel();}
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
        else{
            Calendar cal = Calendar.getInstance();
            // Without day/night, the three-day block repeats every four days in ColorWorkDay,
            // leaving one day between blocks.
            for (int i = -20; i < DaysCount; i=i+4) {
                cal.setTime(ArrDate.get(0));
                cal.add(Calendar.DAY_OF_MONTH, i);
                Date dates = cal.getTime();
                cal.clear();
                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                cal.setTime(ArrDate.get(1));
                cal.add(Calendar.DAY_OF_MONTH, i);
                dates = cal.getTime();
                cal.clear();
                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                cal.setTime(ArrDate.get(2));
                cal.add(Calendar.DAY_OF_MONTH, i);
                dates = cal.getTime();
                cal.clear();
                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
            }
            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
            myTask.execute("graph31");}

    }

    /**
     * Single-seed, three-day cycle with no day/night choice. Each step paints the seed offset with
     * ColorWorkDay and the next day gray, and leaves the third day unchanged. For example, with
     * the seed as day 0: day 0 work, day 1 gray, day 2 untouched, day 3 work.
     */
    public void DoGraphOneOneHoliday(final Date date){
    {if ((!ArrDate.contains(date))){ArrDate.add(date);} }

        // Only the first tap paints; later taps are stored and return here.
        if(ArrDate.size()>1) {return;}

            Calendar cal = Calendar.getInstance();
        int color = getResources().getColor(R.color.gray);
        ColorDrawable holiday = new ColorDrawable(color);

            // Offsets -21, -18, ..., 1197. The gray day at i + 1 therefore reaches 1198 days after
            // the seed.
            for (int i = -21; i < DaysCount; i=i+3) {
                /*Work Day*/cal.setTime(ArrDate.get(0));                cal.add(Calendar.DAY_OF_MONTH, i);
                Date dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                /*Holiday */cal.setTime(ArrDate.get(0));                cal.add(Calendar.DAY_OF_MONTH, i + 1);
                dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(holiday,dates);

            }
            caldroidFragment.refreshView();

            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
            myTask.execute("graph11h");

    }

    /**
     * Single-seed, four-day cycle with no day/night choice. Each step paints offset i with
     * ColorWorkDay and i + 1 gray, and leaves i + 2 and i + 3 unchanged.
     */
    public void DoGraphOneOneHolidayHoliday(final Date date){
        {if ((!ArrDate.contains(date))){ArrDate.add(date);} }

        if(ArrDate.size()>1) {return;}

        Calendar cal = Calendar.getInstance();
        int color = getResources().getColor(R.color.gray);
        ColorDrawable holiday = new ColorDrawable(color);

        // Offsets -20, -16, ..., 1196; the start is a multiple of 4, so the seed falls exactly on
        // a step.
        for (int i = -20; i < DaysCount; i=i+4) {
            /*Work Day*/cal.setTime(ArrDate.get(0));                cal.add(Calendar.DAY_OF_MONTH, i);
            Date dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
            /*Holiday */cal.setTime(ArrDate.get(0));                cal.add(Calendar.DAY_OF_MONTH, i + 1);
            dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(holiday,dates);

        }
        caldroidFragment.refreshView();

        MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
        myTask.execute("graph11hh");

    }

    /**
     * Two adjacent seeds define a fourteen-day cycle with seven work days and no gray. The first
     * tap is painted and returns, the second is checked for adjacency, and then the block is
     * repeated every 14 days. A third or later tap is stored and returns at the size check.
     */
    public void DoGraphTwoTwoThree(final Date date){
        {if ((!ArrDate.contains(date))){ArrDate.add(date);} }

        if((ArrDate.size()==1)) {
            Calendar cal = Calendar.getInstance();
            Date dates;
            cal.setTime(date);
            dates = cal.getTime();
            caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay, dates);
            caldroidFragment.refreshView(); return;
        }
        // Seeds more than 24 hours apart reset the calendar and the list through setCustomCal.
        if((Math.abs(ArrDate.get(1).getTime() - ArrDate.get(0).getTime()))>86400000L){ArrDate.clear(); setCustomCal(); return;}
        if(ArrDate.size()>2) {return;}


        Calendar cal = Calendar.getInstance();
        Date lastDate2;
        // lastDate2 is the later of the two seeds whichever was tapped first, so the extra work
        // days are always counted from the second day of the pair.
        if((ArrDate.get(1).getTime()-ArrDate.get(0).getTime())>0L){lastDate2=ArrDate.get(1);}else{lastDate2=ArrDate.get(0);}
        // Relative to the later seed L, each 14-day step paints L-1, L, L+3, L+4, L+5, L+8 and
        // L+9, and leaves L+1, L+2, L+6, L+7, L+10 and L+11 untouched. Offsets run -28, -14, ...,
        // 1190.
        for (int i = -28; i < DaysCount; i=i+14) {
                /*1 work*/cal.setTime(ArrDate.get(0));                cal.add(Calendar.DAY_OF_MONTH, i);
                Date dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                /*2 work*/cal.setTime(ArrDate.get(1));                cal.add(Calendar.DAY_OF_MONTH, i);
                dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                /*3 work*/cal.setTime(lastDate2);cal.add(Calendar.DAY_OF_MONTH, i+3);
                // The five offsets +3, +4, +5, +8 and +9 are taken from lastDate2, not from
                // ArrDate.get(0), so they stay correct when the later day was tapped first.
                dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                /*4 work*/cal.setTime(lastDate2);cal.add(Calendar.DAY_OF_MONTH, i+4);
                dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                /*5 work*/cal.setTime(lastDate2);cal.add(Calendar.DAY_OF_MONTH, i+5);
                dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                /*6 work*/cal.setTime(lastDate2);cal.add(Calendar.DAY_OF_MONTH, i+8);
                dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                /*7 work*/cal.setTime(lastDate2);cal.add(Calendar.DAY_OF_MONTH, i+9);
                dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);

        }
        // This method sends "graph223" without calling refreshView itself, so the new cells show
        // once some later refresh runs.
        MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
        myTask.execute("graph223");
    }

    /**
     * Four-seed pattern with a six-day cycle. Each tap must extend the run of consecutive days at
     * either end. Taps one to three are painted as they arrive, the fourth valid seed triggers the
     * cycle, and a fifth is stored but returns at the size check.
     */
    public void DoGraphFourTwo(final Date date, Boolean DayAndNight){
        {if ((!ArrDate.contains(date))&(ArrDate.size()<5)){ArrDate.add(date);} }

        if(((ArrDate.size()==1)|(ArrDate.size()==2)|(ArrDate.size()==3))) {
            Calendar cal = Calendar.getInstance();
            Date dates;
            cal.setTime(date);
            dates = cal.getTime();
            caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay, dates);
            caldroidFragment.refreshView();
        }
        if(ArrDate.size()<2) {return;}
        if((Math.abs(ArrDate.get(1).getTime() - ArrDate.get(0).getTime()))>86400000L){ArrDate.clear(); setCustomCal(); return;}
        if(ArrDate.size()<3) {return;}

        Date firstDate2; Date lastDate2;
        if(ArrDate.get(1).getTime()>ArrDate.get(0).getTime()){firstDate2 = ArrDate.get(0);lastDate2=ArrDate.get(1);}else
        {firstDate2 = ArrDate.get(1);lastDate2=ArrDate.get(0);}
        if(((ArrDate.get(2).getTime() - lastDate2.getTime())>86400000L)|((firstDate2.getTime() - ArrDate.get(2).getTime())>86400000L))
        {ArrDate.clear(); setCustomCal(); return;}

        if(ArrDate.get(2).getTime()<firstDate2.getTime()){firstDate2=ArrDate.get(2);}
        if(ArrDate.get(2).getTime()>lastDate2.getTime()){lastDate2=ArrDate.get(2);}

        if(ArrDate.size()<4) {return;}
        if(((ArrDate.get(3).getTime() - lastDate2.getTime())>86400000L)|((firstDate2.getTime() - ArrDate.get(3).getTime())>86400000L))
        {ArrDate.clear(); setCustomCal(); return;}
        // The fifth stored tap returns here; the cap of five keeps later taps out of the list.
        if(ArrDate.size()>4) {return;}

        if(DayAndNight) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.QuestionDayOrNightShift)
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.DayShift),
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {
                                    Calendar cal = Calendar.getInstance();
                                    // Day shift: counter 0 with even steps gray. Offsets run -18,
                                    // -12, ..., 1194, and offset 0 is step 3, which is odd, so the
                                    // four-day seed block is a work block.
                                    int counter = 0;
                                    ColorDrawable bkg;
                                    for (int i = -18; i < DaysCount; i = i + 6) {
                                        if (counter % 2 == 0) {
                                            int color = getResources().getColor(R.color.gray);
                                            bkg = new ColorDrawable(color);
                                        } else {
                                            bkg = ColorWorkDay;
                                        }
                                        cal.setTime(ArrDate.get(0));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        Date dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg, dates);
                                        cal.setTime(ArrDate.get(1));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg, dates);
                                        cal.setTime(ArrDate.get(2));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg, dates);
                                        cal.setTime(ArrDate.get(3));
                                        cal.add(Calendar.DAY_OF_MONTH, i);
                                        dates = cal.getTime();
                                        cal.clear();
                                        caldroidFragment.setBackgroundDrawableForDate(bkg, dates);
                                        counter++;
                                    }
                                    caldroidFragment.refreshView();
                                    MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
                                    myTask.execute("graph4d2nday");// обработчик
                                    dialog.cancel();
                                }
                            })
                    .setNeutralButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            setCustomCal();
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.NightShift), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Calendar cal = Calendar.getInstance();
                            // Night shift: counter 1, so offset 0 is counter 4, which is even, and
                            // the seed block is gray.
                            int counter = 1;
                            ColorDrawable bkg;
                            for (int i = -18; i < DaysCount; i = i + 6) {
                                if (counter % 2 == 0) {
                                    int color = getResources().getColor(R.color.gray);
                                    bkg = new ColorDrawable(color);
                                } else {
                                    bkg = ColorWorkDay;
                                }

                                cal.setTime(ArrDate.get(0));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                Date dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg, dates);
                                cal.setTime(ArrDate.get(1));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg, dates);
                                cal.setTime(ArrDate.get(2));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg, dates);
                                cal.setTime(ArrDate.get(3));
                                cal.add(Calendar.DAY_OF_MONTH, i);
                                dates = cal.getTime();
                                cal.clear();
                                caldroidFragment.setBackgroundDrawableForDate(bkg, dates);
                                counter++;
                            }
                            ;
                            caldroidFragment.refreshView();

                            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
                            myTask.execute("graph4d2nnight");
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
        else{
            Calendar cal = Calendar.getInstance();
            // Without day/night, the four seeds repeat every six days in ColorWorkDay, and two
            // days between blocks keep their colour.
            for (int i = -18; i < DaysCount; i=i+6) {
                cal.setTime(ArrDate.get(0));
                cal.add(Calendar.DAY_OF_MONTH, i);
                Date dates = cal.getTime();
                cal.clear();
                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                cal.setTime(ArrDate.get(1));
                cal.add(Calendar.DAY_OF_MONTH, i);
                dates = cal.getTime();
                cal.clear();
                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                cal.setTime(ArrDate.get(2));
                cal.add(Calendar.DAY_OF_MONTH, i);
                dates = cal.getTime();
                cal.clear();
                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                cal.setTime(ArrDate.get(3));
                cal.add(Calendar.DAY_OF_MONTH, i);
                dates = cal.getTime();
                cal.clear();
                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);

            }
            caldroidFragment.refreshView();

            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
        myTask.execute("graph42");}

    }

    /**
     * Needs two adjacent taps, but paints only from ArrDate.get(0). Each six-day step gives i and
     * i + 1 ColorWorkDay, i + 2 and i + 3 gray, and leaves i + 4 and i + 5 unchanged. If the
     * second tap is the day before the first, it falls on the unchanged i + 5 of the previous step
     * and is coloured only by the first-tap painting, if at all.
     */
    public void DoGraphTwoDayTwoNightTwoHoliday(final Date date){
        {if ((!ArrDate.contains(date))){ArrDate.add(date);} }

        if((ArrDate.size()==1)) {
            Calendar cal = Calendar.getInstance();
            Date dates;
            cal.setTime(date);
            dates = cal.getTime();
            caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay, dates);
            caldroidFragment.refreshView(); return;
        }
        if((Math.abs(ArrDate.get(1).getTime() - ArrDate.get(0).getTime()))>86400000L){ArrDate.clear(); setCustomCal(); return;}
        // A third or later tap is stored and returns here without repainting.
        if(ArrDate.size()>2) {return;}

            Calendar cal = Calendar.getInstance();
        int color = getResources().getColor(R.color.gray);
        ColorDrawable holiday = new ColorDrawable(color);


            // Offsets -18, -12, ..., 1194 from the first seed; the last gray day sits at 1197.
            for (int i = -18; i < DaysCount; i=i+6) {
                /*1 work*/cal.setTime(ArrDate.get(0));                cal.add(Calendar.DAY_OF_MONTH, i);
                Date dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                /*2 work*/cal.setTime(ArrDate.get(0));                cal.add(Calendar.DAY_OF_MONTH, i+1);
                dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                /*3 hol */cal.setTime(ArrDate.get(0));cal.add(Calendar.DAY_OF_MONTH, i+2);
                dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(holiday,dates);
                /*4 hol */cal.setTime(ArrDate.get(0));cal.add(Calendar.DAY_OF_MONTH, i+3);
                dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(holiday,dates);

            }
            caldroidFragment.refreshView();

            MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
            myTask.execute("graph2d2nhh");

    }

    /**
     * Same anchoring as the previous method on an eight-day cycle: i and i + 1 get ColorWorkDay, i
     * + 2 and i + 3 gray, and i + 4 to i + 7 are unchanged. The second tap only has to pass the
     * adjacency check.
     */
    public void DoGraphTwoDayTwoNightFourHoliday(final Date date){
        {if ((!ArrDate.contains(date))){ArrDate.add(date);} }

        if((ArrDate.size()==1)) {
            Calendar cal = Calendar.getInstance();
            Date dates;
            cal.setTime(date);
            dates = cal.getTime();
            caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay, dates);
            caldroidFragment.refreshView(); return;
        }
        if((Math.abs(ArrDate.get(1).getTime() - ArrDate.get(0).getTime()))>86400000L){ArrDate.clear(); setCustomCal(); return;}
        if(ArrDate.size()>2) {return;}


        Calendar cal = Calendar.getInstance();
        int color = getResources().getColor(R.color.gray);
        ColorDrawable holiday = new ColorDrawable(color);

        // Offsets -16, -8, ..., 1192 from ArrDate.get(0).
        for (int i = -16; i < DaysCount; i=i+8) {
                /*1 work*/cal.setTime(ArrDate.get(0));                cal.add(Calendar.DAY_OF_MONTH, i);
                Date dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                /*2 work*/cal.setTime(ArrDate.get(0));                cal.add(Calendar.DAY_OF_MONTH, i+1);
                dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);
                /*3 holi*/cal.setTime(ArrDate.get(0));cal.add(Calendar.DAY_OF_MONTH, i+2);
                dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(holiday,dates);
                /*4 holi*/cal.setTime(ArrDate.get(0));cal.add(Calendar.DAY_OF_MONTH, i+3);
                dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(holiday,dates);

        }
        caldroidFragment.refreshView();

        MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
        myTask.execute("graph2d2n4h");

    }

    /**
     * Eight-day cycle anchored on the first tap, after the second tap passes the adjacency check.
     * Each step paints i and i + 1 with ColorWorkDay, leaves i + 2 unchanged, paints i + 3 and i +
     * 4 gray, and leaves i + 5 to i + 7 unchanged. For example, with the seed as day 0: days 0 and
     * 1 work, 3 and 4 gray, then day 8 starts again.
     */
    public void DoGraph2d1h2n3h(final Date date){{if ((!ArrDate.contains(date))){ArrDate.add(date);} }

        if((ArrDate.size()==1)) {
            Calendar cal = Calendar.getInstance();
            Date dates;
            cal.setTime(date);
            dates = cal.getTime();
            caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay, dates);
            caldroidFragment.refreshView(); return;
        }
        // The second seed's only role is this check; painting uses the first seed alone.
        if((Math.abs(ArrDate.get(1).getTime() - ArrDate.get(0).getTime()))>86400000L){ArrDate.clear(); setCustomCal(); return;}
        if(ArrDate.size()>2) {return;}


        Calendar cal = Calendar.getInstance();
        int color = getResources().getColor(R.color.gray);
        ColorDrawable holiday = new ColorDrawable(color);


        // Offsets -16, -8, ..., 1192; the gray day at i + 4 reaches 1196.
        for (int i = -16; i < DaysCount; i=i+8) {
            cal.setTime(ArrDate.get(0));                cal.add(Calendar.DAY_OF_MONTH, i);
            Date dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);

            cal.setTime(ArrDate.get(0));                cal.add(Calendar.DAY_OF_MONTH, i+1);
            dates = cal.getTime();               cal.clear();                caldroidFragment.setBackgroundDrawableForDate(ColorWorkDay,dates);

            cal.setTime(ArrDate.get(0));                cal.add(Calendar.DAY_OF_MONTH, i+3);
            dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(holiday,dates);

            cal.setTime(ArrDate.get(0));                cal.add(Calendar.DAY_OF_MONTH, i + 4);
            dates = cal.getTime();                cal.clear();                caldroidFragment.setBackgroundDrawableForDate(holiday,dates);
        }
        caldroidFragment.refreshView();

        MyTask myTask = new MyTask(CaldroidSampleActivity.this, caldroidFragment, dbSQL, ArrDate, DaysCount, CaldroidSampleActivity.this, ColorWorkDay);
        myTask.execute("graph2d1h2n3h");

    }

    /* Notification + button */
    /*---------------------------------------------------------------------------------------------------------------------*/

    AlarmManager alarm_manager;
    /**
     * Broadcast PendingIntent built in onCreate; set_notification_alarm and
     * cancel_notification_alarm both act on this one object, so it must be assigned before either
     * is called.
     */
    PendingIntent pending_intent;

    /**
     * Intent that reopens this activity, clearing activities above it, and can be started from
     * outside an activity context. Request code 0 keeps it distinct from the action intent below,
     * so FLAG_UPDATE_CURRENT on one does not replace the other.
     */
    private PendingIntent getAlarmInfoPendingIntent() {
        Intent alarmInfoIntent = new Intent(this, CaldroidSampleActivity.class);
        alarmInfoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        return PendingIntent.getActivity(this, 0, alarmInfoIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Same target and flags as the info intent, but request code 1 makes the platform treat it as
     * a separate PendingIntent.
     */
    private PendingIntent getAlarmActionPendingIntent() {
        Intent alarmActionIntent = new Intent(this, CaldroidSampleActivity.class);
        alarmActionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        return PendingIntent.getActivity(this, 1, alarmActionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Registers the channel with id "Notification" on API 26 and above, where notifications need a
     * channel; older versions skip it. Calling it again with the same id on every onCreate does
     * not create a second channel.
     */
    private void notification_channel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notification_channel =
                    new NotificationChannel("Notification", getString(R.string.app_name),
                            NotificationManager.IMPORTANCE_DEFAULT);
            notification_channel.setDescription(getString(R.string.app_name));
            NotificationManager notification_manager =
                    getSystemService(NotificationManager.class);
            notification_manager.createNotificationChannel(notification_channel);
        }
    }
    /**
     * Cancels any earlier registration of pending_intent, then schedules it again. On API 23 and
     * above the alarm repeats every interval_millis with its first trigger at the current time, so
     * a broadcast is due almost immediately. wakeup_time is used only by the exact one-shot calls
     * in the lower branches.
     */
    public void set_notification_alarm(long interval_millis) {
        long wakeup_time = System.currentTimeMillis() + interval_millis;
        // Cancelling first keeps repeated onCreate calls from adding a second schedule for the
        // same PendingIntent.
        alarm_manager.cancel(pending_intent);
        // Start service every interval
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // RTC_WAKEUP uses wall-clock time and wakes the device. Since API 19, repeating alarms
            // are delivered inexactly, so the broadcast may arrive somewhat after each 24-hour
            // mark.
            alarm_manager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis(),
                    interval_millis,
                    pending_intent);
        }
        else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            alarm_manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, wakeup_time, pending_intent);
        else
            alarm_manager.setExact(AlarmManager.RTC_WAKEUP, wakeup_time, pending_intent);
    }

    /**
     * Removes the schedule for pending_intent; alarm_manager and pending_intent must already be
     * set by onCreate.
     */
    public void cancel_notification_alarm() {
        alarm_manager.cancel(pending_intent);
    }
    /*---------------------------------------------------------------------------------------------------------------------*/

    private BannerAdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Before the first layout the container width is 0, so the screen width is used instead.
        int adWidthPixels = findViewById(R.id.ad_container_view).getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = displayMetrics.widthPixels;
        }
        float density = displayMetrics.density;
        // Converts pixels to density-independent units, which stickySize expects. For example,
        // 1080 px at density 2.75 gives 392.7, rounded to 393.
        int adWidth = Math.round(adWidthPixels / density);
        return BannerAdSize.stickySize(this, adWidth);
    }

    /**
     * Configures the container view with size, unit id and event listener, then starts loading.
     * The same view is returned and stored in mBannerAd, so the load callback can reach it.
     */
    private BannerAdView loadBannerAd(BannerAdSize adSize) {
        BannerAdView adView = findViewById(R.id.ad_container_view);
        adView.setAdSize(adSize);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        adView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // If the activity was destroyed while the ad was loading, the banner is destroyed
                // as soon as loading finishes.
                if (isDestroyed() && mBannerAd != null) {
                    mBannerAd.destroy();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onReturnedToApplication() {

            }

            @Override
            public void onImpression(@Nullable ImpressionData impressionData) {

            }
        });
        // A request with no extra targeting; loading is asynchronous and reports back through the
        // listener above.
        AdRequest adRequest = new AdRequest.Builder().build();
// Load an ad.
        adView.loadAd(adRequest);
        return adView;
    }

}
