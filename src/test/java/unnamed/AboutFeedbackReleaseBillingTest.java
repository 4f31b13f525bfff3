/*
 * Robolectric tests for the About screen rows, the feedback dialog, the latest-release check and
 * saving a subscription record, each run against a StubServer started for that test. Feedback and
 * release results arrive asynchronously, so the tests poll with short sleeps for up to about five
 * seconds. tearDown resets the StubServer statics and reloads ConfigManager so that one test's
 * changes do not reach the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.util.ArrayList;
import java.util.List;

import net.appstacks.common.latestrelease.LatestRelease;
import net.appstacks.common.latestrelease.LatestReleaseCallback;
import net.appstacks.common.latestrelease.ReleaseInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import vpn.client.R;
import vpn.client.activity.AboutActivity;
import vpn.client.activity.FAQActivity;

@RunWith(RobolectricTestRunner.class)
public class AboutFeedbackReleaseBillingTest {
    /**
     * Handed to showFeedback as is; the feedback test checks that the server receives exactly this
     * string.
     */
    private static final String WEBHOOK = "aGlkZGVuLXdlYmhvb2s=";
    /**
     * A purchase JSON template whose ID placeholder is replaced with a product ID. Its
     * purchaseTime is the value later read back from preferences.
     */
    private static final String PURCHASE = "{\"orderId\":\"o1\",\"packageName\":\"vpn.client\",\"productId\":\"ID\","
            + "\"purchaseTime\":1700000000000,\"purchaseState\":0,\"developerPayload\":\"\",\"purchaseToken\":\"t\",\"autoRenewing\":true}";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
        // Restores the release version that the release test changes to 0.
        StubServer.releaseVersionCode = 2;
        StubServer.feedback.clear();
        // Reloads the configuration so the next test starts from the loaded values.
        ConfigManager.getInstance().load();
    }

    @Test
    public void aboutRowsCallTheirHooks() {
        ConfigManager.getInstance().load();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // With the loaded configuration, no update row is shown.
        assertEquals(View.GONE, about.findViewById(R.id.layout_update).getVisibility());
        about.findViewById(R.id.layout_help).performClick();
        // The help row opens FAQActivity.
        assertEquals(FAQActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        about.findViewById(R.id.layout_rate).performClick();
        // The rate row opens a store link ending in the package ID and marks the app as rated.
        assertTrue(shadowOf(about).getNextStartedActivity().getDataString().endsWith("details?id=vpn.client"));
        assertTrue(AppPreferences.getInstance(about).isRated());

        // Setting a non-empty update URL, Base64-encoded, makes a newly built About screen show
        // the update row. The screen already built is not checked again.
        FeatureFlags.getInstance().updateUrl = Base64.encodeToString("https://example.org/update".getBytes(), Base64.NO_WRAP);
        AboutActivity withUpdate = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(View.VISIBLE, withUpdate.findViewById(R.id.layout_update).getVisibility());
    }

    @Test
    public void feedbackReachesTheServerWithTheWebhookUnchangedAndEmptyIsRefused() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FeedbackHelper.showFeedback(activity, WEBHOOK);
        // Lets the dialog's posted show run before the dialog is fetched.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming with empty text shows a toast and leaves the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Please write a message first", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // The dialog's input field is found by searching its view tree.
        editText(dialog.getWindow().getDecorView()).setText("The VPN is fast");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The message is sent off the main thread, so this waits up to 500 times 10 ms for the
        // server to record it.
        for (int i = 0; i < 500 && StubServer.feedback.isEmpty(); i++) Thread.sleep(10);
        assertEquals(WEBHOOK, StubServer.feedback.get(0).get("webhook"));
        assertEquals("The VPN is fast", StubServer.feedback.get(0).get("message"));
    }

    @Test
    public void releaseCheckReportsNewerSameAndFailure() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // By default the StubServer reports version code 2.
        assertEquals("loaded 2", check(context));
        // A release with code 2 counts as newer than the installed build, while code 1 does not.
        assertTrue(LatestRelease.shouldShowUpdate(context, new ReleaseInfo(2, "1.1")));
        assertFalse(LatestRelease.shouldShowUpdate(context, new ReleaseInfo(1, "1.0")));
        // A version code of 0 from the server is reported as empty, not as loaded.
        StubServer.releaseVersionCode = 0;
        assertEquals("empty", check(context));
        // With the server stopped, the request fails and the failure callback runs.
        server.stop();
        assertEquals("failed", check(context));
    }

    @Test
    public void billingStartsUnpaidAndStoresASubscriptionRecord() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(AppPreferences.getInstance(context).isPremium());
        BillingManager billing = new BillingManager(context);
        TransactionDetails complete = new TransactionDetails(new PurchaseInfo(
                PURCHASE.replace("ID", "by_subs_1_month"), ""));
        // Saves only the purchase record; the second argument is null.
        billing.saveSubscriptionInfo(complete, null);
        android.content.SharedPreferences prefs = context.getSharedPreferences("app_preferences", 0);
        // The key is "billing_" followed by the product ID, and the value is the purchase time.
        assertEquals(1700000000000L, prefs.getLong("billing_by_subs_1_month", 0));
        // Exactly one entry is written, and saving the record alone does not set premium.
        assertEquals(1, prefs.getAll().size());
        assertFalse(AppPreferences.getInstance(context).isPremium());
    }

    /**
     * Depth-first search that returns the first EditText in the tree, or null if there is none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns the first callback outcome. If none arrives within about five seconds, result.get(0)
     * throws and the test fails.
     */
    private String check(Context context) throws InterruptedException {
        List<String> result = new ArrayList<>();
        LatestRelease.getInstance().check(context, new LatestReleaseCallback() {
            @Override public void onReleaseLoaded(ReleaseInfo release) { result.add("loaded " + release.getVersionCode()); }
            @Override public void onReleaseEmpty() { result.add("empty"); }
            @Override public void onReleaseFailed(Throwable error) { result.add("failed"); }
        });
        for (int i = 0; i < 500 && result.isEmpty(); i++) {
            Thread.sleep(10);
            // Idling the main looper delivers callbacks that were posted to the main thread.
            ShadowLooper.idleMainLooper();
        }
        return result.get(0);
    }
}
