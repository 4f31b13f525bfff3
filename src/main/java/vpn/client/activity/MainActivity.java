/*
 * Runs the main VPN screen. It binds views, starts a server fetch, an update check and a set of
 * prompts, then turns taps on the connect button, the country selector, the home tiles and the
 * drawer items into VPN connects, disconnects or feature screens, many of them behind a
 * location-permission request or an ad flow. Connection progress comes back as sticky EventBus
 * events (state, traffic, the server list and an elapsed-time string), and their handlers switch
 * the UI between connecting, connected and disconnected. The field handler carries most delayed
 * work and is cleared in onDestroy. Helper classes reach private state only through the static
 * accessors at the end.
 */
package vpn.client.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import appstacks.vpn.core.model.VpnServerInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.admatrix.nativead.MatrixNativeAdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.skyfishjy.library.RippleBackground;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import net.appstacks.common.latestrelease.LatestRelease;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdFlowManager;
import unnamed.AdRequestBuilder;
import unnamed.AdTracker;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.AutoConnectEvent;
import unnamed.ConfigManager;
import unnamed.CountdownTimer;
import unnamed.DelayedTaskScheduler;
import unnamed.FeatureFlags;
import unnamed.FeedbackHelper;
import unnamed.GuideToast;
import unnamed.MainBackPressResetTask;
import unnamed.MainConnectedTimeUpdater;
import unnamed.MainConnectionTimeoutTask;
import unnamed.MainFeaturePermissionCallback;
import unnamed.MainLatestReleaseTask;
import unnamed.MainNetworkStateReceiver;
import unnamed.MainPermissionPendingTask;
import unnamed.MainRateAfterConnectTask;
import unnamed.MainRatingDialogListener;
import unnamed.MainRebootReceiver;
import unnamed.MessageDialog;
import unnamed.NativeAdViewListener;
import unnamed.PermissionOptions;
import unnamed.PermissionRequester;
import unnamed.PermissionUtils;
import unnamed.PromptBuilder;
import unnamed.RateDialogManager;
import unnamed.RateView;
import unnamed.ServerInfoHolder;
import unnamed.SetupStatus;
import unnamed.TrafficEvent;
import unnamed.UpdateDialog;
import unnamed.VpnConnector;
import unnamed.VpnServerFetcher;
import unnamed.VpnStateEvent;

import vpn.client.R;
import vpn.client.dialogs.VpnDialog;
import vpn.client.event.SelectLocationEvent;
import vpn.client.helpers.MessageDialogHelper;
import vpn.client.notification.NotificationWidgetService;
import vpn.client.receiver.AlarmReceiver;
import vpn.client.receiver.BoostAlarmReceiver;
import vpn.client.receiver.TrafficTimerReceiver;
import vpn.client.service.MyMessagingService;
import vpn.client.views.ConnectionButton;
import vpn.client.views.ConnectionStatusView;
import vpn.client.views.PointToLineRotate;

public class MainActivity extends AppCompatActivity {

    /**
     * These are request codes for startActivityForResult. REQUEST_EXIT_AD, REQUEST_FINAL_SCREEN
     * and REQUEST_VPN_PERMISSION have their own branches in onActivityResult. Every code other
     * than REQUEST_VPN_PERMISSION is also passed on to vpnManager.onVpnPermissionResult.
     */
    private static final int REQUEST_VPN_PERMISSION = 16;
    private static final int REQUEST_EXIT_AD = 111;
    private static final int REQUEST_FINAL_SCREEN = 34;
    /**
     * onRequestPermissionsResult forwards a result to the stored permission callback only when it
     * arrives with this code.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 1000;
    private static final int REQUEST_GOOGLE_PLAY_SERVICES = 1999;
    private static final int REQUEST_SETTINGS = 44;

    /**
     * These are feature codes, not activity request codes. They select the branch in
     * startFeatureActivity and are handed to AdFlowManager and MainFeaturePermissionCallback.
     * REQUEST_SPEED_TEST has no branch in startFeatureActivity.
     */
    private static final int REQUEST_NETWORK_PROTECTOR = 1;
    private static final int REQUEST_NETWORK_BOOSTER = 2;
    public static final int REQUEST_SPEED_TEST = 3;

    /**
     * Set in onCreate from VpnConnector.getInstance(). The lifecycle methods forward onPause,
     * onResume, destroy and autoDisconnect to it.
     */
    private VpnConnector vpnManager;
    private VpnServerFetcher serverFetcher;
    private AppPreferences appPreferences;

    @BindView(R.id.nativeAdViewContainer)
    MatrixNativeAdView layoutAdContainer;

    @BindView(R.id.layoutAdReport)
    ViewGroup layoutAds;

    /**
     * Registered for CONNECTIVITY_ACTION in initMainScreen and unregistered in onDestroy, so it
     * lives for the whole activity. rebootReceiver, by contrast, is tied to onStart and onStop.
     */
    private MainNetworkStateReceiver connectivityReceiver = new MainNetworkStateReceiver(this);
    /**
     * Posted one second after each connected event by startConnectedTimeUpdater and removed by
     * stopConnectedTimeUpdater.
     */
    private Runnable connectedTimeUpdater = new MainConnectedTimeUpdater(this);
    /**
     * A handler created with the activity on the main thread. onDestroy drops every pending post
     * on it, which cancels the connecting timeout, the time updater, the deferred drawer action
     * and the delayed auto-connect.
     */
    private Handler handler = new Handler();
    private RateDialogManager rateDialogManager;
    /**
     * networkDialog is the shared no-network dialog that every network-gated action shows.
     * lostConnectionDialog is built in initMainScreen but only handed out through
     * getLostConnectionDialog.
     */
    private MessageDialog networkDialog;
    private MessageDialog lostConnectionDialog;

    /**
     * Null until the first onFetchServerSuccess. After that, entry 0 is the best-server
     * placeholder and the fetched servers follow. connectVpn treats null as nothing fetched yet.
     */
    private List<VpnServerInfo> serverList;
    /**
     * Starts as the connector's current server, which may be null, and is replaced by each
     * accepted SelectLocationEvent. A server name equal to the best_server string means a random
     * fetched server is picked.
     */
    private VpnServerInfo selectedServer;

    private UpdateDialog updateDialog;

    @BindView(R.id.waveView)
    RippleBackground rippleBackground;

    @BindView(R.id.lineRotate)
    PointToLineRotate mPointToLineRotate;

    @BindView(R.id.connectButton)
    public ConnectionButton connectButton;

    @BindView(R.id.statusCountry)
    ConnectionStatusView statusCountryView;

    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.drawerItemContainer)
    LinearLayout mDrawerItemContainer;
    @BindView(R.id.leftContainer)
    LinearLayout mDawerContainer;
    @BindView(R.id.drawerHeader)
    ViewGroup mDrawerHeader;

    @BindView(R.id.tv_title_home)
    TextView tvTitleHome;

    @BindView(R.id.layoutIncoming)
    ViewGroup layoutViewIncoming;
    @BindView(R.id.layoutOutcoming)
    ViewGroup layoutViewOutcoming;

    @BindView(R.id.txtTraffic_in)
    TextView trafficInText;
    @BindView(R.id.txtTraffic_out)
    TextView trafficOutText;
    @BindView(R.id.tv_status_connected)
    TextView tvStatusConnected;
    @BindView(R.id.tv_time_connected)
    TextView tvTimeConnected;

    /**
     * Set by helper classes through setPermissionPending. Cleared after the booster or protector
     * request on API 26 and up.
     */
    private boolean permissionPending;
    /**
     * The last state code from VpnStateEvent, and 0 until one arrives. updateStatus handles 0 as
     * disconnected and 1 as connected. onSelectLocationEvent uses it to decide whether to skip the
     * event or to disconnect first.
     */
    private int connectionState;

    /**
     * Only the most recent request is kept, so any permission result that is forwarded goes to the
     * newest request's callback.
     */
    private PermissionOptions permissionRequest;

    private TextView deviceModelText;
    private TextView deviceManufacturerText;
    private TextView headerTitleText;

    /**
     * Captured in setConnectedUi and sent in the disconnect report. connectedCountryName holds the
     * server's name. connectedCountryCode is null when the connector had no server info.
     */
    private String connectedCountryName = "";
    private String connectedCountryCode = "";
    /**
     * Set by startConnectingAnimation. Cleared by the state handlers, stopConnectingAnimation, the
     * 8 s clearConnecting post and setConnecting.
     */
    private boolean connecting = false;
    /**
     * Set at the start of onDestroy and read by helpers through isDestroyed.
     */
    private boolean destroyed = false;
    /**
     * Sent as the boost_wifi extra to the booster result screen. It is true when the hourly timer
     * had elapsed at creation, and after the first booster open either way.
     */
    private boolean boostDue = false;
    /**
     * Filled only through setConnectedTime and sent as time_used in the disconnect report. It
     * stays empty until then.
     */
    private String connectedTime = "";
    /**
     * Raised by each connectVpn call. Helpers read and clear it through the accessors.
     */
    private boolean rateAfterConnectPending = false;
    /**
     * backPressedOnce drives the double-press exit. rateOnBackPending lets the rate dialog take
     * over only the first qualifying back press of this activity instance.
     */
    private boolean backPressedOnce = false;
    private boolean rateOnBackPending = true;

    private CountdownTimer boostIntervalTimer;

    // Timeout for VPN connecting
    private Runnable connectingTimeoutTask = new MainConnectionTimeoutTask(this);

    /**
     * Registers rebootReceiver for a package-scoped action: for a package name a.b the action is
     * a.b.ACTION_REBOOT. onStop undoes the registration, so the receiver only hears broadcasts
     * while the screen is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        AlarmReceiver.onAppForeground(this);
        registerReceiver(rebootReceiver, new IntentFilter("{app_id}.ACTION_REBOOT".replace("{app_id}", getPackageName())));
    }

    /**
     * serverFetcher is created in onCreate, which always runs before onStop, so it is non-null here.
     */
    @Override
    public void onStop() {
        // Each time the screen stops, the connector is torn down and any running fetch is
        // cancelled. onStart does not restart the fetch; only initServerFetcher in onCreate begins
        // one.
        Log.i("==MainActivity", "onStop");
        vpnManager.destroy();
        serverFetcher.cancel();
        super.onStop();
        AlarmReceiver.onAppBackground(this);
        unregisterReceiver(rebootReceiver);
    }

    /**
     * Declared after onStart but initialized with the other fields when the activity is
     * constructed, so it exists before onStart registers it.
     */
    private BroadcastReceiver rebootReceiver = new MainRebootReceiver(this);

    /**
     * Order matters here. ButterKnife.bind and the vpnManager assignment must come before the
     * EventBus registration. Registering delivers any stored sticky events at once, and their
     * handlers write to bound views and call vpnManager.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        appPreferences = AppPreferences.getInstance(this);
        ConfigManager.getInstance().load();
        vpnManager = VpnConnector.getInstance();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        boostIntervalTimer = new CountdownTimer(this);
        // 3600000 ms is one hour. boostDue is read once here and is later changed only by
        // startFeatureActivity.
        boostIntervalTimer.setDuration(3600000L);
        boostDue = boostIntervalTimer.isElapsed();

        // handleLaunchIntent runs after initMainScreen has created networkDialog, which several
        // launch actions can show. checkGooglePlayServices may start the messaging service along
        // the way.
        initServerFetcher();
        checkAppUpdate();
        initMainScreen();
        initRateDialog();
        checkGooglePlayServices();
        loadAds();
        startNotificationWidgetService();
        handleLaunchIntent(getIntent());
        scheduleBoostAlarm();

        connectButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bounce));
        rippleBackground.startRippleAnimation();

    }

    /**
     * Skipped entirely when the widget preference is off. From API 26 a background start must use
     * startForegroundService, which obliges the service to call startForeground soon after. Older
     * releases use plain startService.
     */
    private void startNotificationWidgetService() {
        if (!AppPreferences.getInstance(this).isNotificationWidgetEnabled())
            return;

        Intent intent = new Intent(this, NotificationWidgetService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    /**
     * Builds the first screen state from the connector's current server and the preferences. It
     * also registers the connectivity receiver that onDestroy unregisters.
     */
    private void initMainScreen() {

        Log.i("==MainActivity", "initActivity: ");
        this.selectedServer = VpnConnector.getInstance().getServerInfo();

        tvTitleHome.setText(Html.fromHtml(getString(R.string.title_home)));

        this.networkDialog = new MessageDialog(this);
        this.lostConnectionDialog = new MessageDialog(this).setMessage(getString(R.string.lost_vpn_connection));

        connectButton.setFirstInit(true);

        // Eight seconds after creation the connecting flag is cleared whatever the connection did.
        // The post is on the field handler, so onDestroy cancels it if it has not yet run.
        handler.postDelayed(() -> clearConnecting(), 8000);

        // The status view gets null, the best-server look, when the saved name matches the
        // best_server string case-insensitively or when best-server mode is on. Otherwise it gets
        // the connector's server, which may itself be null.
        if (appPreferences.getSelectedServerName().equalsIgnoreCase(getString(R.string.best_server))) {
            statusCountryView.setCountry(null);
        } else {
            statusCountryView.setCountry(AppPreferences.getInstance(this).isBestServerMode() ? null : selectedServer);
        }



        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);
        initDrawerMenu();
    }

    private void clearConnecting() {
        connecting = false;
    }

    /**
     * The activity's own intent is not replaced, so only auto_connect is copied into it. Later
     * reads of getIntent() see the old extras plus this flag, while the new intent itself drives
     * handleLaunchIntent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        Log.i("==MainActivity", "onNewIntent");
        super.onNewIntent(intent);
        if (intent == null) return;
        getIntent().putExtra("auto_connect", intent.getBooleanExtra("auto_connect", false));
        boolean autoBoost = intent.getBooleanExtra("auto_boost", false);
        if (autoBoost) {
            // From API 26 the booster needs the location permission request first, which
            // handleLaunchIntent below makes. Below that it opens directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                openFeature(REQUEST_NETWORK_BOOSTER);
            }
        }
        handleLaunchIntent(intent);
    }

    /**
     * The branches are independent ifs, so one result can hit several. For example,
     * REQUEST_EXIT_AD with RESULT_OK disconnects through disconnectVpnAfterAd, then goes to super,
     * and then also reaches onVpnPermissionResult because it is not REQUEST_VPN_PERMISSION.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("==MainActivity", "onActivityResult");
        // Exit ad flow
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_EXIT_AD) {
            disconnectVpnAfterAd();
        }
        // Google play services
        if (requestCode != REQUEST_GOOGLE_PLAY_SERVICES) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            // The Play services code is handled here without calling super.
            // checkGooglePlayServices also calls this method directly with that code so that
            // MyMessagingService starts.
            if (resultCode == Activity.RESULT_OK) {
                startService(new Intent(this, MyMessagingService.class));
            }
        }
        // VPN permission request
        if (requestCode == REQUEST_VPN_PERMISSION) {
            // A refused VPN permission shows an error dialog; a granted one needs nothing here.
            if (resultCode == Activity.RESULT_OK) {
                // no-op
            } else {
                MessageDialogHelper.showMessageDialog(getString(R.string.vpn_permission_error), getString(R.string.unexpected_error), this);
            }
        } else {
            // Result 2 is above RESULT_FIRST_USER, so it is an app-defined result. Paired with
            // REQUEST_FINAL_SCREEN, it disconnects before the result is forwarded.
            if (requestCode == REQUEST_FINAL_SCREEN && resultCode == 2) {
                this.vpnManager.disconnect(this);
            }
            vpnManager.onVpnPermissionResult(this, requestCode, resultCode);
        }
    }

    @Override
    public void onPause() {
        // Forwards the pause to the connector; onResume forwards the matching call after super.
        vpnManager.onPause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        Log.i("==MainActivity", "onResume");
        super.onResume();
        // Closes a drawer left open and registers with EventBus again if needed. Only onDestroy
        // unregisters, so on a live activity the check normally finds it registered.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        vpnManager.onResume(this);

    }


    @Override
    public void onBackPressed() {

        Log.i("==MainActivity", "onBackPressed");

        // Closing the drawer does not use up the press; the same press still goes through the rate
        // and exit logic below.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        }

        // The rate dialog replaces at most one back press per activity instance, and only while
        // the app is not yet marked rated.
        if (!appPreferences.isRated() && !isFinishing() && rateOnBackPending) {
            rateOnBackPending = false;
            rateDialogManager.showRateDialog();
        } else {
            // Double-press exit: the first press arms backPressedOnce and shows a toast, and a
            // second press while it is armed finishes through super. The 3 s
            // MainBackPressResetTask goes on a new Handler, not the field handler, so onDestroy
            // does not cancel it.
            if (backPressedOnce) {
                super.onBackPressed();
            } else {
                backPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_LONG).show();
                new Handler().postDelayed(new MainBackPressResetTask(this), 3000);
            }
        }
    }

    @Override
    public void onDestroy() {
        Log.i("==MainActivity", "onDestroy");
        // destroyed is set first so helpers checking isDestroyed during teardown already see it.
        // The null check on connectivityReceiver always passes because the field is set at
        // construction.
        destroyed = true;
        LatestRelease.cancel();
        // unregister eventbus
        EventBus.getDefault().unregister(this);

        if (vpnManager != null) {
            vpnManager.autoDisconnect(this);
        }
        if (connectivityReceiver != null)
            unregisterReceiver(connectivityReceiver);

        // Passing null removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        handler.removeCallbacks(null);
        super.onDestroy();
    }

    @OnClick(R.id.statusCountry)
    public void selectCountry() {
        // Logs the tap, then shows the network dialog or opens the picker. openSelectLocation
        // repeats the same network check.
        Log.i("==MainActivity", "selectCountry");
        AdTracker.getInstance().logEvent("select_country");
        if (!AppUtils.isNetworkConnected(this) && !isFinishing()) {
            networkDialog.show();
        } else {
            openSelectLocation();
        }

    }

    @OnClick(R.id.connectButton)
    public void onConnectButtonClick() {
        Log.i("==MainActivity", "onConnectButtonClick");

        // Offline taps only show the network dialog, and not a second time while it is open.
        // Online, the connector's static connected flag decides between asking to disconnect
        // through VpnDialog and starting a connection.
        if (!AppUtils.isNetworkConnected(this)) {
            if (networkDialog.isDialogShowing()) {
                return;
            }
            networkDialog.show();
            return;
        }

        if (VpnConnector.isConnected()) {
            showDisconnectDialog();
        } else {
            connectVpn();
        }

    }

    @OnClick(R.id.layoutHomeSpeedTest)
    public void onLayoutHomeSpeedTestClicked() {
        // The speed-test and booster tiles go through the location-permission request first. The
        // protector tile goes through requestWifiProtectPermission.
        requestPermissionThenOpen(REQUEST_SPEED_TEST);
    }

    @OnClick(R.id.layoutHomeNetworkBooster)
    public void onLayoutHomeNetworkBoosterClicked() {
        requestPermissionThenOpen(REQUEST_NETWORK_BOOSTER);
    }

    @OnClick(R.id.layoutHomeNetworkProtect)
    public void onLayoutHomeNetworkProtectClicked() {
        requestWifiProtectPermission();
    }

    private void connectVpn() {

        // beginConnecting runs before any check, so the button is disabled and the 20 s timeout is
        // armed even when the early return below is taken.
        beginConnecting();
        Random rnd = new Random();

        // Returns without connecting when no list has been fetched and there is no specific server
        // to use. A specific server can still connect without a list.
        if (this.serverList == null && (this.selectedServer == null
                || this.selectedServer.getServerName().equalsIgnoreCase(getString(R.string.best_server)))) {
            return;
        }

        int bestServerIndex = 0;
        // When the list holds only the placeholder, the index stays 0.
        if (serverList != null && serverList.size() > 1) {
            bestServerIndex = rnd.nextInt(Math.min(5, serverList.size() - 1)) + 1;
        }
        // A specific server is connected as it is and turns best-server mode off. Otherwise a
        // random fetched server is used with best-server mode on, which initMainScreen reads at
        // the next creation.
        if (this.selectedServer != null && !this.selectedServer.getServerName().equalsIgnoreCase(getString(R.string.best_server))) {
            vpnManager.connect(this, this.selectedServer);
            AppPreferences.getInstance(this).setBestServerMode(false);
        } else {
            // Entry 0 of serverList is always the best-server placeholder from
            // onFetchServerSuccess, so the pick reads one of entries 1 to 5, or to the last entry
            // when fewer servers were fetched; for example index 3 when nextInt returns 2.
            vpnManager.connect(this, serverList.get(bestServerIndex));
            AppPreferences.getInstance(this).setBestServerMode(true);
        }
        // Set after either connect call, so helpers reading isRateAfterConnectPending know a
        // connect was started from this screen.
        rateAfterConnectPending = true;
    }

    @OnClick(R.id.ic_menu)
    public void actionShowMenu() {
        // Toggles the left drawer from the menu icon.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            mDrawerLayout.openDrawer(Gravity.START);
        }
    }

    private void initRateDialog() {
        // getRateView may return null, so its customization is optional, while cancelable and the
        // listener are set regardless. Five stars are preselected and low-rate feedback is
        // switched off.
        rateDialogManager = new RateDialogManager(this, 4);

        RateView rateView = rateDialogManager.getRateView();
        if (rateView != null) {
            rateView.setIcon(R.mipmap.ic_launcher);
            rateView.setTitleText(getString(R.string.txt_rate_title));
            rateView.setDescText(getString(R.string.txt_rate_help));
            rateView.getRatingBar().setRating(5);
            rateView.setEnableLowRateFeedback(false);
        }

        rateDialogManager.setCancelable(true);
        rateDialogManager.setRateListener(new MainRatingDialogListener(this));
    }

    private void loadAds() {
        // Each of the three prompts is shown only while its SetupStatus flag is not done, and the
        // second waits 5 s. Nothing in this method marks a flag as done.
        if (!SetupStatus.getInstance().isFirstPromptDone()) {
            PromptBuilder.with(this)
                    .setType(0)
                    .show();
        }

        if (!SetupStatus.getInstance().isSecondPromptDone()) {
            PromptBuilder.with(this)
                    .setType(1)
                    .setDelay(5, TimeUnit.SECONDS)
                    .show();
        }

        if (!SetupStatus.getInstance().isThirdPromptDone()) {
            PromptBuilder.with(this)
                    .setType(2)
                    .show();
        }

    }

    private void checkAppUpdate() {

        // Hands the update check to MainLatestReleaseTask through DelayedTaskScheduler, with this
        // activity as its context.
        DelayedTaskScheduler.of(
                new MainLatestReleaseTask(this, this, "main_activity_update_dlg", 1))
                .start();
    }

    private void scheduleBoostAlarm() {
        // Each creation reschedules the boost alarm at the current local time, for example hour 14
        // and minute 30 when the screen is created at 14:30.
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        BoostAlarmReceiver.scheduleAlarm(this, 1, hour, minute);
    }

    private void openSelectLocation() {
        if (!AppUtils.isNetworkConnected(this) && !isFinishing()) {
            networkDialog.show();
        } else {
            // current_server carries the connector's current country name, or null when it has no
            // server info.
            String currentCountry = null;
            VpnServerInfo info = vpnManager.getServerInfo();
            if (info != null) {
                currentCountry = info.getCountryName();
            }
            startActivity(new Intent(this, SelectLocationActivity.class)
                    .putExtra("current_server", currentCountry)
            );
        }

    }


    /**
     * Reached from helpers through runSpeedTestFromActivity. An already-open network dialog makes
     * it return quietly.
     */
    private void runSpeedTestIfConnected() {
        if (!AppUtils.isNetworkConnected(this) && !isFinishing()) {
            if (networkDialog.isDialogShowing()) {
                return;
            }
            networkDialog.show();
        } else {
            showSpeedTestInterstitial();
        }
    }


    /**
     * Disconnects, then opens the report with the values captured at connect time and the
     * connector's last traffic.
     */
    public void disconnectVpnAfterAd() {
        Log.i("==MainActivity", "doDisconnectVpnWithAd: ");
        vpnManager.disconnect(this);
        openDisconnectedReport();
    }


    private void openDisconnectedReport() {

        // When there is no traffic event, upload_data and download_data are sent as null.
        TrafficEvent trafficEvent = vpnManager.getTraffic();
        String trafficOut = null;
        String trafficIn = null;
        if (trafficEvent != null) {
            trafficOut = trafficEvent.getTrafficOut();
            trafficIn = trafficEvent.getTrafficIn();
        }

        Bundle bundle = new Bundle();
        bundle.putString("upload_data", trafficOut);
        bundle.putString("download_data", trafficIn);
        bundle.putString("country_name", connectedCountryName);
        bundle.putString("country_code", connectedCountryCode);
        bundle.putString("time_used", connectedTime);

        startActivity(new Intent(this, DisconnectedReportActivity.class)
                .putExtras(bundle)
        );

        // Resets the auto_connect flag that onSelectLocationEvent or onNewIntent may have set on
        // this activity's intent.
        getIntent().putExtra("auto_connect", false);
        overridePendingTransition(2130772013, 2130772014);
        overridePendingTransition(2130772013, 2130772014);
        overridePendingTransition(2130772013, 2130772014);
        overridePendingTransition(2130772013, 2130772014);
        overridePendingTransition(2130772013, 2130772014);

    }

    /**
     * Removing before posting keeps at most one timeout pending, so repeated connect taps restart
     * the 20 s window instead of stacking timers.
     */
    private void startConnectingAnimation() {
        Log.i("==MainActivity", "startAnimationConnecting");
        connecting = true;
        // Stop timeout
        handler.removeCallbacks(connectingTimeoutTask);
        // Set timeout
        handler.postDelayed(connectingTimeoutTask, 20000L);
    }


    private void requestWifiProtectPermission() {
        if (!AppUtils.isNetworkConnected(this) && !isFinishing()) {
            networkDialog.show();
        } else {
            // When online, it also schedules MainPermissionPendingTask and then requests location
            // permission for the protector. On API 26 and up with permissionPending set, the flag
            // is cleared after the request.
            DelayedTaskScheduler.of(
                    new MainPermissionPendingTask(this, this, "delay_show_permission", 24, 10)
            )
                    .start();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this.permissionPending) {
                requestPermissionThenOpen(REQUEST_NETWORK_PROTECTOR);
                permissionPending = false;
            } else {
                requestPermissionThenOpen(REQUEST_NETWORK_PROTECTOR);
            }
        }
    }

    /**
     * Runs the ad flow for the given feature code. When the flow finishes, finishWifiBoostAd opens
     * the feature screen and closes the ad activity. Exceptions from starting the flow are printed
     * and swallowed, leaving the user on this screen.
     */
    private void openFeature(int requestCode) {
        if (getApplicationContext() == null) return;

        if (!AppUtils.isNetworkConnected(this) && !isFinishing()) {
            networkDialog.show();
        } else {
            try {
                Log.i("==MainActivity", "openWifiBoostAction: ");
                AdFlowManager.getInstance().setRequestCode(requestCode)
                        .setShowAd(true)
                        .setOnFinishListener((activity, displayed, clicked) -> finishWifiBoostAd(requestCode, activity, displayed, clicked))
                        .start(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * displayed and clicked are ignored: the feature opens whether or not the ad was shown or
     * tapped.
     */
    private void finishWifiBoostAd(int requestCode, Activity activity, boolean displayed, boolean clicked) {
        startFeatureActivity(requestCode);
        activity.finish();
    }

    private void startFeatureActivity(int requestCode) {
        // Codes without a case, including REQUEST_SPEED_TEST, start nothing.
        switch (requestCode) {
            case REQUEST_NETWORK_PROTECTOR:
                startActivity(new Intent(this, WifiProtectorActivity.class));
                break;
            case REQUEST_NETWORK_BOOSTER:
                // boost_wifi carries the value from before this call, and then boostDue becomes
                // true. If the hourly timer had not elapsed at creation, the first booster open
                // sends false and every later one sends true.
                Intent i = new Intent(this, WifiBoosterResultActivity.class)
                        .putExtra("boost_wifi", boostDue);
                boostDue = true;
                startActivity(i);
                break;
        }
    }

    private void requestPermissionThenOpen(int requestCode) {
        // Every call replaces permissionRequest, whose callback onRequestPermissionsResult later
        // uses. MainFeaturePermissionCallback receives the feature code to open.
        permissionRequest = new PermissionOptions()
                .addPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                .setCallback(new MainFeaturePermissionCallback(this, requestCode));

        new PermissionRequester(permissionRequest)
                .requestPermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results arriving with any other request code, or before any request was built, are not
        // forwarded.
        if (requestCode == REQUEST_LOCATION_PERMISSION && permissionRequest != null) {
            PermissionUtils.onRequestResult(this, permissions, grantResults, permissionRequest.getCallback());
        }
    }


    private void beginConnecting() {
        // Disabling the button blocks a second connect tap until setConnectedUi or
        // setDisconnectedUi enables it again.
        connectButton.setEnabled(false);
        showConnectingProgress();
        startConnectingAnimation();
    }


    /**
     * Show loading progress
     */
    private void showConnectingProgress() {
        mPointToLineRotate.setVisibility(View.VISIBLE);
    }

    /**
     * Can run repeatedly with the same result. A disconnected event runs it twice, once inside
     * setDisconnectedUi and once in updateStatus.
     */
    private void stopConnectingAnimation() {
        connecting = false;
        mPointToLineRotate.setVisibility(View.INVISIBLE);
        handler.removeCallbacks(connectingTimeoutTask);
    }


    private void showDisconnectDialog() {
        Log.i("==MainActivity", "showDisconnectVPNDialog");
        // The result comes back under REQUEST_EXIT_AD, and RESULT_OK leads to disconnectVpnAfterAd
        // in onActivityResult.
        Intent intent = new Intent(this, VpnDialog.class);
        startActivityForResult(intent, REQUEST_EXIT_AD);
    }

    private void initServerFetcher() {
        serverFetcher = new VpnServerFetcher();
        serverFetcher.fetchServers(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAutoConnectVpnEvent(AutoConnectEvent event) {
        // Only logs. Auto-connect in this class is driven by the auto_connect extra and by
        // SelectLocationEvent.
        Log.i("==MainActivity", "onAutoConnectVpn");
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updateStatus(VpnStateEvent event) {
        // Sticky, so the latest state is replayed on each registration and the UI matches the
        // connection after the screen is recreated. Codes other than 0, 1 and 2 only update
        // connectionState.
        this.connectionState = event.getState();
        Log.i("==MainActivity", "updateStatus: " + getString(event.getStatusResId()));
        switch (this.connectionState) {
            case 0:
                tvTimeConnected.setText("00:00");
                setDisconnectedUi();
                connectButton.setState(0);
                stopConnectingAnimation();
                break;
            case 1:
                setConnectedUi();
                connectButton.setState(1);
                stopConnectingAnimation();
                break;
            case 2:
                // Code 2 clears the timer text. The rest of the UI is reset only when the reason
                // is the cancelled VPN-permission string.
                tvTimeConnected.setText("00:00");
                // User cancelled at grant permission screen
                if (TextUtils.equals("USER_VPN_PERMISSION_CANCELLED", event.getReason())) {
                    setDisconnectedUi();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onFetchServerSuccess(List<VpnServerInfo> servers) {
        // Rebuilds the list on every delivery, so a new sticky list replaces the old one instead
        // of appending. The placeholder uses country code BEST and the best_server name that
        // connectVpn and initMainScreen compare against.
        serverList = new ArrayList();
        VpnServerInfo autoSelect = VpnServerInfo.newBuilder()
                .setCountryCode("BEST")
                .setServerName(getString(R.string.best_server))
                .build();
        serverList.add(autoSelect);
        for (VpnServerInfo vpnServerInfo : servers) {
            System.out.println("SERVER LIST: =========" + vpnServerInfo.getCountryCode());
            serverList.add(vpnServerInfo);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updateTraffic(TrafficEvent trafficEvent) {

        // A replayed TrafficEvent is ignored while disconnected, so the 0.0 kb texts from
        // setDisconnectedUi stay.
        if (!VpnConnector.isConnected()) return;
        trafficInText.setText(trafficEvent.getTrafficIn());
        trafficOutText.setText(trafficEvent.getTrafficOut());
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updateTime(String timeConnected) {
        // Subscribes to any String posted on the bus. While disconnected it resets the connector's
        // elapsed time instead of showing the value.
        if (!VpnConnector.isConnected()) {
            vpnManager.resetElapsedTime();
            return;
        }
        tvTimeConnected.setText(timeConnected);
    }

    // Left menu -----------------------------------------------------------------------------------

    private void initDrawerMenu() {

        // The drawer takes 80% of the screen width with integer math; a 1080 px wide display gives
        // 1080 * 8 / 10 = 864 px.
        final Display display = getWindowManager().getDefaultDisplay();
        final Point outSize = new Point();
        display.getSize(outSize);
        mDawerContainer.getLayoutParams().width = (outSize.x * 8 / 10);

        deviceManufacturerText = mDrawerHeader.findViewById(R.id.tv_manufacturer);
        deviceModelText = mDrawerHeader.findViewById(R.id.tv_phone_model);
        headerTitleText = mDrawerHeader.findViewById(R.id.tv_title_left_menu);

        headerTitleText.setText(Html.fromHtml(getString(R.string.title_menu)));
        deviceManufacturerText.setText(Build.MANUFACTURER);
        deviceModelText.setText(Build.MODEL);

        int[] icons = new int[]{
                R.mipmap.ic_start,
                R.mipmap.ic_speed_test,
                R.mipmap.ic_network_protector,
                R.mipmap.ic_checker,
                R.mipmap.ic_settings,
                R.mipmap.ic_faq,
                R.mipmap.ic_suggestion,
                R.mipmap.ic_rate,
                R.mipmap.ic_info
        };

        int[] titles = new int[]{
                R.string.left_menu_drawer_speed_boost,
                R.string.left_menu_drawer_speed_test,
                R.string.left_menu_drawer_wifi_safe,
                R.string.left_menu_drawer_ip_checker,
                R.string.left_menu_drawer_setting,
                R.string.left_menu_drawer_faq,
                R.string.left_menu_drawer_contact,
                R.string.left_menu_drawer_rate,
                R.string.left_menu_drawer_about,
        };

        int menuCount;

        // icons and titles are parallel arrays whose positions are the keys used by
        // onDrawerMenuSelected. Hiding About drops only the last entry, so the other keys stay the
        // same.
        if (!FeatureFlags.getInstance().isAboutMenuHidden()) {
            menuCount = icons.length;
        } else {
            menuCount = icons.length - 1;
        }

        for (int index = 0; index < menuCount; index++) {
            View layoutItem = getLayoutInflater().inflate(R.layout.layout_drawer_item, null, false);
            ImageView icon = layoutItem.findViewById(R.id.img);
            TextView title = layoutItem.findViewById(R.id.tv_title);
            View lineView = layoutItem.findViewById(R.id.line);
            TextView subTitle = layoutItem.findViewById(R.id.tv_title_desc);
            // Item 3, the IP checker, shows its divider line.
            if (index == 3) {
                lineView.setVisibility(View.VISIBLE);
            }

            icon.setImageResource(icons[index]);
            title.setText(titles[index]);

            // handleDrawerItem reads this index tag back to pick the action.
            layoutItem.setTag(index);
            layoutItem.setOnClickListener(v -> onDrawerItemClicked(v));
            mDrawerItemContainer.addView(layoutItem);
        }
    }

    private void onDrawerItemClicked(View view) {
        // The drawer starts closing at once and the action runs 300 ms later on the field handler,
        // so onDestroy drops an action that is still pending.
        handler.postDelayed(() -> handleDrawerItem(view), 300);
        mDrawerLayout.closeDrawer(Gravity.START);
    }

    private void handleDrawerItem(View view) {
        int key = (int) view.getTag();
        onDrawerMenuSelected(key);
    }

    private void startConnectedTimeUpdater() {
        stopConnectedTimeUpdater();
        handler.postDelayed(connectedTimeUpdater, 1000);
    }

    private void stopConnectedTimeUpdater() {
        handler.removeCallbacks(connectedTimeUpdater);
    }

    /**
     * Puts the button, timer and traffic texts back to their idle values and ends any connecting
     * state.
     */
    private void setDisconnectedUi() {
        connectButton.setEnabled(true);
        connectButton.setFirstInit(false);
        connectButton.setLoading(false, null);
        connecting = false;
        stopConnectingAnimation();
        tvTimeConnected.setVisibility(View.GONE);
        tvTimeConnected.setText("00:00");
        tvStatusConnected.setText(R.string.status_not_connected);
        layoutViewIncoming.setVisibility(View.VISIBLE);
        layoutViewOutcoming.setVisibility(View.VISIBLE);
        trafficInText.setText("0.0 kb");
        trafficOutText.setText("0.0 kb");
    }

    /**
     * Ends the connecting state and sends an explicit broadcast to TrafficTimerReceiver. It also
     * records the server for the disconnect report and schedules MainRateAfterConnectTask.
     */
    private void setConnectedUi() {
        connecting = false;
        layoutViewIncoming.setVisibility(View.VISIBLE);
        layoutViewOutcoming.setVisibility(View.VISIBLE);
        connectButton.setEnabled(true);
        tvTimeConnected.setVisibility(View.VISIBLE);
        tvStatusConnected.setText(R.string.status_connected);
        stopConnectingAnimation();
        // The connected-time updater is restarted on every connected event. It removes any
        // pending run before posting, so only one run is ever queued.
        sendBroadcast(new Intent(this, TrafficTimerReceiver.class));
        startConnectedTimeUpdater();
        VpnServerInfo info = vpnManager.getServerInfo();
        // With no server info, the report gets the best_server name and no country code.
        if (info == null) {
            connectedCountryName = getString(R.string.best_server);
            connectedCountryCode = null;
        } else {
            connectedCountryName = info.getServerName();
            connectedCountryCode = info.getCountryCode();
        }
        Log.i("==MainActivity", "updateUiConnected: " + connectedCountryName);
        // Show rate dialog
        DelayedTaskScheduler.of(
                new MainRateAfterConnectTask(this, this, "delay_show_rate", 10, 12)
        )
                .start();
    }


    private void onDrawerMenuSelected(int key) {
        // Keys are drawer positions from initDrawerMenu, and key 8 only exists while the About
        // item is shown.
        switch (key) {
            case 0:
                DelayedTaskScheduler.of(
                        new MainPermissionPendingTask(this, this, "delay_show_permission", 24, 10)
                )
                        .start();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this.permissionPending) {
                    requestPermissionThenOpen(REQUEST_NETWORK_BOOSTER);
                    permissionPending = false;
                } else {
                    requestPermissionThenOpen(REQUEST_NETWORK_BOOSTER);
                }
                break;
            case 1:
                requestPermissionThenOpen(REQUEST_SPEED_TEST);
                break;
            case 2:
                requestWifiProtectPermission();
                break;
            case 3:
                openCheckIp();
                break;
            case 4:
                startActivityForResult(new Intent(this, SettingsActivity.class), REQUEST_SETTINGS);
                break;
            case 5:
                startActivity(new Intent(this, FAQActivity.class));
                break;
            case 6:
                FeedbackHelper.showFeedback(this, "aHR0cHM6Ly9ob29rcy5zbGFjay5jb20vc2VydmljZXMvVEYwTU0zRDMyL0JGMlJSQzFBQS9BM080dU1Zb2hWSllvRXNyenFYR295Wlo=");
                break;
            case 7:
                // Opening the store page marks the app rated at once, which also turns off the
                // back-press rate dialog in onBackPressed.
                GuideToast.show(this, 1500L);
                AppUtils.openPlayStore(this, this.getPackageName());
                AppPreferences.getInstance(this).setRated();
                break;
            case 8:
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
    }

    private void openCheckIp() {
        // Offline, it shows the network dialog unless it is already open. Online, it logs the
        // visit and opens the IP screen.
        if (!AppUtils.isNetworkConnected(this) && !isFinishing()) {
            if (networkDialog.isDialogShowing()) {
                return;
            }
            networkDialog.show();
        } else {
            AdTracker.getInstance().logEvent("click_check_ip_screen");
            Intent intent = new Intent(this, CheckMyIpActivity.class);
            // The server IP is passed only while connected to a known server. Otherwise the IP
            // screen opens without it.
            if (VpnConnector.isConnected() && VpnConnector.getInstance().getServerInfo() != null) {
                String ip = VpnConnector.getInstance().getServerInfo().getIp();
                intent.putExtra("ip", ip);
            }
            startActivity(intent);
        }
    }

    /**
     * The status view gets null for the best-server entry. The sticky ServerInfoHolder is also
     * delivered to subscribers that register later.
     */
    public void setSelectedServer(VpnServerInfo server) {
        statusCountryView.setCountry(server.getServerName().equalsIgnoreCase(getString(R.string.best_server)) ? null : server);
        EventBus.getDefault().postSticky(new ServerInfoHolder(server));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectLocationEvent(SelectLocationEvent locationEvent) {
        // Not sticky, so only selections made while this activity is registered arrive.
        Log.i("==MainActivity", "[onSelectLocationEvent] auto:" + locationEvent.isAutoConnect() + " - Country: " + locationEvent.getCountryCode());
        // If user selects the same provider and already connect to server. Ignore them.
        if (locationEvent.getVpnServerInfo().getServerName().equalsIgnoreCase(AppPreferences.getInstance(this).getSelectedServerName()) && 1 == this.connectionState) {
            // Do nothing
            return;
        }

        // The new server is stored in the view, the field and the preferences before any
        // disconnect, so the delayed auto-connect uses it.
        setSelectedServer(locationEvent.getVpnServerInfo());
        selectedServer = locationEvent.getVpnServerInfo();
        AppPreferences.getInstance(this).setSelectedServerName(locationEvent.getVpnServerInfo().getServerName());

        // Any state other than 0 disconnects first and sets auto_connect on this activity's
        // intent.
        if (0 != this.connectionState) {
            getIntent().putExtra("auto_connect", true);
            this.vpnManager.disconnect(this);
        }

        // For example, picking a new server while connected disconnects now, and connectVpn runs
        // one second later on the field handler with the new selectedServer.
        if (locationEvent.isAutoConnect()) {
            handler.postDelayed(() -> connectVpn(), 1000);
        }
    }

    private void checkGooglePlayServices() {
        GoogleApiAvailability checker = GoogleApiAvailability.getInstance();
        int result = checker.isGooglePlayServicesAvailable(this);

        // Only SUCCESS is acted on; any other availability result is ignored without a prompt.
        if (result == ConnectionResult.SUCCESS) {
            // OK
            onActivityResult(REQUEST_GOOGLE_PLAY_SERVICES, Activity.RESULT_OK, null);
        }

    }

    /**
     * Works like openFeature but adds a native ad request with NativeAdViewListener. The finish
     * listener opens the result screen whether or not the ad showed.
     */
    private void showSpeedTestInterstitial() {
        AdFlowManager.getInstance().setRequestCode(REQUEST_SPEED_TEST)
                .setShowAd(true)
                .setAdRequest(new AdRequestBuilder()
                        .setListener(new NativeAdViewListener(this))
                        .setNativeAdBuilder(null))
                .setOnFinishListener((activity, displayed, clicked) -> openSpeedTestResult(activity, displayed, clicked))
                .start(this);
    }

    /**
     * Uses only the activity the flow passes in: it starts the result screen in speed-test mode
     * from there and then finishes that activity.
     */
    private static void openSpeedTestResult(Activity activity, boolean displayed, boolean clicked) {
        Intent i = new Intent(activity, WifiBoosterResultActivity.class)
                .putExtra("speed_test", true);
        activity.startActivity(i);
        activity.finish();
    }


    private void handleLaunchIntent(Intent intent) {
        if (intent == null) return;
        try {
            // Only the first flag that is true is acted on, in this order: server picker, booster,
            // protector, IP check, auto connect, auto boost. Auto connect only opens the server
            // picker here.
            boolean actionVpnServer = intent.getBooleanExtra("action_vpn_server", false);
            boolean actionWifiBooster = intent.getBooleanExtra("action_wifi_booster", false);
            boolean actionWifiProtection = intent.getBooleanExtra("action_wifi_protection", false);
            boolean actionCheckIp = intent.getBooleanExtra("action_check_ip", false);
            boolean autoConnect = intent.getBooleanExtra("auto_connect", false);
            boolean autoBoost = intent.getBooleanExtra("auto_boost", false);

            if (actionVpnServer) {
                selectCountry();
                return;
            }

            if (actionWifiBooster) {
                openFeature(REQUEST_NETWORK_BOOSTER);
                return;
            }

            if (actionWifiProtection) {
                requestPermissionThenOpen(REQUEST_NETWORK_PROTECTOR);
                return;
            }

            if (actionCheckIp) {
                openCheckIp();
                return;
            }

            if (autoConnect) {
                selectCountry();
                return;
            }

            // Below API 26 this flag is acted on only in onNewIntent, which opens the booster
            // directly.
            if (autoBoost && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requestPermissionThenOpen(REQUEST_NETWORK_BOOSTER);
                return;
            }

        } catch (Exception e) {
            // Any exception from reading extras or starting screens is printed, and the intent is
            // otherwise dropped.
            e.printStackTrace();
        }
    }


    // Accessors for the helper classes of this screen.
    public static VpnConnector getVpnManager(MainActivity activity) {
        return activity.vpnManager;
    }

    /**
     * Gives helpers the same handler that onDestroy clears.
     */
    public static Handler getHandler(MainActivity activity) {
        return activity.handler;
    }

    public static RateDialogManager getRateDialogManager(MainActivity activity) {
        return activity.rateDialogManager;
    }

    public static MessageDialog getNetworkDialog(MainActivity activity) {
        return activity.networkDialog;
    }

    public static MessageDialog getLostConnectionDialog(MainActivity activity) {
        return activity.lostConnectionDialog;
    }

    public static UpdateDialog getUpdateDialog(MainActivity activity) {
        return activity.updateDialog;
    }

    /**
     * updateDialog is held only for helpers; this class never builds or reads it itself.
     */
    public static void setUpdateDialog(MainActivity activity, UpdateDialog dialog) {
        activity.updateDialog = dialog;
    }

    public static boolean isDestroyed(MainActivity activity) {
        return activity.destroyed;
    }

    public static boolean isRateAfterConnectPending(MainActivity activity) {
        return activity.rateAfterConnectPending;
    }

    public static void setRateAfterConnectPending(MainActivity activity, boolean rateAfterConnectPending) {
        activity.rateAfterConnectPending = rateAfterConnectPending;
    }

    public static void setBackPressedOnce(MainActivity activity, boolean backPressedOnce) {
        activity.backPressedOnce = backPressedOnce;
    }

    public static void setConnectedTime(MainActivity activity, String connectedTime) {
        activity.connectedTime = connectedTime;
    }

    /**
     * Writes the same flag that stopConnectingAnimation and the state handlers clear.
     */
    public static void setConnecting(MainActivity activity, boolean connecting) {
        activity.connecting = connecting;
    }

    public static void setPermissionPending(MainActivity activity, boolean pending) {
        activity.permissionPending = pending;
    }

    public static void stopConnectingAnimationOf(MainActivity activity) {
        activity.stopConnectingAnimation();
    }

    /**
     * A static overload of the private openFeature, so helpers can start an ad-gated feature on
     * this activity.
     */
    public static void openFeature(MainActivity activity, int requestCode) {
        activity.openFeature(requestCode);
    }

    public static void runSpeedTestFromActivity(MainActivity activity) {
        activity.runSpeedTestIfConnected();
    }
}
