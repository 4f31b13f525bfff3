/*
 * Debounced click listener that forwards a tap on the main screen's network protect entry to
 * MainActivity.onLayoutHomeNetworkProtectClicked. The stored binding is not used by the click.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vpn.client.activity.MainActivity;
import vpn.client.activity.MainActivity_ViewBinding;

public class MainNetworkProtectClickListener extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    public MainNetworkProtectClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLayoutHomeNetworkProtectClicked();
    }
}
