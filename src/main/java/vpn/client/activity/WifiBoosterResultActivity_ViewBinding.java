/*
 * Binds WifiBoosterResultActivity's layout by finding each required view in the source view and
 * assigning it to the matching activity field. The three card containers also get a click listener
 * built from this binding and the activity. unbind nulls every field, detaches those listeners and
 * drops its own references. A binding can be unbound only once.
 */
package vpn.client.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.admatrix.nativead.MatrixNativeAdView;

import unnamed.SpeedTestCardClickListener;
import unnamed.NetworkBoosterCardClickListener;
import unnamed.NetworkProtectorCardClickListener;

import vpn.client.R;

public class WifiBoosterResultActivity_ViewBinding implements Unbinder {
  private WifiBoosterResultActivity target;

  /**
   * Kept only so unbind can remove the listener set on this card. The next two View fields serve
   * the same purpose for the other two cards.
   */
  private View speedTestView;

  private View networkBoosterView;

  private View networkProtectorView;

  public WifiBoosterResultActivity_ViewBinding(WifiBoosterResultActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout lacking any of these views fails during binding.
    target.nativeAdView = Utils.findRequiredViewAsType(source, R.id.nav_native_ads, "field 'nativeAdView'", MatrixNativeAdView.class);
    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'layoutAds'", CardView.class);
    target.tvIpConnectedTo = Utils.findRequiredViewAsType(source, R.id.tv_ip_connected_to, "field 'tvIpConnectedTo'", TextView.class);
    target.tvIpNameConnected = Utils.findRequiredViewAsType(source, R.id.tv_ip_name_connected, "field 'tvIpNameConnected'", TextView.class);
    target.tvTextTimeConnected = Utils.findRequiredViewAsType(source, R.id.tv_text_time_connected, "field 'tvTextTimeConnected'", TextView.class);
    target.tvHourNumber = Utils.findRequiredViewAsType(source, R.id.tv_hour_number, "field 'tvHourNumber'", TextView.class);
    target.tvWifiBoosted = Utils.findRequiredViewAsType(source, R.id.tv_wifi_boosted, "field 'tvWifiBoosted'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.ctViewDisconnect = Utils.findRequiredViewAsType(source, R.id.ct_view_disconnect, "field 'ctViewDisconnect'", ConstraintLayout.class);
    target.imgSpeedTest = Utils.findRequiredViewAsType(source, R.id.img_speed_test, "field 'imgSpeedTest'", ImageView.class);
    target.tvTitleSpeedTest = Utils.findRequiredViewAsType(source, R.id.tv_title_speed_test, "field 'tvTitleSpeedTest'", TextView.class);
    target.tvDescSpeedTest = Utils.findRequiredViewAsType(source, R.id.tv_desc_speed_test, "field 'tvDescSpeedTest'", TextView.class);
    target.tvSpeedTest = Utils.findRequiredViewAsType(source, R.id.tv_speed_test, "field 'tvSpeedTest'", TextView.class);
    // The card is found once as a plain View so the same instance can be cast into the field and
    // also given a listener. The description string names both uses for the error raised when the
    // id is missing.
    View view = Utils.findRequiredView(source, R.id.ct_speed_test, "field 'ctSpeedTest' and method 'onViewClicked'");
    // castView reports a descriptive error if the found view is not a ConstraintLayout.
    target.ctSpeedTest = Utils.castView(view, R.id.ct_speed_test, "field 'ctSpeedTest'", ConstraintLayout.class);
    speedTestView = view;
    // The listener receives both this binding and the target activity.
    view.setOnClickListener(new SpeedTestCardClickListener(this, target));
    target.imgNetworkBooster = Utils.findRequiredViewAsType(source, R.id.img_network_booster, "field 'imgNetworkBooster'", ImageView.class);
    target.tvTitleNetworkBooster = Utils.findRequiredViewAsType(source, R.id.tv_title_network_booster, "field 'tvTitleNetworkBooster'", TextView.class);
    target.tvDescNetworkBooster = Utils.findRequiredViewAsType(source, R.id.tv_desc_network_booster, "field 'tvDescNetworkBooster'", TextView.class);
    target.tvNetworkBooster = Utils.findRequiredViewAsType(source, R.id.tv_network_booster, "field 'tvNetworkBooster'", TextView.class);
    // The local view variable is reused for the next card. Each card was saved in its own field
    // before the variable is overwritten.
    view = Utils.findRequiredView(source, R.id.ct_network_booster, "field 'ctNetworkBooster' and method 'onViewClicked'");
    target.ctNetworkBooster = Utils.castView(view, R.id.ct_network_booster, "field 'ctNetworkBooster'", ConstraintLayout.class);
    networkBoosterView = view;
    view.setOnClickListener(new NetworkBoosterCardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ct_network_protector, "field 'ctNetworkProtector' and method 'onViewClicked'");
    target.ctNetworkProtector = Utils.castView(view, R.id.ct_network_protector, "field 'ctNetworkProtector'", ConstraintLayout.class);
    networkProtectorView = view;
    view.setOnClickListener(new NetworkProtectorCardClickListener(this, target));
    target.imgFlagsConnect = Utils.findRequiredViewAsType(source, R.id.img_flags_connect, "field 'imgFlagsConnect'", ImageView.class);
  }

  @Override
  public void unbind() {
    WifiBoosterResultActivity target = this.target;
    // Target is nulled just below, so a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nativeAdView = null;
    target.layoutAds = null;
    target.tvIpConnectedTo = null;
    target.tvIpNameConnected = null;
    target.tvTextTimeConnected = null;
    target.tvHourNumber = null;
    target.tvWifiBoosted = null;
    target.tvPercent = null;
    target.ctViewDisconnect = null;
    target.imgSpeedTest = null;
    target.tvTitleSpeedTest = null;
    target.tvDescSpeedTest = null;
    target.tvSpeedTest = null;
    target.ctSpeedTest = null;
    target.imgNetworkBooster = null;
    target.tvTitleNetworkBooster = null;
    target.tvDescNetworkBooster = null;
    target.tvNetworkBooster = null;
    target.ctNetworkBooster = null;
    target.ctNetworkProtector = null;
    target.imgFlagsConnect = null;

    // The activity's fields are already null at this point, so the saved View references are what
    // make detaching the listeners possible.
    speedTestView.setOnClickListener(null);
    speedTestView = null;
    networkBoosterView.setOnClickListener(null);
    networkBoosterView = null;
    networkProtectorView.setOnClickListener(null);
    networkProtectorView = null;
  }
}
