/*
 * Debounced click listener that forwards a tap on the main screen's connect button to
 * MainActivity.onConnectButtonClick. The stored binding plays no part in handling the click.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vpn.client.activity.MainActivity;
import vpn.client.activity.MainActivity_ViewBinding;

public class MainConnectButtonClickListener extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    public MainConnectButtonClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onConnectButtonClick();
    }
}
