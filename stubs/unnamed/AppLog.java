// Stand-in for the ad service's logger (ads are not served here): writes to the Android log.
package unnamed;

import android.util.Log;

import java.util.Arrays;

public class AppLog {

    public static void d(String tag, Object... messages) {
        Log.d(tag, Arrays.toString(messages));
    }
}
