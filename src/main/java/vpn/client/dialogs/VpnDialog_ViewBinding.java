/*
 * Looks up VpnDialog's views by id and assigns them to its fields. tv_positive is found once and
 * used both for the tvPositive field and for the click listener, and unbind clears every field,
 * detaches that listener and refuses a second call.
 */
package vpn.client.dialogs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.admatrix.nativead.MatrixNativeAdMediaView;
import com.admatrix.nativead.MatrixNativeAdView;

import unnamed.VpnDialogClickListener;

import vpn.client.R;

/**
 * Binds VpnDialog's views to their layout ids. It also wires tv_positive to
 * onPositiveButtonClicked.
 */
public class VpnDialog_ViewBinding implements Unbinder {
  /**
   * A null value means unbind has already run.
   */
  private VpnDialog target;

  /**
   * The same view as tvPositive, kept so unbind can remove its listener after the target's fields
   * are cleared.
   */
  private View positiveView;

  /**
   * Every lookup is required, so a layout without one of these ids or with a mismatched view type
   * fails during construction.
   */
  public VpnDialog_ViewBinding(final VpnDialog target, View source) {
    this.target = target;

    View view;
    target.tvDialogMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_message, "field 'tvDialogMessage'", TextView.class);
    target.nativeAdMediaView = Utils.findRequiredViewAsType(source, R.id.native_ad_media, "field 'nativeAdMediaView'", MatrixNativeAdMediaView.class);
    target.layoutAdChoice = Utils.findRequiredViewAsType(source, R.id.native_ad_choice_container, "field 'layoutAdChoice'", FrameLayout.class);
    target.nativeAdIcon = Utils.findRequiredViewAsType(source, R.id.native_ad_icon, "field 'nativeAdIcon'", ImageView.class);
    target.ivAds = Utils.findRequiredViewAsType(source, R.id.img_ads, "field 'ivAds'", ImageView.class);
    target.nativeAdTitle = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field 'nativeAdTitle'", TextView.class);
    target.nativeAdBody = Utils.findRequiredViewAsType(source, R.id.native_ad_body, "field 'nativeAdBody'", TextView.class);
    // A single untyped lookup covers both bindings; the error text therefore names the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.tv_positive, "field 'tvPositive' and method 'onPositiveButtonClicked'");
    // castView only checks the type of the view already found, so the id is not searched a second
    // time.
    target.tvPositive = Utils.castView(view, R.id.tv_positive, "field 'tvPositive'", TextView.class);
    positiveView = view;
    // The listener is handed both this binding and the target so it can forward taps to the
    // dialog.
    view.setOnClickListener(new VpnDialogClickListener(this, target));
    // Bindings that follow the listener setup still run in the same constructor, so all fields are
    // set before the dialog uses them.
    target.tvCtaAds = Utils.findRequiredViewAsType(source, R.id.tv_positive_cta, "field 'tvCtaAds'", TextView.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", ConstraintLayout.class);
    target.layoutAdContainer = Utils.findRequiredViewAsType(source, R.id.matrix_native_ad_view, "field 'layoutAdContainer'", MatrixNativeAdView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.view_loading, "field 'loadingView'");
  }

  @Override
  public void unbind() {
    VpnDialog target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogMessage = null;
    target.nativeAdMediaView = null;
    target.layoutAdChoice = null;
    target.nativeAdIcon = null;
    target.ivAds = null;
    target.nativeAdTitle = null;
    target.nativeAdBody = null;
    target.tvPositive = null;
    target.tvCtaAds = null;
    target.layoutAd = null;
    target.layoutAdContainer = null;
    target.loadingView = null;

    // Without this, the button's listener would keep a reference to the dialog after unbinding.
    positiveView.setOnClickListener(null);
    positiveView = null;
  }
}
