/*
 * Looks up the four share buttons in the given root view and gives each one a click listener that
 * holds this binding and the target ShareLayout. unbind detaches all four listeners. Each
 * findViewById result is used without a null check, so the root must contain all four IDs.
 */
package vpn.client.views;

import android.view.View;

import butterknife.Unbinder;

import unnamed.ShareFacebookClickListener;
import unnamed.ShareInstagramClickListener;
import unnamed.ShareTwitterClickListener;
import unnamed.ShareWeChatClickListener;

import vpn.client.R;

/**
 * Wires ShareLayout's four buttons to its share methods.
 */
public class ShareLayout_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind reaches the same four views the constructor wired.
   */
  private View facebook, instagram, twitter, wechat;

  public ShareLayout_ViewBinding(ShareLayout target, View source) {
    facebook = source.findViewById(R.id.share_facebook);
    facebook.setOnClickListener(new ShareFacebookClickListener(this, target));
    instagram = source.findViewById(R.id.share_instagram);
    instagram.setOnClickListener(new ShareInstagramClickListener(this, target));
    twitter = source.findViewById(R.id.share_twitter);
    twitter.setOnClickListener(new ShareTwitterClickListener(this, target));
    wechat = source.findViewById(R.id.share_wechat);
    wechat.setOnClickListener(new ShareWeChatClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Clearing the listeners removes the path from each view back to the target layout. Running
    // this again does no harm.
    facebook.setOnClickListener(null);
    instagram.setOnClickListener(null);
    twitter.setOnClickListener(null);
    wechat.setOnClickListener(null);
  }
}
