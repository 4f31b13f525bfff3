/*
 * Shows the result screen after a Wi-Fi boost or a speed test and offers three follow-up cards.
 * onCreate reads the 'boost_wifi' and 'speed_test' extras and hides the connection details. After
 * a speed test it relabels the speed-test card and shows the measured bandwidth. The @OnClick
 * handler either opens the check-IP screen or starts an AdFlowManager flow whose finish listener
 * opens the next screen. The speed-test flow reopens this activity with 'speed_test' set, so
 * fromSpeedTest decides what the speed-test card does next.
 */
package vpn.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.admatrix.nativead.MatrixNativeAdView;

import unnamed.VpnConnector;
import unnamed.AdRequestBuilder;
import unnamed.AdFlowManager;
import unnamed.SpeedFormatter;
import unnamed.NativeAdViewListener;
import unnamed.BaseActivity;
import unnamed.AdTracker;
import unnamed.AppUtils;

import vpn.client.R;

public class WifiBoosterResultActivity extends BaseActivity {
    @BindView(R.id.nav_native_ads)
    MatrixNativeAdView nativeAdView;

    @BindView(R.id.layout_ads)
    CardView layoutAds;


    @BindView(R.id.tv_ip_connected_to)
    TextView tvIpConnectedTo;
    @BindView(R.id.tv_ip_name_connected)
    TextView tvIpNameConnected;

    @BindView(R.id.tv_text_time_connected)
    TextView tvTextTimeConnected;
    @BindView(R.id.tv_hour_number)
    TextView tvHourNumber;

    @BindView(R.id.tv_wifi_boosted)
    TextView tvWifiBoosted;
    @BindView(R.id.tv_percent)
    TextView tvPercent;

    @BindView(R.id.ct_view_disconnect)
    ConstraintLayout ctViewDisconnect;

    @BindView(R.id.img_speed_test)
    ImageView imgSpeedTest;
    @BindView(R.id.tv_title_speed_test)
    TextView tvTitleSpeedTest;
    @BindView(R.id.tv_desc_speed_test)
    TextView tvDescSpeedTest;
    @BindView(R.id.tv_speed_test)
    TextView tvSpeedTest;
    @BindView(R.id.ct_speed_test)
    ConstraintLayout ctSpeedTest;

    @BindView(R.id.img_network_booster)
    ImageView imgNetworkBooster;
    @BindView(R.id.tv_title_network_booster)
    TextView tvTitleNetworkBooster;
    @BindView(R.id.tv_desc_network_booster)
    TextView tvDescNetworkBooster;
    @BindView(R.id.tv_network_booster)
    TextView tvNetworkBooster;
    @BindView(R.id.ct_network_booster)
    ConstraintLayout ctNetworkBooster;
    @BindView(R.id.ct_network_protector)
    ConstraintLayout ctNetworkProtector;

    @BindView(R.id.img_flags_connect)
    ImageView imgFlagsConnect;

    private String TAG = WifiBoosterResultActivity.class.getName();
    /**
     * Set from the 'speed_test' extra in onCreate. When true, the speed-test card starts boost
     * type 2 instead of another speed-test flow.
     */
    private boolean fromSpeedTest = false;

    @OnClick({R.id.ct_speed_test, R.id.ct_network_booster, R.id.ct_network_protector})
    public void onViewClicked(View view) {
        // If there is no network, each case shows a toast and returns, leaving this activity open.
        // Otherwise it starts the next step and then finishes this activity.
        switch (view.getId()) {
            case R.id.ct_speed_test:
                if (!AppUtils.isNetworkConnected(this)) {
                    Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    return;
                }
                // After a speed test the card carries the boost label, so it runs boost type 2,
                // which reopens this screen without extras. Otherwise it runs a new speed test.
                if (fromSpeedTest) {
                    startBoostAction(2);
                } else {
                    startSpeedTestFlow();
                }
                finish();
                break;
            case R.id.ct_network_booster:
                if (!AppUtils.isNetworkConnected(this)) {
                    Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    return;
                }
                openCheckIpScreen();
                finish();
                break;
            case R.id.ct_network_protector:
                if (!AppUtils.isNetworkConnected(this)) {
                    Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Type 1 leads, through onBoostFinished, to WifiProtectorActivity.
                startBoostAction(1);
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText(R.string.wifi_booster_screen_title);
        titleView.setAllCaps(true);
        hideConnectionDetails();
        tvWifiBoosted.setVisibility(View.VISIBLE);
        tvPercent.setVisibility(View.GONE);

        // Defaults to true when the extra is absent, as it is when openFeatureScreen(2) opens this
        // screen.
        boolean boostSuccess = getIntent().getBooleanExtra("boost_wifi", true);
        fromSpeedTest = getIntent().getBooleanExtra("speed_test", false);

        showNetworkBoosterCard(imgNetworkBooster, tvTitleNetworkBooster, tvDescNetworkBooster, tvNetworkBooster);
        if (boostSuccess) {
            titleView.setText(R.string.wifi_booster_screen_title);

            tvPercent.setVisibility(View.GONE);
            tvSpeedTest.setVisibility(View.VISIBLE);

            showNetworkBoosterCard(imgNetworkBooster, tvTitleNetworkBooster, tvDescNetworkBooster, tvNetworkBooster);
        }

        // This branch runs after the boost branch, so its title wins when both flags are true. It
        // only swaps the speed-test card and sets the bandwidth text.
        if (fromSpeedTest) {
            titleView.setText(R.string.speed_test_screen_title);

            tvPercent.setVisibility(View.GONE);

            showSpeedTestCard(imgSpeedTest, tvTitleSpeedTest, tvDescSpeedTest, tvSpeedTest);

            // The boosted value is cast to long and compared against 10. For example, 9 shows
            // 'N/A', while 10 or more is passed to SpeedFormatter.format.
            long bandwidth = (long) AdFlowManager.getStatus().getBoostedValue();
            tvWifiBoosted.setText(getString(R.string.wifi_current_band_width, bandwidth < 10 ? "N/A" : SpeedFormatter.format(bandwidth)));
        }
    }

    /**
     * INVISIBLE rather than GONE keeps these views' space in the layout.
     */
    private void hideConnectionDetails() {
        tvIpConnectedTo.setVisibility(View.INVISIBLE);
        tvIpNameConnected.setVisibility(View.INVISIBLE);
        tvTextTimeConnected.setVisibility(View.INVISIBLE);
        tvHourNumber.setVisibility(View.INVISIBLE);
        imgFlagsConnect.setVisibility(View.INVISIBLE);
    }

    /**
     * Writes the network-booster image and texts into whichever four views are passed in. The
     * button reads as check-my-IP, matching openCheckIpScreen.
     */
    private void showNetworkBoosterCard(ImageView imgView, TextView title, TextView desc, TextView btnText) {
        imgView.setImageResource(R.drawable.ic_img_card_network_booster);
        title.setText(getString(R.string.list_title_network_booster));
        desc.setText(getString(R.string.card_desc_network_booster));
        btnText.setText(getString(R.string.check_my_ip));
    }

    /**
     * The button text becomes the boost label, matching the boost action the card triggers when
     * fromSpeedTest is true.
     */
    private void showSpeedTestCard(ImageView imgView, TextView title, TextView desc, TextView btnText) {
        imgView.setImageResource(R.drawable.ic_img_card_speed_test);
        title.setText(getString(R.string.list_title_speed_test));
        desc.setText(getString(R.string.card_desc_speed_test));
        btnText.setText(getString(R.string.btn_boost_now));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wifi_booster_result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Open Check IP screen
    private void openCheckIpScreen() {
        AdTracker.getInstance().logEvent("click_check_ip_screen");
        Intent checkIpIntent = new Intent(this, CheckMyIpActivity.class);
        // The 'ip' extra is added only while VpnConnector reports a connection. Otherwise
        // CheckMyIpActivity starts without it.
        if (VpnConnector.isConnected()) {
            checkIpIntent.putExtra("ip", VpnConnector.getInstance().getServerInfo().getIp());
        }
        startActivity(checkIpIntent);
    }

    /**
     * The boost type doubles as the flow's request code. When the flow finishes, onBoostFinished
     * closes the activity it hands back and opens the screen for that type.
     */
    private void startBoostAction(int type) {
        if (this.getApplicationContext() == null)
            return;
        // An exception while configuring or starting the flow is printed rather than propagated.
        // The caller in onViewClicked still finishes this activity.
        try {
            Log.i(TAG, "openWifiBoostAction: ");
            AdFlowManager.getInstance()
                    .setRequestCode(type)
                    .setShowAd(true)
                    .setOnFinishListener((activity, displayed, clicked) -> onBoostFinished(type, activity, displayed, clicked))
                    .start(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes the activity given by the flow, then opens the next screen. The displayed and
     * clicked flags do not change which screen opens.
     */
    private void onBoostFinished(int feature, Activity activity, boolean displayed, boolean clicked) {
        activity.finish();
        openFeatureScreen(feature);
    }

    /**
     * Type 1 opens WifiProtectorActivity and type 2 opens a new instance of this screen without
     * extras. Any other type opens nothing.
     */
    private void openFeatureScreen(int type) {
        switch (type) {
            case 1:
                startActivity(new Intent(this, WifiProtectorActivity.class));
                break;
            case 2:
                startActivity(new Intent(this, WifiBoosterResultActivity.class));
                break;
        }
    }

    /**
     * Runs with request code 3 and a native-ad request whose listener wraps this activity. The
     * finish callback is a static method, so it works only with the activity the flow passes back.
     */
    private void startSpeedTestFlow() {
        AdFlowManager.getInstance()
                .setRequestCode(3)
                .setShowAd(true)
                .setAdRequest(new AdRequestBuilder().setListener(new NativeAdViewListener(this)).setNativeAdBuilder(null))
                .setOnFinishListener(WifiBoosterResultActivity::onSpeedTestFinished)
                .start(this);
    }

    /**
     * Reopens this screen flagged as a speed-test result, then closes the activity handed back by
     * the flow.
     */
    private static void onSpeedTestFinished(Activity activity, boolean displayed, boolean clicked) {
        Intent intent = new Intent(activity, WifiBoosterResultActivity.class);
        intent.putExtra("speed_test", true);
        activity.startActivity(intent);
        activity.finish();
    }
}
