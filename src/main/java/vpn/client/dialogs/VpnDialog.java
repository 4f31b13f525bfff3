/*
 * Message screen that hosts native ad views and one positive button. onCreate hides every ad
 * element in setupContentView, and tapping tv_positive closes the screen with RESULT_OK.
 */
package vpn.client.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.admatrix.nativead.MatrixNativeAdMediaView;
import com.admatrix.nativead.MatrixNativeAdView;

import unnamed.BaseScreenActivity;

import vpn.client.R;

public class VpnDialog extends BaseScreenActivity {

    @BindView(R.id.tv_dialog_message)
    TextView tvDialogMessage;

    @BindView(R.id.native_ad_media)
    MatrixNativeAdMediaView nativeAdMediaView;
    @BindView(R.id.native_ad_choice_container)
    FrameLayout layoutAdChoice;
    @BindView(R.id.native_ad_icon)
    ImageView nativeAdIcon;
    @BindView(R.id.img_ads)
    ImageView ivAds;
    @BindView(R.id.native_ad_title)
    TextView nativeAdTitle;
    @BindView(R.id.native_ad_body)
    TextView nativeAdBody;
    @BindView(R.id.tv_positive_cta)
    TextView tvCtaAds;
    @BindView(R.id.layout_ad)
    ConstraintLayout layoutAd;
    @BindView(R.id.matrix_native_ad_view)
    MatrixNativeAdView layoutAdContainer;
    @BindView(R.id.view_loading)
    View loadingView;
    @BindView(R.id.tv_positive)
    TextView tvPositive;

    @Override
    public Object createContentView() {
        return R.layout.dialog_vpn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupContentView, called next, sets loadingView to GONE, so the indicator is hidden by
        // the time onCreate returns.
        loadingView.setVisibility(View.VISIBLE);

        setupContentView();
    }

    @Override
    public void onBackPressed() {
        // This only runs the default behaviour, which leaves the result at RESULT_CANCELED unless
        // it was set earlier.
        super.onBackPressed();
    }

    @OnClick(R.id.tv_positive)
    public void onPositiveButtonClicked() {
        // Lets a caller that started this screen for a result tell a positive tap apart from a
        // back press.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Hides the ad media, choice container, icon, title, body, CTA, ad image and loading view. It
     * leaves layoutAd, layoutAdContainer, tvDialogMessage and tvPositive as they are.
     */
    private void setupContentView() {

        nativeAdMediaView.setVisibility(View.GONE);
        layoutAdChoice.setVisibility(View.GONE);
        nativeAdIcon.setVisibility(View.GONE);
        nativeAdTitle.setVisibility(View.GONE);
        nativeAdBody.setVisibility(View.GONE);
        tvCtaAds.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        ivAds.setVisibility(View.GONE);
    }
}
