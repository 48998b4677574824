/*
 * Checks the main screen on a first start and after a restart, using the AppTestBase helpers. The
 * first test reads the calendar fragment's month, year, first weekday and today's text colour,
 * then the introduction dialog and the default settings. The second test changes the pattern, the
 * spinner and two check boxes and lays days by tapping. It then restarts and expects all of these
 * to come back from preferences and the database, with no dialog and the buttons layout hidden.
 */
package com.vallerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CalendarHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

public class MainScreenTest extends AppTestBase {

    @Test
    public void firstStartShowsThisMonthFromMondayWithTodayRedTheIntroductionAndTheSettings() {
        start();
        CaldroidFragment calendar = calendar();
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0 while the fragment's getMonth counts from 1, hence the +1.
        assertEquals(now.get(Calendar.MONTH) + 1, calendar.getMonth());
        assertEquals(now.get(Calendar.YEAR), calendar.getYear());
        assertEquals(CaldroidFragment.MONDAY, calendar.getArguments().getInt("startDayOfWeek"));
        assertEquals(Integer.valueOf(R.color.red),
                calendar.getTextColorForDateTimeMap().get(CalendarHelper.convertDateToDateTime(day(0))));

        Dialog intro = ShadowDialog.getLatestDialog();
        assertTrue(intro.isShowing());
        // The dialog's content frame holds the introduction text as its first child.
        TextView text = (TextView) ((ViewGroup) intro.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.Introduction), text.getText().toString());
        assertTrue(shown(R.id.LayoutButtons));
        assertTrue(((RadioButton) activity.findViewById(R.id.g22)).isChecked());
    }

    @Test
    public void restartRestoresPatternColourAndBoxesWithoutResetting() {
        start();
        click(R.id.g33);
        tap(day(0));
        tap(day(1));
        // With 3-3 chosen, taps on today and the next two days lay that pattern. The assertions
        // after the restart expect day 6 of schedule 1 to be stored as "D" and painted yellow.
        tap(day(2));
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(1);
        idle();
        click(R.id.CheckboxHoliday);
        click(R.id.SetDayAndNight);
        // Clears the recorded dialogs so the null check after the restart only sees dialogs opened
        // by the new activity.
        ShadowDialog.reset();

        restart();
        assertTrue(((RadioButton) activity.findViewById(R.id.g33)).isChecked());
        assertEquals(1, ((Spinner) activity.findViewById(R.id.spinner)).getSelectedItemPosition());
        assertTrue(((CheckBox) activity.findViewById(R.id.CheckboxHoliday)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.SetDayAndNight)).isChecked());
        // pref turns the stored value into text, so "33" matches whatever type the counter was
        // saved with.
        assertEquals("33", pref(CaldroidSampleActivity.APP_PREFERENCES_COUNTER));
        assertEquals("D", stored(day(6), 1));
        assertEquals(color(R.color.yellow), background(day(6)));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(shown(R.id.LayoutButtons));
    }
}
