/*
 * Robolectric tests that drive the schedule calendar activity through taps, long presses, button
 * clicks and dialog answers, then check both the painted cell backgrounds and the rows the
 * activity stores per schedule id. Schedule id 1 is the one selected at start. Each test calls
 * start() first; restart() is used to show that what is painted comes back from the database
 * rather than from view state.
 */
package com.vallerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ScheduleTest extends AppTestBase {

    /**
     * Counts the days stored for one schedule id; try-with-resources closes the cursor even when
     * the count throws.
     */
    private int storedDays(int graph) {
        try (Cursor c = activity.dbSQL.getFullTable(graph)) {
            return c.getCount();
        }
    }

    private Spinner schedules() {
        return activity.findViewById(R.id.SpinnerGraph);
    }

    /**
     * idle() runs the queued selection callback, so the activity has switched schedules and
     * repainted before the next assertion.
     */
    private void choose(Spinner spinner, int position) {
        spinner.setSelection(position);
        idle();
    }

    @Test
    public void twoTwoPatternIsPaintedStoredAndComesBackAfterRestart() {
        start();
        layTwoTwo(0);
        int green = color(R.color.green);
        // A 2-2 pattern from day 0 alternates two work days and two free days in both directions:
        // 0,1 on, 2,3 off, 4,5 on, and backwards -4,-3 on.
        for (int d : new int[]{0, 1, 4, 5, 8, 9, -4, -3}) {
            assertEquals("day " + d, green, background(day(d)));
            assertEquals("day " + d, "D", stored(day(d), 1));
        }
        assertEquals(color(R.color.white), background(day(2)));
        assertNull(stored(day(2), 1));
        assertEquals("22", pref(CaldroidSampleActivity.APP_PREFERENCES_COUNTER));

        restart();
        assertEquals(green, background(day(4)));
        assertNotEquals(green, background(day(6)));

        // Reading the stored days closes the cursor that holds them.
        ArrayList<Cursor> read = new ArrayList<>();
        ControlSQL db = new ControlSQL(activity) {
            @Override
            public Cursor getFullTable(int graph) {
                read.add(super.getFullTable(graph));
                return read.get(0);
            }
        };
        // doInBackground is called directly, so the read runs synchronously on the test thread
        // with no executor involved.
        new MyTask(activity, calendar(), db, new ArrayList<>(), 10, activity, new ColorDrawable()).doInBackground("Show");
        assertTrue(read.get(0).isClosed());
    }

    @Test
    public void aSecondTapTwoDaysAwayResetsAndTheNextTapStartsAnew() {
        start();
        tap(day(0));
        assertEquals(color(R.color.green), background(day(0)));
        // A second pick two days after the first does not fit the pattern, so nothing is stored
        // and the first pick is cleared.
        tap(day(2));
        assertEquals(color(R.color.white), background(day(0)));
        assertEquals(0, storedDays(1));

        // A pattern laid from day 5 puts day 9 (5 + 4) back on a work day.
        layTwoTwo(5);
        assertEquals("D", stored(day(9), 1));
    }

    @Test
    public void dayAndNightAsksAndStoresDayAndNightBlocksOrCancelResets() {
        start();
        click(R.id.SetDayAndNight);
        click(R.id.g33);
        tap(day(0));
        tap(day(1));
        tap(day(2));
        // With the g33 pattern, three taps and a positive answer store D on days 0-2 and N on days
        // 6-8; day 3 stays empty.
        answer(DialogInterface.BUTTON_POSITIVE);
        for (int d = 0; d < 3; d++) {
            assertEquals("D", stored(day(d), 1));
            assertEquals(color(R.color.green), background(day(d)));
            assertEquals("N", stored(day(d + 6), 1));
            assertEquals(color(R.color.gray), background(day(d + 6)));
        }
        assertNull(stored(day(3), 1));

        click(R.id.customize_button);
        tap(day(0));
        tap(day(1));
        tap(day(2));
        // The neutral answer cancels: no days remain stored and the counter preference reads 22
        // again.
        answer(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(0, storedDays(1));
        assertEquals(color(R.color.white), background(day(0)));
        assertEquals("22", pref(CaldroidSampleActivity.APP_PREFERENCES_COUNTER));
    }

    @Test
    public void longPressAddsNightMarksAndDeletesDays() {
        start();
        layTwoTwo(0);
        // Long-press menu positions, as these assertions show them: 0 adds a work day, 1 deletes,
        // 2 adds a night, 3 stores a mark.
        longPress(day(2), 0);
        longPress(day(4), 2);
        longPress(day(3), 3);
        assertEquals(color(R.color.green), background(day(2)));
        assertEquals(color(R.color.gray), background(day(4)));
        assertEquals(color(R.color.orange), background(day(3)));
        assertEquals("D", stored(day(2), 1));
        assertEquals("N", stored(day(4), 1));
        assertEquals("Mark", stored(day(3), 1));

        restart();
        // The night shift stored later paints over the work day the pattern stored first.
        assertEquals(color(R.color.gray), background(day(4)));
        assertEquals(color(R.color.green), background(day(2)));
        assertEquals(color(R.color.orange), background(day(3)));

        // Deleting day 2 removes only that row; day 1 of the same pattern stays stored.
        longPress(day(2), 1);
        assertNull(stored(day(2), 1));
        assertEquals(color(R.color.white), background(day(2)));
        assertEquals("D", stored(day(1), 1));
    }

    @Test
    public void resetDeletesTheStoredDaysWhitensAndSavesTwoTwo() {
        start();
        // With g11 a single tap already stores days, unlike 2-2, which needs a second pick.
        click(R.id.g11);
        tap(day(0));
        assertEquals("11", pref(CaldroidSampleActivity.APP_PREFERENCES_COUNTER));
        assertTrue(storedDays(1) > 0);

        // The reset clears every stored day of schedule 1 and sets the counter back to 22.
        click(R.id.customize_button);
        assertEquals(0, storedDays(1));
        assertEquals(color(R.color.white), background(day(2)));
        assertEquals("22", pref(CaldroidSampleActivity.APP_PREFERENCES_COUNTER));
    }

    @Test
    public void schedulesAreAddedKeptApartAndDeleted() {
        start();
        layTwoTwo(0);
        ((EditText) activity.findViewById(R.id.editText1)).setText("");
        click(R.id.AddGraph);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.FillTheName)));
        assertEquals(1, schedules().getCount());

        ((EditText) activity.findViewById(R.id.editText1)).setText("Вторая");
        click(R.id.AddGraph);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.NewGraphAdded)));
        assertEquals("Вторая", schedules().getItemAtPosition(1));
        // The delete button stays hidden while the first schedule is selected; it appears only for
        // added ones.
        assertFalse(shown(R.id.DeleteGraph));

        choose(schedules(), 1);
        assertTrue(shown(R.id.DeleteGraph));
        assertEquals(color(R.color.white), background(day(0)));
        click(R.id.customize_button);
        layTwoTwo(1);
        // Days are stored under each schedule's own id, so a pattern laid in the second schedule
        // leaves schedule 1's rows untouched.
        int second = activity.dbSQL.GetIdGraph("Вторая");
        assertEquals("D", stored(day(2), second));
        assertNull(stored(day(2), 1));
        assertEquals("D", stored(day(0), 1));

        choose(schedules(), 0);
        assertEquals(color(R.color.green), background(day(0)));
        assertEquals(color(R.color.white), background(day(2)));
        assertFalse(shown(R.id.DeleteGraph));

        choose(schedules(), 1);
        click(R.id.DeleteGraph);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.DeletedGraph)));
        assertEquals(1, schedules().getCount());
        // Deleting the second schedule removes its stored days as well as its spinner entry.
        assertEquals(0, storedDays(second));
        assertFalse(shown(R.id.DeleteGraph));
        assertEquals("D", stored(day(0), 1));
    }

    @Test
    public void colourHolidaysAndTheSettingsRow() throws Exception {
        start();
        // The first pick of a 2-2 pattern is painted at once and stored only with the second pick.
        tap(day(2));
        // Long press with position 0 stores day 4 on its own, so it survives the repaint below.
        longPress(day(4), 0);
        assertEquals(color(R.color.green), background(day(2)));
        assertNull(stored(day(2), 1));

        Date holiday = new SimpleDateFormat("dd-MM-yyyy").parse("31-12-2025");
        click(R.id.CheckboxHoliday);
        assertEquals(color(R.color.pink), background(holiday));
        assertEquals("true", pref(CaldroidSampleActivity.APP_PREFERENCES_HOLIDAYS));
        // Unchecking repaints from the database: the unstored pick turns white, stored days stay.
        click(R.id.CheckboxHoliday);
        assertEquals(color(R.color.white), background(day(2)));
        assertEquals(color(R.color.green), background(day(4)));
        assertEquals("false", pref(CaldroidSampleActivity.APP_PREFERENCES_HOLIDAYS));

        // Position 1 of the colour spinner saves yellow and repaints stored work days in that
        // colour.
        choose(activity.findViewById(R.id.spinner), 1);
        assertEquals("yellow", pref(CaldroidSampleActivity.APP_PREFERENCES_COLOR));
        assertEquals(color(R.color.yellow), background(day(4)));

        Button settings = activity.findViewById(R.id.ButtonSettings);
        click(R.id.ButtonSettings);
        assertEquals(activity.getString(R.string.Hidden), settings.getText().toString());
        assertTrue(shown(R.id.LayoutButtons));
        // The second click hides the button row again and sets its layout height to 0.
        click(R.id.ButtonSettings);
        assertEquals(activity.getString(R.string.Settings), settings.getText().toString());
        assertFalse(shown(R.id.LayoutButtons));
        assertEquals(0, activity.findViewById(R.id.LayoutButtons).getLayoutParams().height);
    }
}
