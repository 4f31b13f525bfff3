package unnamed;

import android.util.Log;

/**
 * Records the app's ad and screen events in the log.
 */
public class AdTracker {
    private static final AdTracker INSTANCE = new AdTracker();

    public static AdTracker getInstance() {
        return INSTANCE;
    }

    public void logEvent(String event) {
        Log.i("AdTracker", event);
    }
}
