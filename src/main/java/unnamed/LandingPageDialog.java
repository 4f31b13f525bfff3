/*
 * Builds and shows the landing dialog, which lists the permissions or functions returned by the
 * PermissionUtils filters. show() inflates fresh content each time through createContentView. That
 * step reads the landing settings, sets the title by permission type, fills the list and wires the
 * required enable button. The AlertDialog is created on the first show and reused on later shows.
 * Cancelling goes through LandingPageCancelListener, and dismiss() does nothing before the first
 * show.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norretor.runtimepermission.R;
import com.norretor.runtimepermission.model.Permission;
import com.norretor.runtimepermission.model.PermissionType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LandingPageDialog {

    PermissionOptions permissionConfig;
    private AlertDialog dialog;
    private AlertDialog.Builder builder;

    private DialogSettings config;

    Activity activity;
    List<GuideItem> guideItems;

    public LandingPageDialog(Activity activity, PermissionOptions permissionOptions) {
        this.activity = activity;
        this.builder = new AlertDialog.Builder(activity);
        this.permissionConfig = permissionOptions;
    }

    public void show() {
        // createContentView must run before the block below, because it assigns config, which the
        // cancel settings read.
        builder.setView(createContentView());

        // Created only once, so the cancel flags and listener keep their first values even if the
        // landing config changes before a later show.
        if (dialog == null) {
            dialog = builder.create();
            // Requested before the dialog is first shown, since window features cannot be changed
            // once content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(config.isCanceledOnTouchOutside());
            dialog.setCancelable(config.isCancelable());
            dialog.setOnCancelListener(new LandingPageCancelListener(this));
        }


        dialog.show();
        // The window exists only after show(); clearing its background leaves the inflated
        // layout's own background as the visible frame.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private View createContentView() {
        config = permissionConfig.getLandingConfig();
        int layoutId = config.getLayoutRes();
        LayoutInflater inflater = LayoutInflater.from(activity);

        // A layout id of 0 means the landing config supplied none, so the bundled default is used.
        if (layoutId == 0) {
            layoutId = R.layout.rtp_dialog_landing_page;
        }

        View contentView = inflater.inflate(layoutId, null, false);
        TextView titleView = contentView.findViewById(R.id.tv_title);
        // Custom layouts may omit the title; the text is set only when the view exists. OUTAPP
        // selects the function title, and every other type selects the permission title.
        if (titleView != null) {
            boolean isOutApp = permissionConfig.getPermissionType() == PermissionType.OUTAPP;
            int title = isOutApp ? R.string.rtp_ldp_title_function : R.string.rtp_ldp_title_permission;
            titleView.setText(title);
        }

        bindRecycler(contentView);

        bindEnableButton(contentView);
        return contentView;
    }

    private void bindEnableButton(View contentView) {
        // Unlike the title and list, this view is mandatory: a layout without ldp_view_enable
        // makes show() throw.
        View button = contentView.findViewById(R.id.ldp_view_enable);

        if (button == null) {
            throw new Resources.NotFoundException("Landing Page Dialog layout must have a view with id ldp_view_enable.");
        }

        button.setOnClickListener(new EnableButtonClickListener(this));
    }

    private void bindRecycler(View contentView) {
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_body);
        // Without a list view, the dialog shows no rows.
        if (recyclerView == null) {
            return;
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // NORMAL lists permissions from filterMissing; any other type lists guide items from
        // filterUnmet and keeps them in guideItems.
        if (permissionConfig.getPermissionType() == PermissionType.NORMAL) {
            List<Permission> mainPermissions = PermissionUtils.filterMissing(activity, permissionConfig.getPermissions());

            List<Permission> permissions = mainPermissions;
            // Deduplication through a HashSet relies on Permission's equals and hashCode and does
            // not keep the original order.
            if (config.isDeduplicated()) {
                // 去重
                Set<Permission> filterSet = new HashSet<>(mainPermissions);
                permissions = new ArrayList<>(filterSet);
            }

            recyclerView.setAdapter(new PermissionAdapter(activity, permissions));
        } else {
            guideItems = PermissionUtils.filterUnmet(activity, permissionConfig.getFunctions());
            // With a null or empty result, the list gets no adapter and stays blank.
            if (guideItems == null || guideItems.isEmpty()) {
                return;
            }
            recyclerView.setAdapter(new GuideItemAdapter(activity, guideItems));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
