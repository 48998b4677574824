/*
 * Tests the daily broadcast, the reminder notification, the alarm time picker and the two screens
 * they lead to. fireDailyBroadcast finds the scheduled alarm that repeats once a day and fires it.
 * Each test first sets toggles or lays days, then fires the broadcast and inspects the
 * notification manager, the alarm manager or the toast. Whether POST_NOTIFICATIONS is granted
 * decides if a reminder can be posted. AlarmActivity's private ringtone is read by reflection to
 * tell whether it is playing.
 */
package com.vallerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.timepicker.MaterialTimePicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

public class ReminderAlarmTest extends AppTestBase {

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
    }

    /** Delivers the daily broadcast that onCreate scheduled. */
    private void fireDailyBroadcast() {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            // 24 * 3600000 ms is 86,400,000 ms, one day; the L suffix keeps the product a long.
            // The first alarm with that interval is the one fired.
            if (alarm.interval == 24 * 3600000L) {
                alarms().fireAlarm(alarm);
                idle();
                return;
            }
        }
        throw new AssertionError("the daily broadcast is not scheduled");
    }

    private NotificationManager notifications() {
        return (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void theReminderIsPostedForAStoredTomorrowOnly() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        start();
        // start creates the channel "Notification" and names it after the app.
        assertEquals(activity.getString(R.string.app_name),
                notifications().getNotificationChannel("Notification").getName().toString());
        click(R.id.Notifications);
        fireDailyBroadcast();
        // Reminders are on but no day is stored for tomorrow, so the broadcast posts nothing.
        assertEquals(0, shadowOf(notifications()).size());

        tap(day(1));
        // Two adjacent taps from tomorrow lay the default pattern, so tomorrow now has a stored
        // day.
        tap(day(2));
        fireDailyBroadcast();
        // The reminder is read back by the id it was posted with.
        Notification reminder = shadowOf(notifications()).getNotification(200);
        assertEquals(activity.getString(R.string.NotificationReminder),
                reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The reminder's content intent opens the main screen.
        assertEquals(CaldroidSampleActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());

        notifications().cancelAll();
        // The second click turns reminders off again, so the next broadcast posts nothing even
        // though tomorrow is still stored.
        click(R.id.Notifications);
        fireDailyBroadcast();
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void thePickerSavesTheTimeAndTheReceiverSetsTheAlarmClockOpeningAlarmActivity() {
        // Sets the system clock format to 24-hour, so the typed hour 0 means midnight.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.TIME_12_24, "24");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        start();
        click(R.id.SetAlarm);
        MaterialTimePicker picker = (MaterialTimePicker) activity.getSupportFragmentManager().findFragmentByTag("TAG");
        View dialog = picker.getDialog().getWindow().getDecorView();
        // With no saved time, the picker opens at hour 12.
        assertEquals(12, picker.getHour());
        TextView title = dialog.findViewById(com.google.android.material.R.id.header_title);
        assertEquals(activity.getString(R.string.SetAlarm), title.getText().toString());
        // The mode button switches the picker from the clock face to text fields, so the hour and
        // minute can be typed.
        dialog.findViewById(com.google.android.material.R.id.material_timepicker_mode_button).performClick();
        idle();
        ((EditText) dialog.findViewById(com.google.android.material.R.id.material_hour_text_input)
                .findViewById(com.google.android.material.R.id.material_timepicker_edit_text)).setText("0");
        ((EditText) dialog.findViewById(com.google.android.material.R.id.material_minute_text_input)
                .findViewById(com.google.android.material.R.id.material_timepicker_edit_text)).setText("00");
        dialog.findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        idle();
        assertEquals("0", pref(CaldroidSampleActivity.APP_PREFERENCES_TIMEALARM_HOUR));
        assertEquals("0", pref(CaldroidSampleActivity.APP_PREFERENCES_TIMEALARM_MINUTE));
        // The toast joins hour and minute without zero padding, so 0:00 reads "0:0".
        assertEquals("Alarm to 0:0", ShadowToast.getTextOfLatestToast());

        click(R.id.Alarm);
        fireDailyBroadcast();
        // getNextAlarmClock returns the alarm set as an alarm clock, or null when there is none.
        AlarmManager.AlarmClockInfo clock = ((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextAlarmClock();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(clock.getTriggerTime());
        // 0:00 today has passed, so the alarm clock rings at 0:00 tomorrow.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(0, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            // Only the alarm-clock entry is checked; its pending intent must start AlarmActivity.
            if (alarm.getAlarmClockInfo() != null) {
                assertEquals(AlarmActivity.class.getName(),
                        shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
            }
        }
    }

    @Test
    public void withoutNotificationPermissionOnlyTheReminderIsSkipped() {
        start();
        tap(day(1));
        tap(day(2));
        click(R.id.Notifications);
        click(R.id.Alarm);
        fireDailyBroadcast();
        // Without the permission no notification appears, yet the alarm clock below is still set,
        // so the broadcast handles the two separately.
        assertEquals(0, shadowOf(notifications()).size());
        assertNotNull(((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextAlarmClock());
    }

    @Test
    public void alarmActivityRingsUntilItsButtonStopsAndClosesIt() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // The alarm stream gets a non-zero volume. A 60,000 ms media entry with no preparation
        // delay is registered for the default alarm URI, so the shadow player can prepare and play
        // it.
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<AlarmActivity> alarm = Robolectric.buildActivity(AlarmActivity.class).setup();
        AlarmActivity screen = alarm.get();
        assertTrue(ringtonePlaying(screen));
        // The button has to stop the sound and finish the activity; both are asserted next.
        screen.findViewById(R.id.buttonBack).performClick();
        assertFalse(ringtonePlaying(screen));
        assertTrue(screen.isFinishing());
    }

    private static boolean ringtonePlaying(AlarmActivity screen) {
        try {
            // The field is private, so it is made accessible before its isPlaying state is read.
            java.lang.reflect.Field field = AlarmActivity.class.getDeclaredField("ringtone");
            field.setAccessible(true);
            return ((android.media.Ringtone) field.get(screen)).isPlaying();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void reminderActivityShowsTheReminder() {
        ReminderActivity screen = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        // Each of the two strings must appear in exactly one view on the screen.
        for (int text : new int[]{R.string.Reminder, R.string.NotificationReminder}) {
            ArrayList<View> found = new ArrayList<>();
            screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(text), View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, found.size());
        }
    }
}
