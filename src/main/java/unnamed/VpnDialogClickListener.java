/*
 * Ties a VpnDialog and its ButterKnife binding to a click handler. DebouncingOnClickListener keeps
 * its enabled state in a static field, so after one accepted click every such listener ignores
 * clicks until a posted runnable re-enables them.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vpn.client.dialogs.VpnDialog;
import vpn.client.dialogs.VpnDialog_ViewBinding;

/**
 * Debounced ButterKnife listener. Forwards each accepted tap to the dialog's
 * onPositiveButtonClicked().
 */
public class VpnDialogClickListener extends DebouncingOnClickListener {
    final VpnDialog dialog;
    final VpnDialog_ViewBinding binding;

    public VpnDialogClickListener(VpnDialog_ViewBinding binding, VpnDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onPositiveButtonClicked();
    }

}
