/*
 * Debounced click listener that hands the clicked view to WifiBoosterResultActivity.onViewClicked.
 * Several result-card listeners share that method and pass their view along. The stored binding is
 * not read.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vpn.client.activity.WifiBoosterResultActivity;
import vpn.client.activity.WifiBoosterResultActivity_ViewBinding;

public class NetworkProtectorCardClickListener extends DebouncingOnClickListener {
    final WifiBoosterResultActivity_ViewBinding binding;
    final WifiBoosterResultActivity activity;

    public NetworkProtectorCardClickListener(WifiBoosterResultActivity_ViewBinding binding, WifiBoosterResultActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
