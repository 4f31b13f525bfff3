package unnamed;

import android.content.Context;

/**
 * A delayed task with a fixed delay in seconds and no random part.
 */
public abstract class AppTask extends DelayedAppTask {

    public AppTask(Context context, String key, int delaySeconds) {
        super(context, key, delaySeconds, 0);
    }
}
