/*
 * Schedules, cancels and posts local notifications. setNotification packs an id, title, text and
 * icon flag into an intent aimed at MonkeyGame.NotificationPublisher and gives it to AlarmManager
 * as a broadcast that fires after a delay. cancelNotification finds that pending broadcast again
 * by id and target class. buildAndNotify is static and needs only a Context, so it can read the
 * same extras back and post the notification without the activity. The instance methods fetch the
 * Activity from BBAndroidGame.AndroidGame() on every call.
 */
package com.valritor.crosswords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

class LocalNotificationManager {

    /**
     * The delay is the sum of all four parts from now; for example days=1, hours=2 gives
     * 86,400,000 + 7,200,000 = 93,600,000 ms. AlarmManager.RTC does not wake a sleeping device, so
     * the alarm fires once the device is next awake.
     */
    public void setNotification(int id, int days, int hours, int minutes, int seconds, String title, String message, boolean separateSmallIcon)
    {
        BBAndroidGame game = BBAndroidGame.AndroidGame();
        Activity activity = game.GetActivity();

        Intent intent = new Intent(activity, MonkeyGame.NotificationPublisher.class);

        intent.putExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_ID, id);
        intent.putExtra(MonkeyGame.NotificationPublisher.USE_SEPARATE_SMALL_ICON, separateSmallIcon);

        intent.putExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_TITLE, title);
        intent.putExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_TEXT, message);

        // Setup the time
        long futureInMillis = System.currentTimeMillis() + ((DateUtils.DAY_IN_MILLIS * days) + (DateUtils.HOUR_IN_MILLIS * hours) + (DateUtils.MINUTE_IN_MILLIS * minutes) + (DateUtils.SECOND_IN_MILLIS * seconds));

        // The id doubles as the request code, and intent matching ignores extras, so scheduling
        // the same id again cancels the earlier pending broadcast and replaces its title and text.
        int flags = PendingIntent.FLAG_CANCEL_CURRENT;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, id, intent, flags);

        // Start the reminders
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, futureInMillis, pendingIntent);
    }

    /**
     * The rebuilt intent has the same target class and request code as in setNotification, so it
     * matches the scheduled broadcast even without extras.
     */
    public void cancelNotification(int id)
    {
        BBAndroidGame game = BBAndroidGame.AndroidGame();
        Activity activity = game.GetActivity();

        Intent intent = new Intent(activity, MonkeyGame.NotificationPublisher.class);

        // FLAG_NO_CREATE returns null when nothing is scheduled for this id, so no pending intent
        // is created just to be cancelled.
        int flags = PendingIntent.FLAG_NO_CREATE;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, id, intent, flags);

        if (pendingIntent != null)
        {
            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);

            // Cancelling the PendingIntent itself makes later FLAG_NO_CREATE lookups for this id
            // return null.
            pendingIntent.cancel();
        }
    }

    /**
     * Clears every notification this app has on screen; alarms not yet fired stay scheduled.
     */
    public void removeDeliveredNotifications()
    {
        BBAndroidGame game = BBAndroidGame.AndroidGame();
        Activity activity = game.GetActivity();

        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * A ready Notification parcelable in the intent is posted as is; otherwise one is built from
     * the title, text and icon extras. A missing id extra falls back to 0.
     */
    public static void buildAndNotify(Context context, Intent intent)
    {
        int notificationId = intent.getIntExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_ID, 0);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;

        if (intent.hasExtra(MonkeyGame.NotificationPublisher.NOTIFICATION))
        {
            notification = intent.getParcelableExtra(MonkeyGame.NotificationPublisher.NOTIFICATION);
        }
        else
        {
            // Before Lollipop the launcher icon is always used; from Lollipop on, a missing flag
            // counts as true.
            boolean useSeparateSmallIcon = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP && intent.getBooleanExtra(MonkeyGame.NotificationPublisher.USE_SEPARATE_SMALL_ICON, true);

            int iconId = useSeparateSmallIcon ? R.mipmap.icon_notification : R.mipmap.ic_launcher;
            // Missing title or text extras become empty strings rather than null.
            String title = intent.getStringExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_TITLE) != null ? intent.getStringExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_TITLE) : "";
            String text = intent.getStringExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_TEXT) != null ? intent.getStringExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_TEXT) : "";

            Intent notificationIntent = new Intent(context, MonkeyGame.class);
            // Tapping the notification opens MonkeyGame; keying the request code by notificationId
            // gives each id its own content intent.
            PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            // Android O and later drop notifications without a channel, so the "default" channel
            // is created on first use.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && notificationManager.getNotificationChannel("default") == null)
                notificationManager.createNotificationChannel(new NotificationChannel("default", "Important notifications", NotificationManager.IMPORTANCE_DEFAULT));

            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(context, "default")
                            .setContentIntent(contentIntent)
                            .setWhen(System.currentTimeMillis())
                            .setAutoCancel(true)
                            .setContentTitle(title)
                            .setContentText(text)
                            .setSmallIcon(iconId);

            // The launcher icon becomes the large icon only when the small icon differs; any
            // failure is logged and the notification is still posted without it.
            if (useSeparateSmallIcon)
            {
                try {
                    Bitmap largeIcon = getBitmapFromDrawable(context.getResources().getDrawable(R.mipmap.ic_launcher));
                    notificationBuilder.setLargeIcon(largeIcon);
                }
                catch(Exception exception)
                {
                    Log.d("[Monkey]", "failed to set large icon");
                }
            }

            notification = notificationBuilder.build();
        }
        // Posting with an id already on screen replaces that notification.
        notificationManager.notify(notificationId, notification);
    }

    /**
     * Returns null for a null drawable; otherwise draws it into an ARGB bitmap at its intrinsic
     * size. Bitmap.createBitmap throws when that size is zero or negative, which the caller's
     * catch absorbs.
     */
    private static Bitmap getBitmapFromDrawable(Drawable drawable)
    {
        if (drawable == null)
        {
            return null;
        }

        // Create bitmap with the drawable's size.
        Bitmap bitmap = Bitmap.createBitmap(
            drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
            Bitmap.Config.ARGB_8888);

        // Render into the bitmap using the drawable's draw method.
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }
}
