/*
 * Finds each of RecommendDialog's views by layout id, stores them in the dialog's fields and
 * attaches the close-button listener. unbind later reverses all of this, and a second call to
 * unbind fails.
 */
package vpn.client.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.admatrix.nativead.MatrixNativeAdMediaView;
import com.admatrix.nativead.MatrixNativeAdView;

import unnamed.RecommendDialogClickListener;

import vpn.client.R;

public class RecommendDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private RecommendDialog target;

  /**
   * Kept so unbind can detach the listener from the same view it was attached to.
   */
  private View closeView;

  /**
   * Each lookup fails at once if its id is missing from source or has the wrong type. The quoted
   * field or method name is only used in that error message.
   */
  public RecommendDialog_ViewBinding(final RecommendDialog target, View source) {
    this.target = target;

    View view;
    target.nativeAdMediaView = Utils.findRequiredViewAsType(source, R.id.native_ad_media, "field 'nativeAdMediaView'", MatrixNativeAdMediaView.class);
    target.layoutAdChoice = Utils.findRequiredViewAsType(source, R.id.native_ad_choice_container, "field 'layoutAdChoice'", ViewGroup.class);
    target.ivAdIcon = Utils.findRequiredViewAsType(source, R.id.native_ad_icon, "field 'ivAdIcon'", ImageView.class);
    target.tvAdTitle = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field 'tvAdTitle'", TextView.class);
    target.tvAdBody = Utils.findRequiredViewAsType(source, R.id.native_ad_body, "field 'tvAdBody'", TextView.class);
    target.nativeCta = Utils.findRequiredViewAsType(source, R.id.native_cta, "field 'nativeCta'", ImageView.class);
    target.tvNativeCta = Utils.findRequiredViewAsType(source, R.id.tv_cta, "field 'tvNativeCta'", TextView.class);
    target.layoutAdContainer = Utils.findRequiredViewAsType(source, R.id.matrix_native_ad_view, "field 'layoutAdContainer'", MatrixNativeAdView.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", ViewGroup.class);
    // loadingView is looked up without a type check because the field is a plain View.
    target.loadingView = Utils.findRequiredView(source, R.id.view_loading, "field 'loadingView'");
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseDialogClicked'");
    closeView = view;
    // The listener receives both this binding and the target, so the close tap can reach the
    // dialog.
    view.setOnClickListener(new RecommendDialogClickListener(this, target));
  }

  @Override
  public void unbind() {
    RecommendDialog target = this.target;
    // Guards against a double unbind: the first call clears target, so any later call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nativeAdMediaView = null;
    target.layoutAdChoice = null;
    target.ivAdIcon = null;
    target.tvAdTitle = null;
    target.tvAdBody = null;
    target.nativeCta = null;
    target.tvNativeCta = null;
    target.layoutAdContainer = null;
    target.layoutAd = null;
    target.loadingView = null;

    // Detaching the listener stops the view from holding a reference back to the dialog after
    // unbind.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
