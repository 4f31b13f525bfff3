package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A period that restarts each time it is found elapsed; the start is kept in preferences.
 */
public class CountdownTimer {
    private final SharedPreferences prefs;
    private long durationMillis;

    public CountdownTimer(Context context) {
        prefs = context.getSharedPreferences("countdown_timer", Context.MODE_PRIVATE);
    }

    public void setDuration(long durationMillis) {
        this.durationMillis = durationMillis;
    }

    /** True when the period since the last start has run out; a new period then starts. */
    public boolean isElapsed() {
        long now = System.currentTimeMillis();
        if (now - prefs.getLong("start", 0) < durationMillis) {
            return false;
        }
        prefs.edit().putLong("start", now).apply();
        return true;
    }
}
