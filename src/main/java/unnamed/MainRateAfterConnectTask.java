package unnamed;

import android.content.Context;
import android.util.Log;

import vpn.client.activity.MainActivity;

public class MainRateAfterConnectTask extends DelayedAppTask {
    final MainActivity activity;

    public MainRateAfterConnectTask(MainActivity activity, Context context, String key, Integer delaySeconds, Integer randomSeconds) {
        super(context, key, delaySeconds, randomSeconds);
        this.activity = activity;
    }

    @Override
    protected void execute() {
        Log.i("==MainActivity", "task: delay_not_ok");
        // Acts only after a connect for a user who has not rated; the pending flag is cleared only
        // when the dialog is shown, so a user who has rated leaves it set.
        if (MainActivity.isRateAfterConnectPending(activity)) {
            if (!AppPreferences.getInstance(activity).isRated()) {
                MainActivity.getRateDialogManager(activity).showRateDialog();
                MainActivity.setRateAfterConnectPending(activity, false);
            }
        }
        complete();
    }
}
