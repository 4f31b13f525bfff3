/*
 * Debounced ButterKnife listener that calls ShareLayout.wechat() on a tap. Any further tap inside
 * the debounce window is ignored, so sharing starts only once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vpn.client.views.ShareLayout;
import vpn.client.views.ShareLayout_ViewBinding;

public class ShareWeChatClickListener extends DebouncingOnClickListener {
    final ShareLayout_ViewBinding binding;
    final ShareLayout layout;

    public ShareWeChatClickListener(ShareLayout_ViewBinding binding, ShareLayout layout) {
        this.binding = binding;
        this.layout = layout;
    }

    @Override
    public void doClick(View view) {
        layout.wechat();
    }
}
