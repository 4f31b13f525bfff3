/*
 * Exercises MainActivity and the receivers and services around it under Robolectric, with
 * StubServer supplying server data and a real OpenVPNService instance answering the bind call.
 * setUp starts the server and an EventRecorder, creates the service and maps its binder to the
 * START_SERVICE bind intent, and grants coarse location. tearDown resets the static state the
 * tests change. Most tests enter through open(), which waits for a List on the event bus. The
 * connect() helper turns a connect click into a running connection by answering the permission
 * request and passing service starts to the engine.
 */
package vpn.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import java.time.Duration;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.FeatureProgressActivity;
import vpn.client.EventRecorder;
import vpn.client.R;
import vpn.client.dialogs.VpnDialog;
import vpn.client.notification.NotificationWidgetService;
import vpn.client.receiver.BoostAlarmReceiver;
import vpn.client.service.MyMessagingService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private EventRecorder recorder;
    /**
     * Robolectric creates this service but never starts it; connect() passes start commands to it
     * by hand.
     */
    private OpenVPNService engine;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        recorder = new EventRecorder();
        engine = Robolectric.buildService(OpenVPNService.class).create().get();
        Intent bind = new Intent(app, OpenVPNService.class).setAction(OpenVPNService.START_SERVICE);
        // Any bindService call whose intent equals bind gets the engine's own binder, so the
        // activity talks to this instance.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, OpenVPNService.class), engine.onBind(bind));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        recorder.stop();
        server.stop();
        // The refused-detail test sets this static status code, so it is set back to 200 here for
        // the next test. The VPN state is reset for the same reason.
        StubServer.status = 200;
        VpnStatus.updateStateString("NOPROCESS", "", R.string.ovpn_state_noprocess, ConnectionStatus.LEVEL_NOTCONNECTED);
    }

    private MainActivity open(Intent intent) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Waiting for the first List event means the server list has been posted before the test
        // clicks anything. A null intent gives a plain launch.
        recorder.await(List.class);
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String nextScreen(Activity activity) {
        // Idles first so that navigation posted by the last action has run. Reading the started
        // intent also removes it from the shadow's queue.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private void connect(MainActivity main) {
        main.findViewById(R.id.connectButton).performClick();
        Intent permission = null;
        // The connect click starts an activity for result asynchronously, so this loop polls for
        // it up to 500 rounds, each an idle plus a 10 ms sleep.
        for (int i = 0; i < 500 && permission == null; i++) {
            ShadowLooper.idleMainLooper();
            org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
            if (asked != null) permission = asked.intent;
            else sleep();
        }
        // Answering RESULT_OK lets the activity go on and start OpenVPNService.
        shadowOf(main).receiveResult(permission, Activity.RESULT_OK, null);
        // Robolectric records started services without running them. Each start aimed at
        // OpenVPNService is therefore delivered to the engine here; starts of other services are
        // drained and dropped.
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
            if (start.getComponent() != null && start.getComponent().getClassName().equals(OpenVPNService.class.getName())) {
                engine.onStartCommand(start, 0, 1);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Wraps the checked InterruptedException so this helper can sit in a for-loop update clause,
     * as in row(), without a throws clause.
     */
    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void launchGoesFromSplashToMainThroughARecreation() {
        org.robolectric.android.controller.ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("VPN Client", text(controller.get(), R.id.obs_tv_title));
        // The sequence is one click, a recreation, then two more clicks. The splash must keep its
        // place across the recreation for the third click to start MainActivity.
        controller.get().findViewById(R.id.obs_btn_start).performClick();
        SplashActivity splash = controller.recreate().get();
        for (int i = 0; i < 2; i++) splash.findViewById(R.id.obs_btn_start).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void connectThenDisconnectThroughTheDialogOpensTheReport() throws Exception {
        MainActivity main = open(null);
        connect(main);
        assertEquals("Disconnect", text(main, R.id.connectButton));
        assertEquals("Connected", text(main, R.id.tv_status_connected));
        // Two seconds of looper time advance the connection timer. The pattern accepts 00:00
        // through 00:09.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(main, R.id.tv_time_connected).matches("00:0[0-9]"));

        main.findViewById(R.id.connectButton).performClick();
        // A second click while connected asks for confirmation through VpnDialog, started for
        // result; answering OK is what disconnects.
        org.robolectric.shadows.ShadowActivity.IntentForResult dialog = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(VpnDialog.class.getName(), dialog.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(dialog.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertEquals("NOPROCESS", VpnStatus.lastState());
        assertEquals("Connect", text(main, R.id.connectButton));
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(DisconnectedReportActivity.class.getName(), report.getComponent().getClassName());
        // Best-server mode picks one of list entries 1 to 5.
        assertTrue(java.util.Arrays.asList("United States", "Germany", "United Kingdom", "Japan", "Singapore")
                .contains(report.getStringExtra("country_name")));
        assertNotNull(report.getStringExtra("time_used"));
    }

    @Test
    public void aConnectionThatHangsTimesOutAfter20Seconds() throws Exception {
        MainActivity main = open(null);
        // The permission request is left unanswered here, so only the timeout re-enables the
        // button, after 21 seconds of looper time.
        main.findViewById(R.id.connectButton).performClick();
        assertFalse(main.findViewById(R.id.connectButton).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertTrue(main.findViewById(R.id.connectButton).isEnabled());
        assertEquals(main.getString(R.string.connect_timeout), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedServerDetailEndsTheAttemptAtOnce() throws Exception {
        MainActivity main = open(null);
        // Set after open() has received the server list, so the error status affects only requests
        // made from here on.
        StubServer.status = 10001;
        main.findViewById(R.id.connectButton).performClick();
        assertFalse(main.findViewById(R.id.connectButton).isEnabled());
        // Polls in real time until the button is enabled again, with no looper time skipped ahead
        // as in the hanging case.
        for (int i = 0; i < 500 && !main.findViewById(R.id.connectButton).isEnabled(); i++) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
        assertTrue(main.findViewById(R.id.connectButton).isEnabled());
        assertEquals("Not connected", text(main, R.id.tv_status_connected));
    }

    @Test
    public void bestServerModeWithFewerThanFiveServersPicksAmongThem() throws Exception {
        MainActivity main = open(null);
        appstacks.vpn.core.model.VpnServerInfo best = appstacks.vpn.core.model.VpnServerInfo.newBuilder()
                .setServerName("Best server").setCountryCode("BEST").build();
        // Choosing the best-server entry through the bus and then posting a one-entry list leaves
        // Germany as the only server the pick can choose.
        org.greenrobot.eventbus.EventBus.getDefault().post(new vpn.client.event.SelectLocationEvent(best, "BEST", "Best server", false));
        appstacks.vpn.core.model.VpnServerInfo germany = appstacks.vpn.core.model.VpnServerInfo.newBuilder()
                .setId("2").setServerName("Germany").setCountryCode("DE").build();
        org.greenrobot.eventbus.EventBus.getDefault().post(new java.util.ArrayList<>(java.util.Collections.singletonList(germany)));
        // Twenty clicks, each followed by an idle, run the connect path many times. With one
        // server listed, the connector must end up holding Germany.
        for (int i = 0; i < 20; i++) {
            main.findViewById(R.id.connectButton).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Germany", unnamed.VpnConnector.getInstance().getServerInfo().getServerName());
    }

    @Test
    public void theIpCheckOpensWhileConnectedToAServerTheConnectorDoesNotKnow() throws Exception {
        MainActivity main = open(null);
        // A sticky holder with no server info plus a CONNECTED state set up the case where the
        // connector does not know the server.
        EventBus.getDefault().postSticky(new unnamed.ServerInfoHolder(null));
        VpnStatus.updateStateString("CONNECTED", "", R.string.ovpn_state_connected, ConnectionStatus.LEVEL_CONNECTED);
        ((ViewGroup) main.findViewById(R.id.drawer_item_container)).getChildAt(3).performClick();
        // Child 3 of the drawer is the IP check entry. 400 ms of looper time lets the click's
        // delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(CheckMyIpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachDrawerEntryOpensItsScreen() throws Exception {
        MainActivity main = open(null);
        ViewGroup items = main.findViewById(R.id.drawer_item_container);
        assertEquals(9, items.getChildCount());
        String[] expected = {FeatureProgressActivity.class.getName(), FeatureProgressActivity.class.getName(),
                FeatureProgressActivity.class.getName(), CheckMyIpActivity.class.getName(), SettingsActivity.class.getName(),
                FAQActivity.class.getName(), null, null, AboutActivity.class.getName()};
        for (int i = 0; i < 9; i++) {
            items.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            Intent next = shadowOf(main).getNextStartedActivity();
            // Entry 4 starts Settings for result, so its intent is read from the for-result queue
            // instead.
            if (i == 4) next = shadowOf(main).getNextStartedActivityForResult().intent;
            // Entry 6 opens a dialog and entry 7 opens the store page by data URI, so their slots
            // in expected stay null. The dialog is dismissed so the later entries run on a clear
            // screen.
            if (i == 6) {
                assertTrue(ShadowDialog.getLatestDialog().isShowing());
                ShadowDialog.getLatestDialog().dismiss();
            } else if (i == 7) {
                assertTrue(next.getDataString().endsWith("details?id=vpn.client"));
            } else {
                assertEquals(expected[i], next.getComponent().getClassName());
            }
        }
    }

    @Test
    public void losingTheNetworkShowsTheDialogAndDisconnects() throws Exception {
        MainActivity main = open(null);
        connect(main);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The active network is replaced by a disconnected Wi-Fi one and the connectivity
        // broadcast is sent, so the app sees the loss the way it would from the system.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals("NOPROCESS", VpnStatus.lastState());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The retry button in the no-network dialog leads to the Wi-Fi settings screen.
        dialog.findViewById(R.id.button_retry).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void settingsSwitchesPersistAndStartOrStopTheWidget() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Services started while the settings screen was being created are cleared, so the next
        // started service read below comes from the switch click.
        shadowOf(app).clearStartedServices();
        // Each click flips a switch. Both switches start on, so these first clicks turn them off.
        settings.findViewById(R.id.settings_switch_security).performClick();
        assertFalse(unnamed.AppPreferences.getInstance(settings).isMalwareSecurityEnabled());
        settings.findViewById(R.id.settings_switch_nofity).performClick();
        assertFalse(unnamed.AppPreferences.getInstance(settings).isNotificationWidgetEnabled());
        assertEquals(NotificationWidgetService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        settings.findViewById(R.id.settings_switch_nofity).performClick();
        assertTrue(unnamed.AppPreferences.getInstance(settings).isNotificationWidgetEnabled());
        assertEquals(NotificationWidgetService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // A new instance reads the saved preference, so its security switch comes up unchecked.
        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(((androidx.appcompat.widget.SwitchCompat) reopened.findViewById(R.id.settings_switch_security)).isChecked());
    }

    @Test
    public void widgetActionsReachTheirScreens() throws Exception {
        NotificationWidgetService widget = Robolectric.buildService(NotificationWidgetService.class).create().get();
        String[][] actions = {{"action_vpn_server", SelectLocationActivity.class.getName()},
                {"action_wifi_booster", FeatureProgressActivity.class.getName()},
                {"action_wifi_protection", FeatureProgressActivity.class.getName()},
                {"action_check_ip", CheckMyIpActivity.class.getName()}};
        for (String[] action : actions) {
            // Each action goes straight to onStartCommand. The activity it launches carries the
            // action name as a true boolean extra, which MainActivity turns into the matching
            // screen.
            widget.onStartCommand(new Intent(action[0]), 0, 1);
            Intent launch = shadowOf(app).getNextStartedActivity();
            assertTrue(launch.getBooleanExtra(action[0], false));
            MainActivity main = open(launch);
            assertEquals(action[1], nextScreen(main));
        }
    }

    @Test
    public void theBoostAlarmNotificationOpensTheBooster() throws Exception {
        new BoostAlarmReceiver().onReceive(app, new Intent());
        NotificationManager manager = (NotificationManager) app.getSystemService(NotificationManager.class);
        // The first posted notification's PendingIntent is unwrapped to the intent it would
        // launch.
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertTrue(open.getBooleanExtra("auto_boost", false));
        MainActivity main = open(open);
        assertEquals(FeatureProgressActivity.class.getName(), nextScreen(main));
    }

    @Test
    public void aNewerReleaseShowsTheUpdateDialogWhoseButtonOpensTheStore() throws Exception {
        MainActivity main = open(null);
        android.app.Dialog update = null;
        // Polls up to 300 rounds, each 100 ms of looper time plus a 10 ms sleep, for a showing
        // dialog that holds rate_button, which marks it as the update dialog.
        for (int i = 0; i < 300 && update == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
            android.app.Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest.isShowing() && latest.findViewById(R.id.rate_button) != null) update = latest;
        }
        update.findViewById(R.id.rate_button).performClick();
        ShadowLooper.idleMainLooper();
        // Only the end of the data URI is compared, so the scheme in front of it is not checked.
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().endsWith("details?id=vpn.client"));
    }

    @Test
    public void theRetentionNotificationFollowsTheAppToTheBackground() {
        // Going to the background schedules an alarm, and firing the receiver posts exactly one
        // notification. Coming back to the foreground removes that notification and cancels the
        // alarm.
        vpn.client.receiver.AlarmReceiver.onAppBackground(app);
        android.app.AlarmManager alarms = (android.app.AlarmManager) app.getSystemService(android.content.Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        new vpn.client.receiver.AlarmReceiver().onReceive(app, new Intent());
        NotificationManager manager = (NotificationManager) app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).size());
        vpn.client.receiver.AlarmReceiver.onAppForeground(app);
        assertEquals(0, shadowOf(manager).size());
        assertEquals(null, shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void aChosenLocationIsStoredShownAndTickedInThePicker() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        appstacks.vpn.core.model.VpnServerInfo japan = appstacks.vpn.core.model.VpnServerInfo.newBuilder()
                .setId("4").setServerName("Japan").setCountryCode("JP").build();
        org.greenrobot.eventbus.EventBus.getDefault().post(new vpn.client.event.SelectLocationEvent(japan, "JP", "Japan", false));
        assertEquals("Japan", unnamed.AppPreferences.getInstance(main).getSelectedServerName());
        assertTrue(texts(main.findViewById(R.id.statusCountryView)).contains("Japan"));

        for (String pick : new String[]{"Germany", "United States"}) {
            // The main screen is paused and stopped while the picker is up, then started and
            // resumed after the pick. This matches one activity covering another, so
            // MainActivity's lifecycle callbacks run around each pick.
            screen.pause().stop();
            SelectLocationActivity picker = Robolectric.buildActivity(SelectLocationActivity.class).setup().get();
            row(picker, pick).findViewById(R.id.item_container).performClick();
            screen.start().resume();
            // A freshly built picker must show the check mark on the row just picked, so the
            // choice has to be stored rather than held by the first picker.
            assertEquals(R.drawable.ic_checked, shadowOf(((android.widget.ImageView) row(
                    Robolectric.buildActivity(SelectLocationActivity.class).setup().get(), pick)
                    .findViewById(R.id.server_selected)).getDrawable()).getCreatedFromResId());
        }
    }

    /** The picker's row of that name, once the server list has arrived. */
    private static android.view.View row(SelectLocationActivity picker, String name) {
        androidx.recyclerview.widget.RecyclerView list = picker.findViewById(R.id.countries_list_view);
        // Retries up to 500 times, idling and laying out the list each round, because rows appear
        // only after the list arrives. Only rows attached as children of the RecyclerView are
        // searched.
        for (int tries = 0; tries < 500; tries++, sleep()) {
            ShadowLooper.idleMainLooper();
            SelectLocationActivityTest.layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                android.view.View row = list.getChildAt(i);
                if (((TextView) row.findViewById(R.id.server_name)).getText().toString().equals(name)) return row;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    private static String texts(android.view.View view) {
        // Joins the text of every TextView under the view, depth first and without separators, so
        // callers test it with contains.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void theRebootMessageShowsTheStopDialog() throws Exception {
        MainActivity main = open(null);
        // The messaging service handles a start command whose title extra is restart by showing
        // the stop dialog over MainActivity.
        Robolectric.buildService(MyMessagingService.class).create().get()
                .onStartCommand(new Intent().putExtra("title", "restart"), 0, 1);
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.vpn_stop), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
