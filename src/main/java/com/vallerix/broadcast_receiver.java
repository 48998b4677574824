/*
 * Handles an incoming broadcast by optionally posting a reminder notification and optionally
 * scheduling a system alarm clock, each gated by its own boolean preference. Both read the
 * preferences file named by CaldroidSampleActivity's constants, which is the only state shared
 * with the rest of the app. The notification goes out only when it is enabled, permission is
 * granted and the database lookup for tomorrow's date finds a row. The alarm branch turns the
 * saved hour and minute into the next future instant and registers it, so firing launches
 * AlarmActivity.
 */
package com.vallerix;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.Calendar;

public class broadcast_receiver extends BroadcastReceiver {
    /**
     * Created only when the notification branch runs.
     */
    ControlSQL dbSQL;
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent Intentclick = new Intent(context, CaldroidSampleActivity.class);//definisanje Activity-a za prelazak na uranjenje klikom na notification
        Intentclick.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with an immutable intent; tapping the notification opens
        // CaldroidSampleActivity and clears activities above it.
        final PendingIntent pendingClickIntent = PendingIntent.getActivity(context, 0, Intentclick, PendingIntent.FLAG_IMMUTABLE);
        //definisanje notification-a
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Notification")
                .setContentIntent(pendingClickIntent)
                .setSmallIcon(R.drawable.ic_stat_construction)
                .setContentTitle(context.getResources().getString(R.string.Reminder))
                .setContentText(context.getResources().getString(R.string.NotificationReminder))
                .setAutoCancel(true);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Without notification permission only the reminder is skipped; the alarm clock needs none.
        boolean mayNotify = ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
        SharedPreferences mSettings = context.getSharedPreferences(CaldroidSampleActivity.APP_PREFERENCES,
                Context.MODE_PRIVATE);
        // Both flags default to false, so nothing happens until the settings have been stored as
        // true.
        boolean Notifications=mSettings.getBoolean(CaldroidSampleActivity.APP_PREFERENCES_ENABLENOTIFICATIONS, false);
        boolean Alarm=mSettings.getBoolean(CaldroidSampleActivity.APP_PREFERENCES_ENABLEALARM, false);
        if(Notifications && mayNotify){
            dbSQL = new ControlSQL(context);
            Calendar cal = Calendar.getInstance();
            cal.setTime(Calendar.getInstance().getTime());
            // Moving to the next day and zeroing the time fields gives tomorrow at 00:00:00.000,
            // so every broadcast on the same day builds the same key string.
            cal.add(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            String data = String.valueOf(cal.getTimeInMillis());
            // Id 200 is fixed, so a repeat post replaces the earlier reminder instead of stacking.
            if( dbSQL.GetId(data,1)>0)
                notificationManager.notify(200, builder.build());
        }
        if(Alarm){
            //postavljanje alarma na sacuvano vreme
            int AlarmHour=mSettings.getInt(CaldroidSampleActivity.APP_PREFERENCES_TIMEALARM_HOUR, 8);
            int AlarmMin=mSettings.getInt(CaldroidSampleActivity.APP_PREFERENCES_TIMEALARM_MINUTE, 0);
            // The next saved hour and minute, today or else tomorrow; 8:00 when nothing is saved.
            Calendar cal = Calendar.getInstance();
            cal.setTime(Calendar.getInstance().getTime());
            cal.set(Calendar.MINUTE, AlarmMin);
            cal.set(Calendar.HOUR_OF_DAY, AlarmHour);
            // Example: saved 8:00 and now 9:30, so today's 8:00 has passed and the alarm moves to
            // tomorrow's 8:00.
            if (cal.getTimeInMillis() <= System.currentTimeMillis()) cal.add(Calendar.DATE, 1);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(cal.getTimeInMillis(), getAlarmInfoPendingIntent(context));
            // The info intent is what the system opens when the user taps the upcoming alarm; the
            // action intent runs when it fires.
            alarmManager.setAlarmClock(alarmClockInfo, getAlarmActionPendingIntent(context));
        }
    }
    private PendingIntent getAlarmInfoPendingIntent(Context context) {
        Intent alarmInfoIntent = new Intent(context, CaldroidSampleActivity.class);
        alarmInfoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(context, 0, alarmInfoIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
    //PendingIntent koji otvara AlarmActivity kada alarm zazvoni
    private PendingIntent getAlarmActionPendingIntent(Context context) {
        Intent alarmIntent = new Intent(context, AlarmActivity.class);
        alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 1 keeps this PendingIntent distinct from the request-code-0 ones for
        // CaldroidSampleActivity.
        return PendingIntent.getActivity(context, 1, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
