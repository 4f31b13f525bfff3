/*
 * Debounced ButterKnife listener that forwards a tap to RecommendDialog.onCloseDialogClicked.
 * DebouncingOnClickListener ignores further clicks until it re-enables itself on the main thread,
 * so a quick double tap runs doClick once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vpn.client.dialogs.RecommendDialog;
import vpn.client.dialogs.RecommendDialog_ViewBinding;

public class RecommendDialogClickListener extends DebouncingOnClickListener {
    final RecommendDialog dialog;
    final RecommendDialog_ViewBinding binding;

    public RecommendDialogClickListener(RecommendDialog_ViewBinding binding, RecommendDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onCloseDialogClicked();
    }
}
