package vpn.client.receiver;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppPreferences;
import unnamed.NotificationHelper;

/**
 * Follows the app: a day after it goes to the background the retention notification shows (with
 * the rate button while the app is not rated); coming back to the foreground cancels both.
 */
public class AlarmReceiver extends BroadcastReceiver {
    static final long RETENTION_DELAY = AlarmManager.INTERVAL_DAY;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationHelper.showRetentionNotification(context, !AppPreferences.getInstance(context).isRated(), null);
    }

    public static void onAppBackground(Context context) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + RETENTION_DELAY, pending(context));
    }

    public static void onAppForeground(Context context) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pending(context));
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(123321);
    }

    private static PendingIntent pending(Context context) {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
