/*
 * Saves one connection start time, in milliseconds, in a private preferences file. Each
 * getInstance call opens a new wrapper over the same file, and a stored or missing value of 0
 * means no start time.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class ConnectTimePrefs {

    private SharedPreferences prefs;

    public static ConnectTimePrefs getInstance(Context context) {
        return new ConnectTimePrefs(context);
    }

    private ConnectTimePrefs(Context context) {
        prefs = context.getSharedPreferences("PREF_TIME_CONNECT", Context.MODE_PRIVATE);
    }

    public void saveStartTime(long time) {
        prefs.edit().putLong("start_time", time).apply();
    }

    public long getStartTime() {
        return prefs.getLong("start_time", 0);
    }
}
