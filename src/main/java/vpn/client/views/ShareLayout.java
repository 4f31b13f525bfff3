package vpn.client.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import unnamed.AppUtils;

import vpn.client.R;

/**
 * A row of share buttons that send the app's store link to Facebook, Instagram (through the
 * chooser), Twitter or WeChat.
 */
public class ShareLayout extends LinearLayout {

    public ShareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_share, this);
        ButterKnife.bind(this);
    }

    private String shareText() {
        return getContext().getString(R.string.share_text, getContext().getPackageName());
    }

    public void fb() {
        AppUtils.shareToFacebook(getContext(), shareText());
    }

    public void insta() {
        AppUtils.shareText(getContext(), shareText());
    }

    public void twitter() {
        AppUtils.shareToTwitter(getContext(), shareText());
    }

    public void wechat() {
        AppUtils.shareToWeChat(getContext(), shareText());
    }
}
