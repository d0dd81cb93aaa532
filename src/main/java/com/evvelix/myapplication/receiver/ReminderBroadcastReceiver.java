/*
 * Posts a reminder notification each time this receiver gets a broadcast, using a title and body
 * from string resources. Tapping the notification opens SplashActivity. On Android 8.0 (API 26)
 * and later, it first registers a high-importance channel with lights and vibration and sends the
 * notification on that channel. Each notification id comes from the current time, so a new
 * reminder is added alongside earlier ones rather than replacing them.
 */
package com.evvelix.myapplication.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.evvelix.myapplication.Activity.SplashActivity;
import com.evvelix.myapplication.R;

public class ReminderBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String reminderText = context.getResources().getString(R.string.notification_string_1);


        // CLEAR_TOP together with SINGLE_TOP makes an existing SplashActivity come to the front,
        // with any activities above it removed. That instance gets the intent through onNewIntent
        // instead of being created again.
        Intent repeating_intent = new Intent(context, SplashActivity.class);
        repeating_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, repeating_intent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");

        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(context.getResources().getString(R.string.notification_string));
        builder.setAutoCancel(true);

        // The collapsed notification shows the text set by setContentText. BigTextStyle shows the
        // same text in full when the notification is expanded.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(reminderText);

        builder.setStyle(bigTextStyle);
        builder.setContentIntent(pendingIntent);

        builder.setContentText(reminderText);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();
            String NOTIFICATION_CHANNEL_ID = "10001";
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            // The odd positions are delays and the even positions are vibration lengths, in
            // milliseconds. This pattern starts after a 100 ms wait.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
            // A channel keeps its importance and vibration settings once it has been created.
            // Calling this again with the same id does not apply new values, so changes here only
            // reach fresh installs.
            notificationManager.createNotificationChannel(mChannel);
        }

        // The cast keeps only the low 32 bits of the millisecond clock.
        int notificationId = (int) System.currentTimeMillis();

        Notification notification = builder.build();

        notificationManager.notify(notificationId, notification);
    }
}
