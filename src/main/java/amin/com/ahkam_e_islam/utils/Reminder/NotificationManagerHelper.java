/*
 * Posts and removes a notification that stays in the shade, built from a custom layout whose
 * add-reminder area, button and body all open ReminderHomeActivity. The static
 * mNotificationManager is reassigned on every call. The fixed STICKY_NOTIFICATION_ID lets a repeat
 * call replace the notification already shown and lets cancelNotification remove it.
 */
package amin.com.ahkam_e_islam.utils.Reminder;

import amin.com.ahkam_e_islam.R;
import amin.com.ahkam_e_islam.view.reminder.ReminderHomeActivity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

public class NotificationManagerHelper {
    public static NotificationManager mNotificationManager;
    public static final int STICKY_NOTIFICATION_ID = 111101;

    public static void sendStickyNotification(Context context) {

        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.layout_notification_sticky);
        contentView.setImageViewResource(R.id.image, R.drawable.ic_timer_green_50);

        Intent addReminderIntent = new Intent(context, ReminderHomeActivity.class);

        // All three PendingIntents use request code 0 and equal intents with no extras, so Android
        // hands back the same PendingIntent each time.
        PendingIntent addReminderPendingIntent = PendingIntent.getActivity(context, 0, addReminderIntent, 0);

        Intent layoutIntent = new Intent(context, ReminderHomeActivity.class);
        PendingIntent layoutPendingIntent = PendingIntent.getActivity(context, 0, layoutIntent, 0);
        contentView.setOnClickPendingIntent(R.id.add_reminderLayout, layoutPendingIntent);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_timer_green_50)
                .setContent(contentView);

        Notification notification = mBuilder.build();
        contentView.setOnClickPendingIntent(R.id.imageButtonAddReminderStickyNotification, addReminderPendingIntent);

        Intent notificationIntent = new Intent(context, ReminderHomeActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
        notification.contentIntent = contentIntent;
        // FLAG_NO_CLEAR keeps the notification through a clear-all, so only a cancel removes it.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        mNotificationManager.notify(STICKY_NOTIFICATION_ID, notification);
        Log.d("WardLog", "onClick: Send btn clicked");
    }

    public static void cancelNotification(Context context, int notificationID) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling an id that is not showing does nothing.
        mNotificationManager.cancel(notificationID);
    }
}
