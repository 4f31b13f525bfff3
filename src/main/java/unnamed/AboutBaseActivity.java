/*
 * Fills the About screen in onCreate, after the base activity's own onCreate, which provides
 * titleView. One helper binds each row: it sets the row's visibility from a subclass answer and
 * attaches a click hook. Subclasses supply the logo and four visibility answers and override
 * whichever click hooks they need; the default hooks do nothing.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import vpn.client.R;

/**
 * The About screen: logo, app name and version, and the update, help, rate, share and feedback
 * rows, each shown as the subclass says and handing its click to the subclass's hook.
 */
public abstract class AboutBaseActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText(R.string.about_title);
        ((ImageView) findViewById(R.id.iv_logo)).setImageResource(getLogoResId());
        ((TextView) findViewById(R.id.tv_app_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.about_version, versionName()));
        // The update row takes the negated hidden flag, while the other rows ask for visibility
        // directly; the feedback row is always shown.
        bindRow(R.id.layout_update, !isUpdateHidden(), this::onUpdateClicked);
        bindRow(R.id.layout_help, isHelpVisible(), this::onHelpClicked);
        bindRow(R.id.layout_rate, isRateVisible(), this::onRateClicked);
        bindRow(R.id.layout_share, isShareVisible(), this::onShareClicked);
        bindRow(R.id.layout_feedback, true, this::onFeedbackClicked);
    }

    private void bindRow(int id, boolean visible, View.OnClickListener hook) {
        View row = findViewById(id);
        // GONE, not INVISIBLE, so a hidden row takes no space; its listener is still attached but
        // gets no touches while the row is gone.
        row.setVisibility(visible ? View.VISIBLE : View.GONE);
        row.setOnClickListener(hook);
    }

    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // When the package lookup fails, the version text is still set, with an empty value.
            return "";
        }
    }

    public abstract int getLogoResId();

    public abstract boolean isUpdateHidden();

    public abstract boolean isHelpVisible();

    public abstract boolean isRateVisible();

    public abstract boolean isShareVisible();

    public void onUpdateClicked(View view) {
    }

    public void onHelpClicked(View view) {
    }

    public void onRateClicked(View view) {
    }

    public void onShareClicked(View view) {
    }

    public void onFeedbackClicked(View view) {
    }
}
