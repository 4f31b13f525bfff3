package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

/**
 * Work that falls due after a delay in seconds plus a random part of up to randomSeconds, and
 * again after each further delay until stopped. A task completed once, recorded under its key in
 * preferences, never runs again.
 */
public abstract class DelayedTask {
    private final SharedPreferences prefs;
    private final String key;
    private final int delaySeconds;
    private final int randomSeconds;
    DelayedTaskScheduler scheduler;

    public DelayedTask(Context context, String key, Integer delaySeconds, Integer randomSeconds) {
        this.prefs = context.getApplicationContext().getSharedPreferences("delayed_tasks", Context.MODE_PRIVATE);
        this.key = key;
        this.delaySeconds = delaySeconds;
        this.randomSeconds = randomSeconds;
    }

    protected abstract void onDelayElapsed();

    long nextDelayMillis() {
        return (delaySeconds + (randomSeconds > 0 ? new Random().nextInt(randomSeconds + 1) : 0)) * 1000L;
    }

    boolean isCompleted() {
        return prefs.getBoolean(key, false);
    }

    protected void stop() {
        if (scheduler != null) scheduler.stop();
    }

    protected void complete() {
        prefs.edit().putBoolean(key, true).apply();
        stop();
    }
}
