/*
 * Shows the summary after a VPN session ends, using the time used and server country from the
 * launching intent's extras, with three cards that close the screen. setupReportData runs in
 * onCreate after super.onCreate and expects the bound view fields to be set by then. It does
 * nothing if the intent has no extras. Every card goes through a network check. When online, or
 * when the activity is already finishing, it shows an ad and finishes. Otherwise it shows one
 * no-network dialog and keeps the screen open.
 */
package vpn.client.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import appstacks.net.flagview.FlagImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.admatrix.nativead.MatrixNativeAdView;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.MessageDialog;

import vpn.client.R;

public class DisconnectedReportActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.layout_ad_container)
    MatrixNativeAdView layoutAdContainer;
    @BindView(R.id.layout_ads)
    CardView layoutAds;
    @BindView(R.id.tv_ip_name_connected)
    TextView tvIpNameConnected;
    @BindView(R.id.tv_hour_number)
    TextView tvHourNumber;
    @BindView(R.id.ctSpeedTest)
    ConstraintLayout ctSpeedTest;
    @BindView(R.id.ctNetworkBooster)
    ConstraintLayout ctNetworkBooster;
    @BindView(R.id.ctNetworkProtector)
    ConstraintLayout ctNetworkProtector;
    @BindView(R.id.imgFlagsConnect)
    FlagImageView imgFlagsConnect;
    private MessageDialog noNetworkDialog;
    /**
     * Tag for the log line written when the country name is set.
     */
    private final String logTag = DisconnectedReportActivity.class.getName();
    private AppPreferences prefs;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_disconnected_report;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        noNetworkDialog = new MessageDialog(this);
        prefs = AppPreferences.getInstance(this);
        setupReportData();
    }

    private void setupReportData() {

        // With no intent or no extras, the layout's default texts and flag stay in place.
        Bundle extras = null;
        if (getIntent() != null) {
            extras = getIntent().getExtras();
        }

        if (extras == null) {
            return;
        }

        // The "time_used" extra is displayed exactly as passed, with no formatting.
        String timeUsed = extras.getString("time_used");

        tvHourNumber.setText(timeUsed);

        // In best-server mode the flag uses the "BEST" code and ignores the country_code extra.
        if ((AppPreferences.getInstance(DisconnectedReportActivity.this).isBestServerMode())) {
            imgFlagsConnect.setCountryCode("BEST");
        } else {
            imgFlagsConnect.setCountryCode(extras.getString("country_code"));
        }


        String countryName = "";
        // If getSelectedServerName() returns null, equalsIgnoreCase throws. The catch then leaves the
        // country name view untouched.
        try {
            // The best-server label is used when the saved server name matches best_server,
            // ignoring case, or when best-server mode is on. Only otherwise does the country_name
            // extra supply the text.
            if ((AppPreferences.getInstance(DisconnectedReportActivity.this).getSelectedServerName()).equalsIgnoreCase(getString(R.string.best_server))) {
                //add best server name
                countryName = getString(R.string.best_server);
            } else if ((AppPreferences.getInstance(DisconnectedReportActivity.this).isBestServerMode())) {
                countryName = getString(R.string.best_server);
            } else {
                countryName = extras.getString("country_name");
            }
            tvIpNameConnected.setText(countryName);
            Log.i(logTag, "initSetupData: " + countryName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        titleView.setText(getString(R.string.title_disconnected_report_activity));
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

    }

    /**
     * An ad is shown and the activity finishes when the device is online, or when the activity is
     * already finishing, in which case no dialog appears. While offline, repeated taps show the
     * dialog only while it is not already showing.
     */
    private void closeWithDefault() {
        if (AppUtils.isNetworkConnected(this) || isFinishing()) {
            AppUtils.showNativeAd(this);
            finish();
            return;
        }

        if (noNetworkDialog.isDialogShowing()) {
            return;
        }
        noNetworkDialog.show();
    }

    /**
     * feature is passed straight to AppUtils.showAd: the booster card sends 2 and the
     * protector card sends 1.
     */
    private void closeWithAction(int feature) {
        // Follows the same flow as closeWithDefault but passes feature to AppUtils.showAd instead
        // of calling showNativeAd.
        if (AppUtils.isNetworkConnected(this) || isFinishing()) {
            AppUtils.showAd(this, feature);
            finish();
            return;
        }

        if (noNetworkDialog.isDialogShowing()) {
            return;
        }
        noNetworkDialog.show();
    }

    @OnClick({R.id.ctSpeedTest, R.id.ctNetworkBooster, R.id.ctNetworkProtector})
    public void onViewClicked(View view) {
        // The speed-test card uses the default close. Any other id falls to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.ctSpeedTest:
                closeWithDefault();
                break;
            case R.id.ctNetworkBooster:
                closeWithAction(2);
                break;
            case R.id.ctNetworkProtector:
                closeWithAction(1);
                break;
            default:
                break;
        }
    }
}
