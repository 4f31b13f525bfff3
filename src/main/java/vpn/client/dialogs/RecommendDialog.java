/*
 * Screen that shows a native ad layout with a loading indicator and a close button. Its view
 * fields are filled by RecommendDialog_ViewBinding, and a tap on img_close logs a tracking event
 * and finishes the activity.
 */
package vpn.client.dialogs;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.admatrix.nativead.MatrixNativeAdMediaView;
import com.admatrix.nativead.MatrixNativeAdView;

import unnamed.AdTracker;
import unnamed.BaseScreenActivity;

import vpn.client.R;

public class RecommendDialog extends BaseScreenActivity {

    @BindView(R.id.native_ad_icon)
    ImageView ivAdIcon;
    @BindView(R.id.native_ad_media)
    MatrixNativeAdMediaView nativeAdMediaView;
    @BindView(R.id.native_ad_title)
    TextView tvAdTitle;
    @BindView(R.id.native_ad_body)
    TextView tvAdBody;
    @BindView(R.id.native_ad_choice_container)
    ViewGroup layoutAdChoice;
    @BindView(R.id.native_cta)
    ImageView nativeCta;
    @BindView(R.id.tv_cta)
    TextView tvNativeCta;
    @BindView(R.id.matrix_native_ad_view)
    MatrixNativeAdView layoutAdContainer;
    @BindView(R.id.layout_ad)
    ViewGroup layoutAd;
    @BindView(R.id.view_loading)
    View loadingView;

    /**
     * The layout is returned as a resource id wrapped in an Object rather than as an inflated
     * View.
     */
    @Override
    public Object createContentView() {
        return R.layout.dialog_recommend;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing in this class assigns loadingView, so the binding must already have run by this
        // line, which is why super.onCreate comes first; nothing here hides the view again.
        loadingView.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.img_close)
    public void onCloseDialogClicked() {
        // The event is logged before finish so that it is recorded even though the screen is
        // closing.
        AdTracker.getInstance().logEvent("fb_nt_exit_home_gift");
        finish();
    }

}
