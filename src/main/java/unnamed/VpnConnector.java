/*
 * Runs one VPN session through a single shared instance. connect requests the chosen server's
 * details, and ServerDetailObserver passes them to connectVpn, which builds a temporary profile
 * and asks for VPN permission; onVpnPermissionResult then launches it. VpnStatus changes are
 * republished as VpnStateEvent codes, and ConnectionTimer ticks from a start time read from
 * ConnectTimePrefs or sent as a sticky Long. The host calls onResume and onPause to bind and
 * unbind the service whose binder VpnServiceConnection keeps in vpnService.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;

import appstacks.vpn.core.R;
import appstacks.vpn.core.model.VpnServerInfo;

import com.androidnetworking.common.Priority;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ConfigParser;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VPNLaunchHelper;
import de.blinkt.openvpn.core.VpnStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VpnConnector implements VpnStatus.StateListener {

    /**
     * Created lazily by getInstance and never reset, so it lives as long as the process.
     */
    private static volatile VpnConnector instance;
    /**
     * Set by connectVpn and read by onVpnPermissionResult, so the permission result is meant to
     * follow a successful connectVpn.
     */
    private VpnProfile profile;
    private ServiceConnection serviceConnection = new VpnServiceConnection(this);
    /**
     * Set and cleared by VpnServiceConnection. It stays null until the bind made in onResume
     * completes, and while it is null, disconnect and autoDisconnect skip stopVPN.
     */
    IOpenVPNServiceInternal vpnService;
    VpnServerInfo serverInfo;

    // timer
    Handler handler = new Handler();
    /**
     * Epoch milliseconds when the connection started; 0 makes ConnectionTimer report zero elapsed
     * time.
     */
    long startTime;
    private Runnable timerTask = new ConnectionTimer(this);
    /**
     * Last value written by ConnectionTimer and read by getElapsedTimeText.
     */
    long elapsedTime;

    private TrafficEvent traffic;
    /**
     * Subscription of the latest server-detail request, set by ServerDetailObserver and disposed
     * in destroy.
     */
    Disposable disposable;

    /**
     * Registers at construction for the sticky traffic, start-time and picked-server events;
     * destroy unregisters, and onResume and connect(Activity, VpnServerInfo) register again.
     */
    private VpnConnector() {
        EventBus.getDefault().register(this);
    }

    public static VpnConnector getInstance() {
        // addStateListener runs on every call, not just the first, and autoDisconnect is the only
        // place here that removes the listener.
        if (instance == null) {
            instance = new VpnConnector();
        }

        VpnStatus.addStateListener(instance);
        return instance;
    }

    public static boolean isConnected() {
        // Reads the last level VpnStatus recorded, not anything from the bound service.
        return VpnStatus.lastLevel() == ConnectionStatus.LEVEL_CONNECTED;
    }

    @Override
    public void updateState(String state, String msg, int localizedResId, ConnectionStatus levelConnect) {
        VpnUtils.logInfo(
                "updateState: " + VpnStatus.isVPNActive() + "\n"
                        + "state: " + state + "\n"
                        + "log msg: " + msg + "\n"
                        + "localizedResId: " + localizedResId + "\n"
                        + "ConnectionStatus: " + levelConnect.name()
        );

        // event codes: 1 = connected, 0 = no process, 2 = any other state
        if (TextUtils.equals(state, "CONNECTED")) {
            EventBus.getDefault().post(
                    new VpnStateEvent(
                            1, localizedResId, state
                    )
            );
        } else if (TextUtils.equals(state, "NOPROCESS")) {
            EventBus.getDefault().post(
                    new VpnStateEvent(
                            0, localizedResId, state
                    )
            );
        } else {
            EventBus.getDefault().post(
                    new VpnStateEvent(
                            2, localizedResId, state
                    )
            );
        }
    }

    @Override
    public void setConnectedVPN(String uuid) {
        VpnUtils.logInfo("UUID: " + uuid);
    }

    public VpnServerInfo getServerInfo() {
        return serverInfo;
    }

    public String getElapsedTimeText() {
        return VpnUtils.formatElapsed(elapsedTime);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTrafficEvent(TrafficEvent event) {
        // Only keeps the latest sticky traffic event for getTraffic; it is not forwarded anywhere.
        traffic = event;
    }

    /**
     * The server picked on the main screen. Sticky, since the pick is made while the main screen,
     * and with it this connector, is stopped behind the picker; taken once, so a later connect's
     * server is not overwritten when this registers again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onServerPicked(ServerInfoHolder holder) {
        EventBus.getDefault().removeStickyEvent(holder);
        serverInfo = holder.serverInfo;
    }

    public TrafficEvent getTraffic() {
        return traffic;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStartTime(Long time) {
        // Because the Long event is sticky, the last start time is delivered again, and restarts
        // the timer, each time this object registers.
        startTimer(time);
    }

    private void startTimer(Long time) {
        // While not connected the call is ignored, so startTime and any running timer keep their
        // earlier values.
        if (!isConnected()) {
            return;
        }

        startTime = time;
        resetElapsedTime();
        // Removing first keeps a single timer chain; without it, a second chain would tick
        // alongside the first.
        handler.removeCallbacks(timerTask);
        handler.post(timerTask);
    }

    public void resetElapsedTime() {
        elapsedTime = 0;
    }

    /**
     * Tears the connection down: marks the profile disconnected and stops the VPN if bound. It clears the stored start time and stops the timer. Without a bound
     * service, only the profile flag and the timer are touched.
     */
    public void disconnect(Context context) {

        ProfileManager.setConntectedVpnProfileDisconnected(context);

        if (vpnService != null) {
            try {
                vpnService.stopVPN(false);
                // Reached only if stopVPN did not throw, so a failed stop keeps the stored start
                // time.
                ConnectTimePrefs.getInstance(context).saveStartTime(0);
            } catch (Exception ex) {
                VpnStatus.logError(ex.getMessage());
                ex.printStackTrace();
            }
        }

        handler.removeCallbacks(timerTask);
        VpnUtils.logInfo("user disconnect country");
    }

    public void connect(final Activity activity, final VpnServerInfo info) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Becomes the request body; getSignature returns null if its lookup failed.
        byte[] data = VpnUtils.getSignature();
        String url = "";

        try {
            // The detail URL comes from a static getServerDetail method looked up by name at run
            // time. If the class or method is missing, the exception is printed and url stays
            // empty.
            Class<?> clazz = Class.forName("app.utils.APIUtils");
            Method method = clazz.getDeclaredMethod("getServerDetail");
            url = (String) method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stored before the request, so getServerInfo reports the chosen server while the details
        // load; ServerDetailObserver later replaces it.
        this.serverInfo = info;
        VpnUtils.logInfo("connecting country: " + info.getCountryName());

        // The request runs on an io thread and the reply is observed on the main thread, so
        // connectVpn and its startActivityForResult call run there.
        NetworkRequests.post(url)
                .addBodyParameter("appId", activity.getPackageName())
                .addQueryParameter("id", info.getId())
                .addByteBody(data)
                .addHeader("X-TIME", System.currentTimeMillis() + "")
                .setPriority(Priority.MEDIUM)
                .build()
                .getStringMaybe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServerDetailObserver(this, activity));
    }

    /**
     * Turns the server's OpenVPN config text into a temporary profile, then asks for VPN
     * permission. A parse or check failure is printed and reported as the NOPROCESS state.
     */
    final void connectVpn(Activity activity, VpnServerInfo serverInfo) {
        VpnUtils.logInfo("connect vpn: " + serverInfo.getCountryName());
        final ConfigParser cp = new ConfigParser();

        try {
            cp.parseConfig(new StringReader(serverInfo.getConfig()));
            VpnProfile vp = cp.convertProfile();
            // The profile is named after the device model.
            vp.mName = Build.MODEL;

            // checkProfile returns a string resource id. Any id other than the no-error one
            // becomes an exception carrying that message, so the catch reports NOPROCESS.
            if (vp.checkProfile(activity) != R.string.ovpn_no_error_found) {
                throw new RemoteException(activity.getString(vp.checkProfile(activity)));
            }

            vp.mProfileCreator = activity.getPackageName();
            VpnUtils.logInfo("username: " + serverInfo.getUserName());
            vp.mUsername = serverInfo.getUserName();
            vp.mPassword = serverInfo.getPassword();

            // Resets the profile's allowed-app set to this app's package, then adds every name
            // from getTorrentPackages.
            vp.mAllowedAppsVpn.clear();
            vp.mAllowedAppsVpn.add(activity.getPackageName());

            HashSet<String> mAllowedTorrentPackages = VpnUtils.getTorrentPackages();
            vp.mAllowedAppsVpn.addAll(mAllowedTorrentPackages);

            // Registered as the temporary profile before permission is asked, and kept in profile
            // for onVpnPermissionResult to launch.
            ProfileManager.setTemporaryProfile(activity, vp);
            vp.checkProfile(activity);
            profile = vp;

            requestVpnPermission(activity);

        } catch (Exception e) {
            e.printStackTrace();
            VpnStatus.updateStateString("NOPROCESS", "", R.string.ovpn_state_noprocess, ConnectionStatus.LEVEL_NOTCONNECTED);
        }
    }

    private void requestVpnPermission(Activity activity) {
        // prepare returns null when permission is already granted; the grant path then runs at
        // once, with no dialog.
        Intent intent = VpnService.prepare(activity);
        // Start the query
        if (intent != null) {
            VpnStatus.updateStateString("USER_VPN_PERMISSION", "", R.string.ovpn_state_user_vpn_permission,
                    ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);
            try {
                // 70 is the request code that onVpnPermissionResult checks, so the host activity
                // must pass this result on to it.
                activity.startActivityForResult(intent, 70);
            } catch (Exception ne) {
                VpnStatus.logError(R.string.ovpn_no_vpn_support_image);
                ne.printStackTrace();

            }
        } else {
            onVpnPermissionResult(activity, 70, Activity.RESULT_OK);
        }
    }

    public void onResume(Context context) {
        VpnUtils.logInfo("VPN CORE ONRESUME");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Intent intent = new Intent(context, OpenVPNService.class);
        intent.setAction(OpenVPNService.START_SERVICE);
        // The binder arrives later through VpnServiceConnection, so vpnService can still be null
        // right after this call.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        // With a network, and a last level other than no-network, the timer resumes from the saved
        // start time; otherwise the session is torn down. startTimer still does nothing unless the
        // last level is connected.
        if (VpnUtils.isNetworkConnected(context) && VpnStatus.lastLevel() != ConnectionStatus.LEVEL_NONETWORK) {
            startTimer(ConnectTimePrefs.getInstance(context).getStartTime());
        } else {
            disconnect(context);
        }
    }

    /**
     * Releases the binding made by onResume, whether or not the binder has arrived, and stops the
     * timer.
     */
    public void onPause(Context context) {
        context.unbindService(serviceConnection);

        handler.removeCallbacks(timerTask);
    }

    public void destroy() {
        // Only the pending server-detail request is cancelled; the timer and the service binding
        // are left to onPause.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void autoDisconnect(Context context) {
        // Stops the VPN only while the last state is anything but CONNECTED, such as a connect
        // still in progress, so a live connection is kept.
        if (!TextUtils.equals(VpnStatus.lastState(), "CONNECTED")) {
            ProfileManager.setConntectedVpnProfileDisconnected(context);
            if (vpnService != null) {
                try {
                    vpnService.stopVPN(false);
                    VpnUtils.logInfo("Auto Disconnect");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        // The listener is removed in every case, so updateState stops posting events until
        // getInstance adds it again.
        VpnStatus.removeStateListener(this);
    }

    public void onVpnPermissionResult(Activity activity, int request, int result) {
        // Only request code 70 is handled; any other code is ignored.
        switch (request) {
            case 70:
                if (result == Activity.RESULT_OK) {

                    try {
                        // A failure to update the profile list is printed and does not block the
                        // launch.
                        ProfileManager.updateLRU(activity, profile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Launches the profile from the last successful connectVpn.
                    VPNLaunchHelper.startOpenVpn(profile, activity.getBaseContext());
                } else if (result == Activity.RESULT_CANCELED) {
                    VpnStatus.updateStateString("USER_VPN_PERMISSION_CANCELLED", "", R.string.ovpn_state_user_vpn_permission_cancelled,
                            ConnectionStatus.LEVEL_NOTCONNECTED);
                    // The extra warning is logged only from API level 24 (N) upward.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        VpnStatus.logError(R.string.ovpn_nought_alwayson_warning);
                    }
                }
                break;
        }
    }
}
