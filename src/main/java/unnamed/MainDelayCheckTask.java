package unnamed;

import android.content.Context;
import android.util.Log;

import vpn.client.activity.MainActivity;

public class MainDelayCheckTask extends DelayedAppTask {
    final MainActivity activity;

    public MainDelayCheckTask(MainActivity activity, Context context, String endpoint, Integer intervalMs, Integer maxIntervalMs) {
        super(context, endpoint, intervalMs, maxIntervalMs);
        this.activity = activity;
    }

    @Override
    protected void execute() {
        Log.i("==MainActivity", "task: delay_not_ok");
        // Acts only during an auto-connect for a user who has not rated; auto-connecting is
        // cleared only when the dialog is shown, so a user who has rated leaves it set.
        if (MainActivity.isAutoConnecting(activity)) {
            if (!AppPreferences.getInstance(activity).isRated()) {
                MainActivity.getNativeAdLoader(activity).showRateDialog();
                MainActivity.setAutoConnecting(activity, false);
            }
        }
        complete();
    }
}
