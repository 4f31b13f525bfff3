/*
 * Posts a persistent notification built from a custom RemoteViews layout, with a message and an
 * optional rate button. Tapping it opens MainActivity. On API 26 and above, the method first
 * registers the channel it posts to.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import vpn.client.activity.MainActivity;

import vpn.client.R;

public class NotificationHelper {

    /**
     * The channel registration and the builder must use the same id, or on API 26 and above the
     * notification is not shown.
     */
    public static String channelId = "channel_retention";

    public static void showRetentionNotification(Context context, boolean showRateButton, String notifyText) {
        // Notification channels exist only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelId, "retention", importance);
            channel.setDescription("");
            // Register the channel with the system
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            // Registering an id that already exists creates no second channel, so repeated calls
            // keep a single channel.
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        // Ongoing with auto-cancel off means a tap does not remove the notification.
        builder.setSmallIcon(2131689472)
                .setColor(Color.WHITE)
                .setAutoCancel(false)
                .setOngoing(true);

        int customLayout = 2131558560;
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), customLayout);
        // A null or empty notifyText falls back to the built-in greeting.
        remoteViews.setTextViewText(R.id.message, TextUtils.isEmpty(notifyText) ? "Hi, How are you today? We miss you so much!" : notifyText);
        if (!showRateButton) {
            remoteViews.setViewVisibility(R.id.rate_btn, View.GONE);
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent on each call. CLEAR_TOP
        // and SINGLE_TOP bring an existing MainActivity forward instead of stacking a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        builder.setCustomContentView(remoteViews);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id makes each post replace the previous notification instead of adding
        // another.
        notificationManager.notify(123321, builder.build());
    }

}
