package com.lanletec.stock.manager.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

/**
 * Schedules AlarmReceiver: the daily notification (1111) and the reminders 24 hours (1124) and
 * 3 hours (1103) from now. The receiver reads the code from the extra REQUEST_CODE_ALARM_NAME.
 * Setting an alarm again replaces the earlier one with the same code.
 */
public class AlarmUtil {

    static final String REQUEST_CODE_ALARM_NAME = "REQUEST_CODE_ALARM_NAME";
    static final int REQUEST_CODE_NOTIFICATION = 1111;
    static final int REQUEST_CODE_REMIND_3_HOUR = 1103;
    static final int REQUEST_CODE_REMIND_24_HOUR = 1124;
    /**
     * The daily notification comes at this hour of the day.
     */
    private static final int NOTIFICATION_HOUR = 9;

    public static void setAllAlarm(Context context) {
        setAlarmNotification(context);
        remind24(context);
        remind3hour(context);
    }

    /**
     * The next NOTIFICATION_HOUR o'clock, today if it is still ahead, else tomorrow.
     */
    public static void setAlarmNotification(Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, NOTIFICATION_HOUR);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        setAlarm(context, REQUEST_CODE_NOTIFICATION, calendar.getTimeInMillis());
    }

    public static void remind24(Context context) {
        setAlarm(context, REQUEST_CODE_REMIND_24_HOUR, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
    }

    public static void remind3hour(Context context) {
        setAlarm(context, REQUEST_CODE_REMIND_3_HOUR, System.currentTimeMillis() + 3 * AlarmManager.INTERVAL_HOUR);
    }

    /**
     * Exact where the app may set exact alarms (always below Android 12), else inexact.
     */
    private static void setAlarm(Context context, int requestCode, long triggerAtMillis) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra(REQUEST_CODE_ALARM_NAME, requestCode);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        }
    }
}
