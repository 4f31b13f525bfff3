/*
 * Robolectric tests for the runtime-permission helpers: the request path and its three callback
 * outcomes, the landing page that lists still-missing permissions and returns a result, and
 * PermissionEnum's lookup fallback. Each callback outcome is appended to one list in order, so the
 * first test checks the whole sequence at once.
 */
package unnamed;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norretor.runtimepermission.R;
import com.norretor.runtimepermission.landingpage.LandingPageActivity;
import com.norretor.runtimepermission.model.Permission;
import com.norretor.runtimepermission.model.PermissionEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PermissionFlowTest {
    /**
     * Outcomes in the order they arrive, across all steps of a test.
     */
    private final List<String> results = new ArrayList<>();
    /**
     * The same callback is placed in PermissionOptions and also passed directly to
     * onRequestResult.
     */
    private final PermissionCallback callback = new PermissionCallback() {
        @Override public void onGranted() { results.add("granted"); }
        @Override public void onAlreadyGranted() { results.add("already"); }
        @Override public void onFailed() { results.add("failed"); }
    };

    @Test
    public void requestReachesGrantedAlreadyGrantedAndFailed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionOptions options = new PermissionOptions().addPermissions(activity, ACCESS_COARSE_LOCATION).setCallback(callback);
        // The permission is not granted yet, so a system request goes out with code 1000 and no
        // callback runs at this point.
        new PermissionRequester(options).requestPermissions(activity);
        assertEquals(1000, shadowOf(activity).getLastRequestedPermission().requestCode);

        String[] asked = {ACCESS_COARSE_LOCATION};
        // A granted result reports "granted".
        PermissionUtils.onRequestResult(activity, asked, new int[]{PackageManager.PERMISSION_GRANTED}, callback);
        // A denial with rationale available, meaning the permission may be asked for again,
        // reports "failed" straight away without a dialog.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION, true);
        PermissionUtils.onRequestResult(activity, asked, new int[]{PackageManager.PERMISSION_DENIED}, callback);

        // Refused for good: the dialog offers settings; cancel reports the failure.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION, false);
        // A denial with no rationale counts as refused for good and opens a dialog instead of
        // failing at once.
        PermissionUtils.onRequestResult(activity, asked, new int[]{PackageManager.PERMISSION_DENIED}, callback);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the posted work from the negative button before the results are checked.
        ShadowLooper.idleMainLooper();

        // Once the permission is granted, a new request skips the system prompt and reports
        // "already".
        shadowOf(activity.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION);
        new PermissionRequester(options).requestPermissions(activity);
        assertEquals(Arrays.asList("granted", "failed", "failed", "already"), results);
    }

    @Test
    public void landingPageListsMissingAndFinishesWithEnableOrClose() {
        Activity host = Robolectric.buildActivity(Activity.class).get();
        // Two permissions are requested; camera is granted just below, so only location should be
        // listed.
        ArrayList<Permission> asked = new ArrayList<>(Arrays.asList(
                new Permission(host, ACCESS_COARSE_LOCATION), new Permission(host, CAMERA)));
        shadowOf(host.getApplication()).grantPermissions(CAMERA);
        // The ArrayList goes in as a Serializable extra under "permission".
        Intent intent = new Intent(host, LandingPageActivity.class).putExtra("permission", asked);

        LandingPageActivity page = Robolectric.buildActivity(LandingPageActivity.class, intent).setup().get();
        PermissionAdapter rows = (PermissionAdapter) ((RecyclerView) page.findViewById(R.id.rv_body)).getAdapter();
        // Only the missing location permission gets a row.
        assertEquals(1, rows.getItemCount());
        // setItems replaces the list, and an empty list leaves no rows.
        rows.setItems(new ArrayList<>());
        assertEquals(0, rows.getItemCount());
        // With location now granted, Enable finishes with RESULT_OK and click_enable set to true.
        shadowOf(host.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION);
        page.findViewById(R.id.ldp_view_enable).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(shadowOf(page).getResultIntent().getBooleanExtra("click_enable", false));

        // Location is denied again so the next pages open with it missing, as the first page did.
        shadowOf(host.getApplication()).denyPermissions(ACCESS_COARSE_LOCATION);
        LandingPageActivity closed = Robolectric.buildActivity(LandingPageActivity.class, intent).setup().get();
        // Close finishes with RESULT_CANCELED and click_close set to true.
        closed.findViewById(R.id.ldp_view_close).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(closed).getResultCode());
        assertTrue(shadowOf(closed).getResultIntent().getBooleanExtra("click_close", false));

        LandingPageActivity back = Robolectric.buildActivity(LandingPageActivity.class, intent).setup().get();
        // Back also cancels and finishes the page.
        back.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
        assertTrue(back.isFinishing());
    }

    @Test
    public void unknownPermissionFallsBackToTheFirstEntry() {
        // The lookup matches by the permission string.
        assertEquals(PermissionEnum.CAMERA, PermissionEnum.getPermission(CAMERA));
        // An unknown name and null both fall back to READ_CALENDAR rather than returning null or
        // throwing.
        assertEquals(PermissionEnum.READ_CALENDAR, PermissionEnum.getPermission("android.permission.INTERNET"));
        assertEquals(PermissionEnum.READ_CALENDAR, PermissionEnum.getPermission(null));
    }
}
