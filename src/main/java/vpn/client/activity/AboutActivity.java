/*
 * Builds the about screen on top of AboutBaseActivity by choosing which rows are visible and what
 * each row's tap does. onCreate base64-decodes the update URL from FeatureFlags and shows the
 * update row when the decoded text is non-empty. Tapping update or rate opens the Play Store page
 * for this app's own package. Rate also stores the rated flag that CheckMyIpActivity checks, and
 * help opens FAQActivity. onDestroy cancels LatestRelease.
 */
package vpn.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import net.appstacks.common.latestrelease.LatestRelease;

import unnamed.AboutBaseActivity;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.FeatureFlags;
import unnamed.FeedbackHelper;
import unnamed.GuideToast;

import vpn.client.R;

public class AboutActivity extends AboutBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flag value is stored base64-encoded, so it is decoded with the default flags before
        // the emptiness check below.
        updateUrl = new String(Base64.decode(FeatureFlags.getInstance().getUpdateUrl(), Base64.DEFAULT));
        if (!TextUtils.isEmpty(updateUrl)) {
            View update = findViewById(R.id.layout_update);
            update.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLogoResId() {
        return 2131230831;
    }

    @Override
    public boolean isUpdateHidden() {
        // Checks the raw flag value from FeatureFlags, not the decoded updateUrl field.
        return TextUtils.isEmpty(FeatureFlags.getInstance().getUpdateUrl());
    }

    @Override
    public boolean isHelpVisible() {
        return true;
    }

    @Override
    public boolean isRateVisible() {
        return true;
    }

    @Override
    public boolean isShareVisible() {
        return false;
    }

    @Override
    public void onUpdateClicked(View view) {
        // The base handler runs first, then the store listing for this package opens.
        super.onUpdateClicked(view);
        AppUtils.openPlayStore(this, getPackageName());
    }

    @Override
    public void onFeedbackClicked(View view) {
        FeedbackHelper.showFeedback(this, "aHR0cHM6Ly9ob29rcy5zbGFjay5jb20vc2VydmljZXMvVEYwTU0zRDMyL0JGMlJSQzFBQS9BM080dU1Zb2hWSllvRXNyenFYR295Wlo=");
    }

    @Override
    public void onRateClicked(View view) {
        GuideToast.show(this, 1500L);
        AppUtils.openPlayStore(this, getPackageName());
        // CheckMyIpActivity offers its rating dialog only while isRated() is false.
        AppPreferences.getInstance(this).setRated();
    }

    @Override
    public void onHelpClicked(View view) {
        Intent i = new Intent(this, FAQActivity.class);
        startActivity(i);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LatestRelease.cancel();
    }

    private String updateUrl;
}
