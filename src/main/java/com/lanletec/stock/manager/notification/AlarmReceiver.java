/*
 * Responds to alarm broadcasts by reading the request code from the intent and acting on it. The
 * notification code posts a single low-priority reminder notification that opens SplashActivity
 * when tapped. Separately, the 3-hour reminder code leads to an AlarmUtil.remind24 call, while the
 * 24-hour code leads to AlarmUtil.remind3hour plus AlarmUtil.setAlarmNotification. The fields
 * nBuilder, requestCode and notificationMsg are overwritten on each broadcast rather than carried
 * between them.
 */
package com.lanletec.stock.manager.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.view.SplashActivity;

public class AlarmReceiver extends BroadcastReceiver {
    public static final String NOTIFICATION_CHANNEL_ID = "com.example.appworld.basedemo";
    public static final String NOTIFICATION_CHANNEL_NAME = "StockManager";
    Notification.Builder nBuilder;
    int requestCode = 0;
    String notificationMsg = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without the extra yields 0, which is then compared against the AlarmUtil codes
        // like any other value.
        requestCode = intent.getIntExtra(AlarmUtil.REQUEST_CODE_ALARM_NAME, 0);
        Log.i("AlarmUtil request code", requestCode + "");

        if (requestCode == AlarmUtil.REQUEST_CODE_NOTIFICATION) {
            setNotification(context);
        }

        // This is checked on its own rather than as an else branch of the notification check
        // above, so posting a notification never keeps this rescheduling step from running.
        if (requestCode == AlarmUtil.REQUEST_CODE_REMIND_3_HOUR) {
            AlarmUtil.remind24(context);
        } else if (requestCode == AlarmUtil.REQUEST_CODE_REMIND_24_HOUR) {
            AlarmUtil.remind3hour(context);
            AlarmUtil.setAlarmNotification(context);
        }

    }

    //set notification
    private void setNotification(Context context) {
        notificationMsg = "Its time to manage Stock Inventory!";

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(context, SplashActivity.class);
        // The extra value 11104 matches the notification id passed to notify below.
        intent.putExtra("REQUEST_CODE_ALARM_NAME_ID", 11104);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE is added only from API 23, where it exists. With request code 0 and
        // FLAG_UPDATE_CURRENT, every post reuses one PendingIntent and refreshes its extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // From API 26 a notification must belong to a channel, so the channel is registered before
        // building. NotificationManager accepts re-creating a channel with an id that already
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            // Configure the notification channel.
            mChannel.setLightColor(Color.BLUE);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(mChannel);
            nBuilder = new Notification.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.notification)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(notificationMsg)
                    .setStyle(new Notification.BigTextStyle()
                            .bigText(notificationMsg))
                    .setPriority(Notification.PRIORITY_LOW)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        } else {
            // Before API 26 there are no channels, so the builder is created without an id, and
            // the remaining settings mirror the channel branch.
            nBuilder = new Notification.Builder(context)
                    .setSmallIcon(R.drawable.notification)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(notificationMsg)
                    .setStyle(new Notification.BigTextStyle()
                            .bigText(notificationMsg))
                    .setPriority(Notification.PRIORITY_LOW)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        }
        // A fixed id of 11104 means each new reminder replaces the previous one instead of
        // stacking.
        notificationManager.notify(11104, nBuilder.build());
    }


}
