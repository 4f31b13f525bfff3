/*
 * Covers the smaller feature screens, building each one with Robolectric and reading its text
 * through the shared text() helper. It tests the booster result in its two modes, the speed-test
 * flow from a host activity to its result, the Wi-Fi protector before and after a connection, the
 * disconnect report, and VpnDialog's result codes. Tests that need network data start StubServer
 * and stop it in finally.
 */
package vpn.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.FeatureProgressActivity;
import vpn.client.R;
import vpn.client.dialogs.VpnDialog;

@RunWith(RobolectricTestRunner.class)
public class FeatureScreensTest {

    @After
    public void tearDown() {
        // VpnStatus is updated through static calls. Without this reset, the CONNECTED state set
        // by the protector test would carry into the next test.
        VpnStatus.updateStateString("NOPROCESS", "", R.string.ovpn_state_noprocess, ConnectionStatus.LEVEL_NOTCONNECTED);
    }

    @Test
    public void boosterAndSpeedTestModesShowTheirTitleAndBandwidth() {
        WifiBoosterResultActivity boost = Robolectric.buildActivity(WifiBoosterResultActivity.class).setup().get();
        assertEquals("Wi-Fi booster", text(boost, R.id.toolbar_title));
        assertEquals("Your Wi-Fi is boosted", text(boost, R.id.tv_wifi_boosted));

        // With the speed_test extra but no measured value, the same activity switches its title
        // and shows N/A as the bandwidth.
        Intent speed = new Intent(RuntimeEnvironment.getApplication(), WifiBoosterResultActivity.class).putExtra("speed_test", true);
        WifiBoosterResultActivity result = Robolectric.buildActivity(WifiBoosterResultActivity.class, speed).setup().get();
        assertEquals("Speed test", text(result, R.id.toolbar_title));
        assertEquals("Current bandwidth: N/A", text(result, R.id.tv_wifi_boosted));
    }

    @Test
    public void speedTestMeasuresADownloadAndOpensTheResult() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            // A bare Activity serves only as the context for showNativeAd. The intent it started
            // is used to build FeatureProgressActivity.
            Activity report = Robolectric.buildActivity(Activity.class).setup().get();
            AppUtils.showNativeAd(report);
            Intent progress = shadowOf(report).getNextStartedActivity();
            FeatureProgressActivity flow = Robolectric.buildActivity(FeatureProgressActivity.class, progress).setup().get();
            Intent result = null;
            // Polls up to 500 times, sleeping 10 ms before each idle, until the progress screen
            // finishes and starts its result activity.
            for (int i = 0; i < 500 && result == null; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
                result = shadowOf(flow).getNextStartedActivity();
            }
            assertTrue(flow.isFinishing());
            assertTrue(result.getBooleanExtra("speed_test", false));
            WifiBoosterResultActivity shown = Robolectric.buildActivity(WifiBoosterResultActivity.class, result).setup().get();
            // The rate must be a decimal number with a B, KB or MB per second unit, for example
            // Current bandwidth: 12.5 KB/s.
            assertTrue(text(shown, R.id.tv_wifi_boosted).matches("Current bandwidth: [0-9.]+ (B|KB|MB)/s"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void protectorShowsWhetherTheConnectionIsProtected() {
        WifiProtectorActivity open = Robolectric.buildActivity(WifiProtectorActivity.class).setup().get();
        assertEquals("Connection not secured", text(open, R.id.tv_wifi_state_title));
        open.findViewById(R.id.btn_wifi_state_action).performClick();
        Intent pick = shadowOf(open).getNextStartedActivity();
        assertEquals(SelectLocationActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("auto_connect", false));

        // A second instance is built after the state is set to CONNECTED; the first instance is
        // not checked again.
        VpnStatus.updateStateString("CONNECTED", "", R.string.ovpn_state_connected, ConnectionStatus.LEVEL_CONNECTED);
        WifiProtectorActivity safe = Robolectric.buildActivity(WifiProtectorActivity.class).setup().get();
        assertEquals("Connection secured", text(safe, R.id.tv_wifi_state_title));
    }

    @Test
    public void reportShowsTheCountryOrTheBestServerLabel() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisconnectedReportActivity.class)
                .putExtra("country_name", "Germany").putExtra("country_code", "DE").putExtra("time_used", "00:05:00");
        DisconnectedReportActivity best = Robolectric.buildActivity(DisconnectedReportActivity.class, intent).setup().get();
        // Best-server mode is on by default, so the label is shown instead of the Germany passed
        // in the extras.
        assertEquals("Best server", text(best, R.id.tv_ip_name_connected));
        assertEquals("00:05:00", text(best, R.id.tv_hour_number));

        // Turning best-server mode off and storing a server name makes a newly built report show
        // that name.
        AppPreferences.getInstance(best).setBestServerMode(false);
        AppPreferences.getInstance(best).setSelectedServerName("Germany");
        DisconnectedReportActivity chosen = Robolectric.buildActivity(DisconnectedReportActivity.class, intent).setup().get();
        assertEquals("Germany", text(chosen, R.id.tv_ip_name_connected));
    }

    @Test
    public void vpnDialogReturnsOkOnlyThroughItsButton() {
        VpnDialog back = Robolectric.buildActivity(VpnDialog.class).setup().get();
        // Leaving with back gives RESULT_CANCELED; only tv_positive sets RESULT_OK and finishes
        // the dialog.
        back.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());

        VpnDialog ok = Robolectric.buildActivity(VpnDialog.class).setup().get();
        ok.findViewById(R.id.tv_positive).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(ok).getResultCode());
        assertTrue(ok.isFinishing());
    }

    /**
     * Package-private so CheckMyIpActivityTest can reuse it. It fails with a cast or null error if
     * the id does not name a TextView in the activity.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
