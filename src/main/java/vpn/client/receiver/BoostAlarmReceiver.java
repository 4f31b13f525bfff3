/*
 * Schedules a daily wake-up alarm that broadcasts back to this receiver, and on each firing posts
 * a high-importance notification whose tap reopens MainActivity with the auto_boost extra set to
 * true. scheduleAlarm must be called to arm the alarm. setRepeating keeps the alarm firing, so
 * onReceive only shows the notification and never reschedules.
 */
package vpn.client.receiver;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.Calendar;

import vpn.client.R;
import vpn.client.activity.MainActivity;

/**
 * The daily boost reminder: at the scheduled time a notification offers to boost the Wi-Fi and
 * opens the main screen with auto_boost.
 */
public class BoostAlarmReceiver extends BroadcastReceiver {
    /**
     * The channel is created with this ID on Android O and later, and the builder posts to the
     * same ID, so the two must stay equal.
     */
    static final String CHANNEL_ID = "channel_boost";
    /**
     * A fixed ID means each daily firing replaces the previous notification rather than stacking a
     * new one.
     */
    static final int NOTIFICATION_ID = 7001;

    /**
     * The requestCode identifies the PendingIntent. Calling again with the same code replaces the
     * earlier alarm, while a different code arms a second, separate one.
     */
    public static void scheduleAlarm(Context context, int requestCode, int hour, int minute) {
        Calendar first = Calendar.getInstance();
        first.set(Calendar.HOUR_OF_DAY, hour);
        first.set(Calendar.MINUTE, minute);
        first.set(Calendar.SECOND, 0);
        // Example: called at 09:30 with hour 8 and minute 0, today's 08:00 is already past, so the
        // first firing moves to 08:00 tomorrow. A time equal to now also moves. Milliseconds are
        // not cleared.
        if (first.getTimeInMillis() <= System.currentTimeMillis()) {
            first.add(Calendar.DATE, 1);
        }
        PendingIntent alarm = PendingIntent.getBroadcast(context, requestCode, new Intent(context, BoostAlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .setRepeating(AlarmManager.RTC_WAKEUP, first.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarm);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The system keeps an existing channel with the same ID, so creating it on every
            // firing does not reset the user's channel settings.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "boost", NotificationManager.IMPORTANCE_HIGH));
        }
        // NEW_TASK is needed because the activity is launched from a non-activity context.
        // SINGLE_TOP with CLEAR_TOP reuses a running MainActivity instead of stacking a second
        // copy.
        Intent open = new Intent(context, MainActivity.class).putExtra("auto_boost", true)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(2131689472)
                .setContentTitle(context.getString(R.string.boost_notification_title))
                .setContentText(context.getString(R.string.boost_notification_text))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 1, open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
