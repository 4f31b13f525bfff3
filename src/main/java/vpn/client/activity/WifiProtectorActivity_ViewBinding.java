/*
 * Binds the seven views of WifiProtectorActivity's layout into its fields and nulls them on
 * unbind. No click listeners are installed here, because the activity sets its button's listener
 * itself in onCreate.
 */
package vpn.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vpn.client.R;

public class WifiProtectorActivity_ViewBinding implements Unbinder {
  private WifiProtectorActivity target;

  public WifiProtectorActivity_ViewBinding(WifiProtectorActivity target, View source) {
    this.target = target;

    // Any missing id or wrong view type throws here, naming the field that could not be bound.
    target.tvNameValue = Utils.findRequiredViewAsType(source, R.id.tv_name_value, "field 'tvNameValue'", TextView.class);
    target.tvIpValue = Utils.findRequiredViewAsType(source, R.id.tv_ip_value, "field 'tvIpValue'", TextView.class);
    target.tvLinkSpeedValue = Utils.findRequiredViewAsType(source, R.id.tv_link_speed_value, "field 'tvLinkSpeedValue'", TextView.class);
    target.ivWifi = Utils.findRequiredViewAsType(source, R.id.iv_wifi, "field 'ivWifi'", ImageView.class);
    target.tvWifiStateTitle = Utils.findRequiredViewAsType(source, R.id.tv_wifi_state_title, "field 'tvWifiStateTitle'", TextView.class);
    target.tvWifiStateDetail = Utils.findRequiredViewAsType(source, R.id.tv_wifi_state_detail, "field 'tvWifiStateDetail'", TextView.class);
    target.btnWifiStateAction = Utils.findRequiredViewAsType(source, R.id.btn_wifi_state_action, "field 'btnWifiStateAction'", TextView.class);
  }

  @Override
  public void unbind() {
    WifiProtectorActivity target = this.target;
    // Target is nulled just below, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameValue = null;
    target.tvIpValue = null;
    target.tvLinkSpeedValue = null;
    target.ivWifi = null;
    target.tvWifiStateTitle = null;
    target.tvWifiStateDetail = null;
    target.btnWifiStateAction = null;
  }
}
