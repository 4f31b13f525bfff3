package unnamed;

import android.content.Context;

/**
 * A delayed task whose work is execute(); it ends for good with complete().
 */
public abstract class DelayedAppTask extends DelayedTask {

    public DelayedAppTask(Context context, String key, Integer delaySeconds, Integer randomSeconds) {
        super(context, key, delaySeconds, randomSeconds);
    }

    protected abstract void execute();

    @Override
    protected void onDelayElapsed() {
        execute();
    }
}
