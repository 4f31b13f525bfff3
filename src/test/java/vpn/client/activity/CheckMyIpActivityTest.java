/*
 * Runs CheckMyIpActivity against StubServer and checks the toasts and text views it sets. It
 * covers a lookup that succeeds, one that fails after the server is stopped, and the rating dialog
 * that follows a preset lookup count. Each wait goes through awaitToast, which idles the main
 * looper while polling.
 */
package vpn.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.AppPreferences;
import vpn.client.R;

@RunWith(RobolectricTestRunner.class)
public class CheckMyIpActivityTest {

    @Test
    public void lookupCompletesAgainstTheServerAndFailsWhenItIsDown() throws Exception {
        StubServer server = StubServer.start(0);
        // The host passed in the ip extra must come back unchanged in tv_ip, and the server's
        // answer supplies the location text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckMyIpActivity.class).putExtra("ip", "jp1.vpn.example");
        CheckMyIpActivity activity = Robolectric.buildActivity(CheckMyIpActivity.class, intent).setup().get();
        awaitToast("Locating Completed!");
        assertEquals("jp1.vpn.example", FeatureScreensTest.text(activity, R.id.tv_ip));
        assertEquals("Japan", FeatureScreensTest.text(activity, R.id.tv_location));

        // Stopping the server before the retry click makes the second lookup fail, and that
        // failure resets the IP text to Unknown.
        server.stop();
        activity.findViewById(R.id.btn_check).performClick();
        awaitToast("Locating Failed! Try Again");
        assertEquals("Unknown", FeatureScreensTest.text(activity, R.id.tv_ip));
    }

    @Test
    public void theFifthLookupShowsTheRateDialogAndFiveStarsOpenTheStore() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            // A stored count of 4 makes the lookup done on opening the fifth one, which is the
            // case that brings up the rating dialog.
            AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setCheckMyIpCount(4);
            CheckMyIpActivity activity = Robolectric.buildActivity(CheckMyIpActivity.class).setup().get();
            awaitToast("Locating Completed!");
            // Thirty seconds of looper time let any delayed display of the dialog run before it is
            // fetched.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());

            ((RatingBar) dialog.findViewById(R.id.asr_view_rate_bar)).setRating(2);
            // A two-star rating followed by the positive button only shows a thanks toast and
            // leaves the rated flag false. The same dialog is then reused for the five-star case,
            // which starts the store intent and sets the flag.
            dialog.findViewById(R.id.asr_tv_positive).performClick();
            assertEquals("Thank you for your rating!", ShadowToast.getTextOfLatestToast());
            assertFalse(AppPreferences.getInstance(activity).isRated());

            ((RatingBar) dialog.findViewById(R.id.asr_view_rate_bar)).setRating(5);
            dialog.findViewById(R.id.asr_tv_positive).performClick();
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("market://details?id=vpn.client", store.getDataString());
            assertTrue(AppPreferences.getInstance(activity).isRated());
        } finally {
            server.stop();
        }
    }

    private static void awaitToast(String text) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            // Only the latest toast is compared, so a matching toast that a later one replaces
            // within the same idle is missed.
            if (text.equals(ShadowToast.getTextOfLatestToast())) return;
            Thread.sleep(10);
        }
        throw new AssertionError("No toast " + text + "; last " + ShadowToast.getTextOfLatestToast());
    }
}
