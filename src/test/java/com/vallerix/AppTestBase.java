package com.vallerix;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CalendarHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Calendar;
import java.util.Date;

/** Drives the real main screen as a user would: taps, long presses, dialogs and restarts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    ActivityController<CaldroidSampleActivity> controller;
    CaldroidSampleActivity activity;

    @Before
    public void runTasksInOrder() {
        // Each AsyncTask's background part runs at once; its result arrives when the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void closeScreen() {
        if (controller != null) controller.pause().stop().destroy();
    }

    void start() {
        controller = Robolectric.buildActivity(CaldroidSampleActivity.class).setup();
        activity = controller.get();
        idle();
    }

    void restart() {
        controller.pause().stop().destroy();
        start();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    CaldroidFragment calendar() {
        return (CaldroidFragment) activity.getSupportFragmentManager().findFragmentById(R.id.calendar1);
    }

    /** Local midnight, the form of the days that the calendar hands over, `days` from today. */
    static Date day(int days) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.DATE, days);
        return cal.getTime();
    }

    void tap(Date date) {
        calendar().getCaldroidListener().onSelectDate(date, null);
        idle();
    }

    /** Two adjacent taps: the default 2-2 pattern from that day. */
    void layTwoTwo(int first) {
        tap(day(first));
        tap(day(first + 1));
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Opens the long-press menu on a day and chooses item `item`. */
    void longPress(Date date, int item) {
        calendar().getCaldroidListener().onLongClickDate(date, null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    static void answer(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        idle();
    }

    /** The calendar colour of a day, 0 when it has none. */
    int background(Date date) {
        Drawable drawable = calendar().getBackgroundForDateTimeMap().get(CalendarHelper.convertDateToDateTime(date));
        return drawable instanceof ColorDrawable ? ((ColorDrawable) drawable).getColor() : 0;
    }

    int color(int id) {
        return activity.getColor(id);
    }

    /** The last stored mode of a day in a schedule, null when it is not stored. */
    String stored(Date date, int graph) {
        String mode = null;
        try (Cursor c = activity.dbSQL.getFullTable(graph)) {
            while (c.moveToNext()) {
                if (c.getString(1).equals(String.valueOf(date.getTime()))) mode = c.getString(2);
            }
        }
        return mode;
    }

    String pref(String key) {
        return activity.getSharedPreferences(CaldroidSampleActivity.APP_PREFERENCES, 0).getAll().get(key) + "";
    }

    boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
