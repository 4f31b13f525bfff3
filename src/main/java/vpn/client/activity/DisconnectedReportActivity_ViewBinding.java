/*
 * Connects DisconnectedReportActivity's fields to views found under the given source view, and
 * wires the three card clicks to listener objects. Each listener is built with this binding and
 * the activity. Every required lookup throws if the id is missing or the view has the wrong type,
 * and the message names the field. unbind nulls the target and every field and detaches the
 * attached click listeners. It must run at most once.
 */
package vpn.client.activity;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import appstacks.net.flagview.FlagImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.admatrix.nativead.MatrixNativeAdView;

import unnamed.ReportSpeedTestClickListener;
import unnamed.ReportNetworkBoosterClickListener;
import unnamed.ReportNetworkProtectorClickListener;

import vpn.client.R;

public class DisconnectedReportActivity_ViewBinding implements Unbinder {
  private DisconnectedReportActivity target;

  /**
   * The card views are kept here so unbind can remove their click listeners after the activity's
   * fields are cleared.
   */
  private View viewSpeedTest;

  private View viewNetworkBooster;

  private View viewNetworkProtector;

  public DisconnectedReportActivity_ViewBinding(final DisconnectedReportActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.layoutAdContainer = Utils.findRequiredViewAsType(source, R.id.layout_ad_container, "field 'layoutAdContainer'", MatrixNativeAdView.class);
    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'layoutAds'", CardView.class);
    target.tvIpNameConnected = Utils.findRequiredViewAsType(source, R.id.tv_ip_name_connected, "field 'tvIpNameConnected'", TextView.class);
    target.tvHourNumber = Utils.findRequiredViewAsType(source, R.id.tv_hour_number, "field 'tvHourNumber'", TextView.class);
    // Each clickable card is found once as a plain view, cast for the field, kept for unbind, then
    // given a listener. The lookup message names both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.ctSpeedTest, "field 'ctSpeedTest' and method 'onViewClicked'");
    target.ctSpeedTest = Utils.castView(view, R.id.ctSpeedTest, "field 'ctSpeedTest'", ConstraintLayout.class);
    viewSpeedTest = view;
    view.setOnClickListener(new ReportSpeedTestClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ctNetworkBooster, "field 'ctNetworkBooster' and method 'onViewClicked'");
    target.ctNetworkBooster = Utils.castView(view, R.id.ctNetworkBooster, "field 'ctNetworkBooster'", ConstraintLayout.class);
    viewNetworkBooster = view;
    view.setOnClickListener(new ReportNetworkBoosterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ctNetworkProtector, "field 'ctNetworkProtector' and method 'onViewClicked'");
    target.ctNetworkProtector = Utils.castView(view, R.id.ctNetworkProtector, "field 'ctNetworkProtector'", ConstraintLayout.class);
    viewNetworkProtector = view;
    view.setOnClickListener(new ReportNetworkProtectorClickListener(this, target));
    target.imgFlagsConnect = Utils.findRequiredViewAsType(source, R.id.imgFlagsConnect, "field 'imgFlagsConnect'", FlagImageView.class);
  }

  @Override
  public void unbind() {
    DisconnectedReportActivity target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.layoutAdContainer = null;
    target.layoutAds = null;
    target.tvIpNameConnected = null;
    target.tvHourNumber = null;
    target.ctSpeedTest = null;
    target.ctNetworkBooster = null;
    target.ctNetworkProtector = null;
    target.imgFlagsConnect = null;

    // Listeners are removed through the saved views, since the matching activity fields were
    // nulled just above.
    viewSpeedTest.setOnClickListener(null);
    viewSpeedTest = null;
    viewNetworkBooster.setOnClickListener(null);
    viewNetworkBooster = null;
    viewNetworkProtector.setOnClickListener(null);
    viewNetworkProtector = null;
  }
}
