/*
 * Debounced click listener that forwards a tap on the main screen's speed test entry to
 * MainActivity.onLayoutHomeSpeedTestClicked. The stored binding is not used by the click.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vpn.client.activity.MainActivity;
import vpn.client.activity.MainActivity_ViewBinding;

public class MainSpeedTestClickListener extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    public MainSpeedTestClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLayoutHomeSpeedTestClicked();
    }
}
