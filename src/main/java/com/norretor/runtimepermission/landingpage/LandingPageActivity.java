/*
 * Shows a landing screen that lists the permissions passed in the launching intent, lets the user
 * grant them or dismiss the screen, and reports the outcome to the caller through setResult.
 * onCreate inflates either the layout id from the "layout" extra or a default one. It then wires
 * the close and enable views, fills a RecyclerView adapter from the "permission" extra and shows
 * the app icon. onResume narrows the shared permissions list to those still missing and finishes
 * on its own once nothing is left. Pressing enable requests the rest under request code 1000, and
 * onRequestPermissionsResult hands that code's result back to PermissionUtils. The static helpers
 * let callback objects from another package reach the private list and the two finish methods.
 */
package com.norretor.runtimepermission.landingpage;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norretor.runtimepermission.R;
import com.norretor.runtimepermission.model.Permission;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.PermissionAdapter;
import unnamed.PermissionUtils;
import unnamed.LandingPageGrantedCallback;
import unnamed.LandingPageResultCallback;
import unnamed.LandingPagePermissionListener;

public class LandingPageActivity extends Activity implements View.OnClickListener{
    static{
        // Runs once when the class loads, before any instance inflates a layout, so vector
        // drawables referenced from resources can resolve through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private PermissionAdapter adapter;
    /**
     * Shared by setupRecyclerView, onResume, onClick and the callbacks; onResume replaces it with
     * the filtered list, and handlePermissionsSelected can replace it from outside.
     */
    private List<Permission> permissions;

    // Accessors for the callback classes.
    public static List handlePermissionsSelected(LandingPageActivity activity, List permissions) {
        // Swaps the list used by later checks and requests without touching the adapter, so the
        // rows on screen change only on the next onResume.
        activity.permissions = permissions;
        return permissions;
    }

    public static void handleGranted(LandingPageActivity activity, boolean action) {
        activity.finishWithEnable(action);
    }

    public static void callFinishWithClose(LandingPageActivity activity, boolean action) {
        activity.finishWithClose(action);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int layout = 0;
        Intent intent = getIntent();
        if (intent != null) {
            // Zero means no custom layout: a missing extra and an explicit 0 both fall back to the
            // default layout below.
            layout = intent.getIntExtra("layout", 0);
        }
        if (layout == 0) layout = R.layout.rtp_activity_landing_page;
        setContentView(layout);

        // These steps run after setContentView because each one looks up views in the inflated
        // layout.
        setupButtons();
        setupRecyclerView();
        setupAppIcon();
    }

    private void setupButtons(){
        try {
            // The close view is found by resource name, and any exception here is only logged, so
            // a layout without it still loads.
            View close = findViewById(getResources().getIdentifier("ldp_view_close","id",getPackageName()));
            if(close != null){
                Intent intent = getIntent();
                if(intent != null){
                    // Defaults to true, so the close view stays visible unless the caller passes
                    // cancelable=false; INVISIBLE keeps its space in the layout.
                    boolean cancelable = intent.getBooleanExtra("cancelable", true);
                    close.setVisibility(cancelable ? View.VISIBLE : View.INVISIBLE);
                    close.setClickable(cancelable);
                }
                close.setOnClickListener(this);
            }
        } catch (Exception e) {
            Log.d("LandingPageActivity","Landing Page Activity doesn't have close button");
        }
        View enable = findViewById(R.id.ldp_view_enable);
        if(enable == null){
            // Unlike the close view, enable is required: a custom layout without ldp_view_enable
            // stops onCreate with this exception.
            throw new Resources.NotFoundException("Landing Page layout must have a view with id ldp_view_enable.");
        }
        enable.setOnClickListener(this);
    }

    private void setupRecyclerView(){
        RecyclerView rvBody = findViewById(R.id.rv_body);
        if (rvBody == null) {
            // Returning before the adapter is created leaves adapter null, which makes onResume
            // skip all filtering and auto-finishing.
            return;
        }

        rvBody.setHasFixedSize(true);
        rvBody.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // Null when the extra is absent; the adapter is then built with a null list.
        permissions = (ArrayList<Permission>) intent.getSerializableExtra("permission");
        adapter = new PermissionAdapter(this, permissions);
        rvBody.setAdapter(adapter);
    }

    private void setupAppIcon(){
        ImageView ivIcon = findViewById(R.id.iv_app_icon);
        if (ivIcon != null) {
            // loadAppIcon returns null on failure, which clears the image.
            ivIcon.setImageDrawable(loadAppIcon());
        }
    }

    private Drawable loadAppIcon() {
        try {
            PackageManager pm = getApplicationContext().getPackageManager();
            return pm.getApplicationIcon(getApplicationContext().getApplicationInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (adapter == null) {
            return;
        }

        // Runs on every resume, including a return from the system permission dialog, so
        // permissions granted meanwhile drop out of the list.
        permissions = PermissionUtils.filterMissing(this, permissions);

        if(permissions == null || permissions.isEmpty()){
            // Nothing left to grant: finishes with RESULT_OK but click_enable=false, which tells
            // the caller the user did not press enable.
            finishWithEnable(false);
            return;
        }

        adapter.clearItems();
        Intent intent = getIntent();
        // Defaults to true; the HashSet removes duplicates but does not keep the original order,
        // while the other branch shows the list as is.
        boolean isGatherPermission = intent.getBooleanExtra("gather_permission", true);
        if(isGatherPermission){
            HashSet<Permission> set = new HashSet<>(permissions);
            List<Permission> list = new ArrayList<>(set);
            adapter.setItems(list);
        }else{
            adapter.setItems(permissions);
        }

        PermissionUtils.notifyIfAllGranted(this, permissions, new LandingPageGrantedCallback(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1000:
                // Only code 1000 is handled, matching the code passed to requestNormal in onClick;
                // results for other codes are ignored here.
                PermissionUtils.onRequestResult(this, permissions, grantResults,
                        new LandingPageResultCallback(this));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ldp_view_close) {
            finishWithClose(true);
        } else if (id == R.id.ldp_view_enable) {
            // Already granted: finish at once. Otherwise checkBeforeRequest must return true
            // before the request with code 1000 is sent.
            if(PermissionUtils.hasAllGranted(this,permissions)){
                finishWithEnable(true);
            }else if(PermissionUtils.checkBeforeRequest(this,permissions,
                    new LandingPagePermissionListener(this))) {
                PermissionUtils.requestNormal(this, permissions, true,
                        1000, new LandingPageGrantedCallback(this));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Sets RESULT_CANCELED with click_close=true before super finishes the activity, so back
        // and the close view report the same result.
        finishWithClose(true);
        super.onBackPressed();
    }

    /**
     * RESULT_OK plus click_enable=action; action is true after a click or grant and false when
     * onResume finds nothing missing.
     */
    private void finishWithEnable(boolean action){
        Intent intent = new Intent();
        intent.putExtra("click_enable",action);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * RESULT_CANCELED plus click_close=action, so the caller can tell a dismissal apart from the
     * enable path.
     */
    private void finishWithClose(boolean action){
        Intent intent = new Intent();
        intent.putExtra("click_close",action);
        setResult(RESULT_CANCELED,intent);
        finish();
    }
}
