/*
 * Binds MainActivity's drawer, connection, traffic, ad and title views from the source view. It
 * attaches click listeners to six views: the connect button, the country status view, the three
 * home feature tiles and the menu button. Each listener class is built with this binding and the
 * activity. Views that are both fields and click targets go through findRequiredView, then
 * castView. The feature tiles and menu button are only click targets, so only the private view
 * fields here hold them. unbind clears the target reference, all seventeen activity fields and the
 * six listeners, and throws if it has already run.
 */
package vpn.client.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.admatrix.nativead.MatrixNativeAdView;
import com.skyfishjy.library.RippleBackground;

import unnamed.MainConnectButtonClickListener;
import unnamed.MainCountryClickListener;
import unnamed.MainMenuClickListener;
import unnamed.MainNetworkBoosterClickListener;
import unnamed.MainNetworkProtectClickListener;
import unnamed.MainSpeedTestClickListener;

import vpn.client.R;
import vpn.client.views.ConnectionButton;
import vpn.client.views.ConnectionStatusView;
import vpn.client.views.PointToLineRotate;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes any second unbind call fail.
   */
  private MainActivity target;

  /**
   * The six view fields hold the click targets so unbind can detach their listeners. The activity
   * has fields for only the first two of them.
   */
  private View viewConnectButton;

  private View viewStatusCountry;

  private View viewHomeSpeedTest;

  private View viewHomeNetworkBooster;

  private View viewHomeNetworkProtect;

  private View viewActionMenu;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mDrawerHeader = Utils.findRequiredViewAsType(source, R.id.layout_drawer_header, "field 'mDrawerHeader'", ViewGroup.class);
    target.mDawerContainer = Utils.findRequiredViewAsType(source, R.id.dawer_container, "field 'mDawerContainer'", LinearLayout.class);
    target.mDrawerItemContainer = Utils.findRequiredViewAsType(source, R.id.drawer_item_container, "field 'mDrawerItemContainer'", LinearLayout.class);
    // The message names both the field and the handler method, so a missing id reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.connectButton, "field 'connectButton' and method 'onConnectButtonClick'");
    target.connectButton = Utils.castView(view, R.id.connectButton, "field 'connectButton'", ConnectionButton.class);
    viewConnectButton = view;
    view.setOnClickListener(new MainConnectButtonClickListener(this, target));
    target.mPointToLineRotate = Utils.findRequiredViewAsType(source, R.id.pointer_rotate, "field 'mPointToLineRotate'", PointToLineRotate.class);
    view = Utils.findRequiredView(source, R.id.statusCountryView, "field 'statusCountryView' and method 'selectCountry'");
    target.statusCountryView = Utils.castView(view, R.id.statusCountryView, "field 'statusCountryView'", ConnectionStatusView.class);
    viewStatusCountry = view;
    view.setOnClickListener(new MainCountryClickListener(this, target));
    target.tvTimeConnected = Utils.findRequiredViewAsType(source, R.id.tv_time_connected, "field 'tvTimeConnected'", TextView.class);
    target.tvStatusConnected = Utils.findRequiredViewAsType(source, R.id.tv_status_connected, "field 'tvStatusConnected'", TextView.class);
    target.layoutAdContainer = Utils.findRequiredViewAsType(source, R.id.layout_ad_container, "field 'layoutAdContainer'", MatrixNativeAdView.class);
    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'layoutAds'", ViewGroup.class);
    target.trafficInText = Utils.findRequiredViewAsType(source, R.id.traffic_in_text, "field 'trafficInText'", TextView.class);
    target.trafficOutText = Utils.findRequiredViewAsType(source, R.id.traffic_out_text, "field 'trafficOutText'", TextView.class);
    target.layoutViewIncoming = Utils.findRequiredViewAsType(source, R.id.layout_view_incoming, "field 'layoutViewIncoming'", ViewGroup.class);
    target.layoutViewOutcoming = Utils.findRequiredViewAsType(source, R.id.layout_view_outcoming, "field 'layoutViewOutcoming'", ViewGroup.class);
    target.rippleBackground = Utils.findRequiredViewAsType(source, R.id.rippleBackground, "field 'rippleBackground'", RippleBackground.class);
    target.tvTitleHome = Utils.findRequiredViewAsType(source, R.id.tvTitleHome, "field 'tvTitleHome'", TextView.class);
    // This tile has no activity field, so it is only found and given a listener.
    view = Utils.findRequiredView(source, R.id.layout_home_speed_test, "method 'onLayoutHomeSpeedTestClicked'");
    viewHomeSpeedTest = view;
    view.setOnClickListener(new MainSpeedTestClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_home_network_booster, "method 'onLayoutHomeNetworkBoosterClicked'");
    viewHomeNetworkBooster = view;
    view.setOnClickListener(new MainNetworkBoosterClickListener(this, target));
    // The protect listener is attached to the view whose id is layout_home_network_scan.
    view = Utils.findRequiredView(source, R.id.layout_home_network_scan, "method 'onLayoutHomeNetworkProtectClicked'");
    viewHomeNetworkProtect = view;
    view.setOnClickListener(new MainNetworkProtectClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.actionMenuButton, "method 'actionShowMenu'");
    viewActionMenu = view;
    view.setOnClickListener(new MainMenuClickListener(this, target));
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mDrawerHeader = null;
    target.mDawerContainer = null;
    target.mDrawerItemContainer = null;
    target.connectButton = null;
    target.mPointToLineRotate = null;
    target.statusCountryView = null;
    target.tvTimeConnected = null;
    target.tvStatusConnected = null;
    target.layoutAdContainer = null;
    target.layoutAds = null;
    target.trafficInText = null;
    target.trafficOutText = null;
    target.layoutViewIncoming = null;
    target.layoutViewOutcoming = null;
    target.rippleBackground = null;
    target.tvTitleHome = null;

    // Listeners are detached through the saved views because the matching activity fields were
    // nulled above or never existed.
    viewConnectButton.setOnClickListener(null);
    viewConnectButton = null;
    viewStatusCountry.setOnClickListener(null);
    viewStatusCountry = null;
    viewHomeSpeedTest.setOnClickListener(null);
    viewHomeSpeedTest = null;
    viewHomeNetworkBooster.setOnClickListener(null);
    viewHomeNetworkBooster = null;
    viewHomeNetworkProtect.setOnClickListener(null);
    viewHomeNetworkProtect = null;
    viewActionMenu.setOnClickListener(null);
    viewActionMenu = null;
  }
}
