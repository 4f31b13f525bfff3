/*
 * Singleton that holds two string keys. setSecondKey triggers the check, and the broadcast is sent
 * only when both keys equal the literal text "null", so setFirstKey must be called first.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class RebootManager {

    private String firstKey;
    private String secondKey;

    private static RebootManager instance = new RebootManager();

    public static RebootManager getInstance() {
        return instance;
    }

    private RebootManager() {

    }

    public void setFirstKey(String firstKey, Context context) {
        this.firstKey = firstKey;
    }

    public void setSecondKey(String secondKey, Context context) {
        this.secondKey = secondKey;
        sendRebootBroadcast(context);
    }

    private void sendRebootBroadcast(Context context) {
        if ("null".equals(firstKey) && "null".equals(secondKey)) {
            // For example, package a.b gives the action a.b.ACTION_REBOOT.
            String action = "{app_id}.ACTION_REBOOT".replace("{app_id}", context.getPackageName());
            Intent broadcastIntent = new Intent(action);
            context.sendBroadcast(broadcastIntent);
        }
    }
}
