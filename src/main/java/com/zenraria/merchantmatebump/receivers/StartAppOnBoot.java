/*
 * Broadcast receiver that starts the orders screen for every broadcast delivered to it, because
 * the intent's action is never read. It also offers a static helper that posts a notification;
 * tapping the notification opens the main screen. The helper builds the notification first. On
 * Android 8.0 and later it registers the channel and attaches it to the builder. It then posts the
 * notification under a fixed tag and the id the caller passes.
 */
package com.zenraria.merchantmatebump.receivers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zenraria.merchantmatebump.R;
import com.zenraria.merchantmatebump.utility.LogUtils;
import com.zenraria.merchantmatebump.view.main.MainActivity;
import com.zenraria.merchantmatebump.view.main.OrdersActivity;

import java.util.Objects;

public class StartAppOnBoot extends BroadcastReceiver {

    public static final String TAG_NOTIFICATION = "NOTIFICATION_MESSAGE";
    public static final int NOTIFICATION_ID = 111111;
    /**
     * Channel id used on API 26 and later. Creating a channel that already has this id on later
     * calls leaves the user's settings for it unchanged.
     */
    public static final String CHANNEL_ID = "channel_1111";
    private String TAG = StartAppOnBoot.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.logD(TAG, "StartAppOnBoot onReceive");
        Intent i = new Intent(context, OrdersActivity.class);
        // A receiver's context has no activity task, so starting an activity from it needs
        // NEW_TASK, or startActivity throws.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    public static void startActivityNotification(Context context, int notificationId, String title, String message) {
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent activityIntent = new Intent(context, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK makes a tap discard any existing task for the activity
        // and start MainActivity fresh as its root.
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse the same pending intent
        // and replace its contents, instead of creating a new one.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Auto-cancel removes the notification once it is tapped, and vibration and lights use the
        // system defaults. Before 8.0 the priority set here decides how prominent the notification
        // is; from 8.0 on, the channel's importance decides it.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(message).
                        setColor(context.getResources().getColor(R.color.colorPrimaryDark))
                        .setAutoCancel(true)
                        .setContentIntent(contentIntent)
                        .setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS)
                        .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT);


        // Channels exist only from API 26. On those versions the builder must carry the channel
        // id, or the notification is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // you must create a notification channel for API 26+
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Activity Opening Notification",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setDescription("Activity opening notification");
            mBuilder.setChannelId(CHANNEL_ID);
            // requireNonNull throws at once if the system returned no notification service,
            // instead of failing later.
            Objects.requireNonNull(mNotificationManager).createNotificationChannel(channel);
        }
        // The notification is keyed by TAG_NOTIFICATION plus the caller's id, so a later call with
        // the same id replaces the earlier notification.
        Objects.requireNonNull(mNotificationManager).notify(TAG_NOTIFICATION, notificationId, mBuilder.build());
    }
}
