/*
 * Robolectric tests that run VpnConnector end to end against a StubServer started for each test.
 * Connect asks for VPN permission, and the granted result starts OpenVPNService. The test builds
 * and starts the service by hand because Robolectric only records started services. Disconnect
 * through the bound service returns the engine to NOPROCESS. EventRecorder captures posted events
 * so the state carried by VpnStateEvent can be checked after each step.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import appstacks.vpn.core.model.VpnServerInfo;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;
import vpn.client.EventRecorder;

@RunWith(RobolectricTestRunner.class)
public class VpnConnectorTest {
    private StubServer server;
    private EventRecorder recorder;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        recorder = new EventRecorder();
    }

    @After
    public void tearDown() {
        recorder.stop();
        server.stop();
    }

    @Test
    public void connectStartsTheTunnelAndDisconnectStopsIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VpnConnector connector = VpnConnector.getInstance();
        // Only an ID and a country are given; the address checked later comes from the StubServer.
        connector.connect(activity, VpnServerInfo.newBuilder().setId("2").setCountryName("Germany").build());

        // The system asks for VPN permission first; the user grants it.
        awaitPermissionRequest(activity);
        // Passes request code 70 and RESULT_OK as the user's answer to the permission prompt.
        connector.onVpnPermissionResult(activity, 70, Activity.RESULT_OK);
        // The service intent the connector started, replayed into a service built by hand.
        Intent started = shadowOf(app).getNextStartedService();
        OpenVPNService service = Robolectric.buildService(OpenVPNService.class, started).create().get();
        // Runs the start command with flags 0 and start ID 1.
        service.onStartCommand(started, 0, 1);
        assertEquals(ConnectionStatus.LEVEL_CONNECTED, VpnStatus.lastLevel());
        assertEquals("de1.vpn.example", connector.getServerInfo().getIp());
        // Delivers events posted to the main thread, so the recorder sees the state after
        // connecting.
        ShadowLooper.idleMainLooper();
        assertEquals(1, lastState());

        // Tells Robolectric to answer binds for this START_SERVICE intent with the service's own
        // binder, so binding in onResume reaches the real service.
        Intent bind = new Intent(app, OpenVPNService.class).setAction(OpenVPNService.START_SERVICE);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, OpenVPNService.class), service.onBind(bind));
        connector.onResume(app);
        ShadowLooper.idleMainLooper();
        connector.disconnect(app);
        ShadowLooper.idleMainLooper();
        // The engine state after disconnect is NOPROCESS, and the last posted state becomes 0.
        assertEquals("NOPROCESS", VpnStatus.lastState());
        assertEquals(0, lastState());
    }

    @Test
    public void aConfigWithoutRemoteIsNotLaunched() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VpnServerInfo bad = VpnServerInfo.newBuilder().setId("9").setCountryName("Nowhere")
                .setConfig("client\ndev tun\nproto udp\n").build();
        // The config has no remote line, so connectVpn starts no service.
        VpnConnector.getInstance().connectVpn(activity, bad);
        assertNull(shadowOf(app).getNextStartedService());
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds, idling the main looper each
     * time so posted work can run. It throws if no activity was started for a result.
     */
    private void awaitPermissionRequest(Activity activity) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (shadowOf(activity).getNextStartedActivityForResult() != null) return;
            Thread.sleep(10);
        }
        throw new AssertionError("VPN permission was not asked");
    }

    /**
     * Scans every recorded event and returns the state of the last VpnStateEvent, or -1 if there
     * was none.
     */
    private int lastState() {
        int state = -1;
        for (Object e : recorder.events) {
            if (e instanceof VpnStateEvent) state = ((VpnStateEvent) e).getState();
        }
        return state;
    }
}
