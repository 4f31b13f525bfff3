/*
 * Foreground service that keeps an ongoing notification with a custom widget layout of four
 * buttons. Each button holds a PendingIntent that restarts this same service with its own action.
 * onStartCommand maps that action to a method that opens MainActivity with a matching boolean
 * extra, then asks system dialogs to close. onCreate builds the notification once per service
 * instance, and later taps reach only onStartCommand.
 */
package vpn.client.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;


import vpn.client.R;
import vpn.client.activity.MainActivity;

public class NotificationWidgetService extends Service {
    /**
     * Passed to startForeground; posting again with the same id replaces this notification instead
     * of adding a second one.
     */
    private final int notificationId = 819512;
    /**
     * The same id is used to create the channel and to build the notification; on API 26 and up
     * the notification needs an existing channel with this id.
     */
    private final String channelId = "vpn_secure_widget";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky service restarted by the system can receive a null intent, so this just keeps
        // the service running without doing anything.
        if (intent == null || intent.getAction() == null) {
            return START_STICKY;
        }

        try {
            // Action strings not listed here, "action_open_vpn" among them, fall through and do
            // nothing.
            switch (intent.getAction()) {
                case "action_vpn_server":
                    openVpnServer();
                    break;
                case "action_wifi_protection":
                    openWifiProtection();
                    break;
                case "action_wifi_booster":
                    openWifiBooster();
                    break;
                case "action_check_ip":
                    openCheckIp();
                    break;
            }
        } catch (Exception e) {
            // Any failure while starting the activity is printed and swallowed, so the service
            // keeps running and still returns START_STICKY.
            e.printStackTrace();
        }

        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can start this service but cannot bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per instance, so the widget notification is built only when the service is
        // first created.
        startWidgetForeground();
    }

    private void startWidgetForeground() {
        // The channel has to exist before startForeground posts the notification that uses it.
        createWidgetChannel();

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_open_vpn");
        filter.addAction("action_vpn_server");
        filter.addAction("action_wifi_booster");
        filter.addAction("action_wifi_protection");
        filter.addAction("action_check_ip");

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channelId);
        // small icon resource
        builder.setSmallIcon(2131689472).setColor(Color.WHITE).setOngoing(true).setAutoCancel(false);

        RemoteViews widget = new RemoteViews(getPackageName(), R.layout.widget_layout);

        Intent actionServer = new Intent(getApplicationContext(), NotificationWidgetService.class);
        actionServer.setAction("action_vpn_server");
        // All four PendingIntents use request code 0 and FLAG_UPDATE_CURRENT. Their actions
        // differ, so Android treats them as separate intents, and one button's intent does not
        // overwrite another's.
        widget.setOnClickPendingIntent(R.id.btn_vpn_server, PendingIntent.getService(this, 0, actionServer, PendingIntent.FLAG_UPDATE_CURRENT));

        Intent actionBooster = new Intent(getApplicationContext(), NotificationWidgetService.class);
        actionBooster.setAction("action_wifi_booster");
        widget.setOnClickPendingIntent(R.id.btn_wifi_booster, PendingIntent.getService(this, 0, actionBooster, PendingIntent.FLAG_UPDATE_CURRENT));

        Intent actionProtection = new Intent(getApplicationContext(), NotificationWidgetService.class);
        actionProtection.setAction("action_wifi_protection");
        widget.setOnClickPendingIntent(R.id.btn_wifi_protection, PendingIntent.getService(this, 0, actionProtection, PendingIntent.FLAG_UPDATE_CURRENT));

        Intent actionCheckIp = new Intent(getApplicationContext(), NotificationWidgetService.class);
        actionCheckIp.setAction("action_check_ip");
        widget.setOnClickPendingIntent(R.id.btn_check_your_ip, PendingIntent.getService(this, 0, actionCheckIp, PendingIntent.FLAG_UPDATE_CURRENT));

        builder.setCustomContentView(widget);

        // Promotes the service to the foreground with the widget notification, which keeps it from
        // being stopped as a background service.
        startForeground(notificationId, builder.build());
    }

    private void createWidgetChannel() {
        // Notification channels exist only from API 26; on older versions the channel id given to
        // the builder is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = "Widget";
            String description = "";
            // High importance gives the notification a prominent place in the shade.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            channel.setDescription(description);

            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void openVpnServer() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK is required when starting an activity from a service. CLEAR_TOP with SINGLE_TOP
        // reuses a running MainActivity, which then gets the intent through onNewIntent instead of
        // being created again.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The extra key is the same string as the action and is set to true, so MainActivity can
        // tell which widget button was tapped.
        intent.putExtra("action_vpn_server", true);

        startActivity(intent);

        // Asks the system to close open system dialogs, such as the expanded notification shade,
        // so the opened screen is visible.
        sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    /**
     * Works the same way as openVpnServer but sets the wifi booster extra.
     */
    private void openWifiBooster() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("action_wifi_booster", true);

        startActivity(intent);

        sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    /**
     * Works the same way as openVpnServer but sets the wifi protection extra.
     */
    private void openWifiProtection() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("action_wifi_protection", true);

        startActivity(intent);

        sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    /**
     * Works the same way as openVpnServer but sets the check IP extra.
     */
    private void openCheckIp() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("action_check_ip", true);

        startActivity(intent);

        sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

}
