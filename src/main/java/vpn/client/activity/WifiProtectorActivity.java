/*
 * Shows the current Wi-Fi connection's name, IP and link speed and rates it protected or
 * unprotected. It counts as unprotected when no SSID could be read or VpnConnector reports no
 * connection. That rating picks the image, texts, title colour and the action button's label and
 * background. The button's click listener receives this activity. launchAutoConnect opens location
 * selection with auto-connect and closes this screen.
 */
package vpn.client.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import unnamed.VpnConnector;
import unnamed.WifiProtectorClickListener;
import unnamed.BaseActivity;

import vpn.client.R;

public class WifiProtectorActivity extends BaseActivity {
    @BindView(R.id.tv_name_value)
    TextView tvNameValue;
    @BindView(R.id.tv_ip_value)
    TextView tvIpValue;
    @BindView(R.id.tv_link_speed_value)
    TextView tvLinkSpeedValue;
    @BindView(R.id.iv_wifi)
    ImageView ivWifi;
    @BindView(R.id.tv_wifi_state_title)
    TextView tvWifiStateTitle;
    @BindView(R.id.tv_wifi_state_detail)
    TextView tvWifiStateDetail;
    @BindView(R.id.btn_wifi_state_action)
    TextView btnWifiStateAction;

    /**
     * Starts false and is only ever set to true, in onCreate. It never returns to false.
     */
    private boolean isUnprotected = false;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText(R.string.activity_title_wifi_protector);

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String wifiSsid = getNetworkName(wifiInfo);

        // An empty or null SSID shows as 'N/A' and counts as unprotected.
        if (TextUtils.isEmpty(wifiSsid)) {
            wifiSsid = "N/A";
            isUnprotected = true;
        }
        if (!VpnConnector.isConnected()) {
            isUnprotected = true;
        }

        ivWifi.setImageResource(isUnprotected ? R.drawable.ic_img_wifi_un_protector : R.drawable.ic_img_wifi_protector);
        tvNameValue.setText(wifiSsid);
        // getIpAddress returns an int, which Formatter.formatIpAddress turns into dotted notation.
        tvIpValue.setText(Formatter.formatIpAddress(wifiInfo.getIpAddress()));
        // Link speed is shown as the bare number followed by 'Mbps'.
        tvLinkSpeedValue.setText(wifiInfo.getLinkSpeed() + "Mbps");

        tvWifiStateTitle.setText(isUnprotected ? R.string.connection_not_secured : R.string.connection_secured);
        tvWifiStateTitle.setTextColor(getResources().getColor(isUnprotected ? R.color.red : R.color.green));
        tvWifiStateDetail.setText(isUnprotected ? R.string.connect_to_a_vpn_server : R.string.connection_is_robust);

        btnWifiStateAction.setText(isUnprotected ? R.string.connect_to_a_vpn : R.string.boost_your_wifi);
        btnWifiStateAction.setBackgroundResource(isUnprotected ? R.drawable.btn_protector : R.drawable.btn_net_booster);
        btnWifiStateAction.setOnClickListener(new WifiProtectorClickListener(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wifi_protector;
    }

    /**
     * Strips one pair of surrounding double quotes, so a quoted "Home" becomes Home. If getSSID
     * returns null, the startsWith call throws, the exception is printed, and null is returned.
     * onCreate's TextUtils.isEmpty treats that null as empty.
     */
    private String getNetworkName(WifiInfo wifiInfo) {
        String name = "";
        try {
            name = wifiInfo.getSSID();
            if (name.startsWith("\"") && name.endsWith("\""))
                name = name.substring(name.indexOf("\"") + 1, name.lastIndexOf("\""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    private void openLocationSelection() {
        // Passes auto_connect set to true to SelectLocationActivity, then finishes this screen.
        startActivity(new Intent(this, SelectLocationActivity.class)
                .putExtra("auto_connect", true));
        finish();
    }

    /**
     * Static access to the private openLocationSelection for code that holds an instance.
     */
    public static void launchAutoConnect(WifiProtectorActivity activity) {
        activity.openLocationSelection();
    }
}
