package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a DelayedTask on the main thread each time its delay elapses, from start() until the task
 * stops or completes.
 */
public class DelayedTaskScheduler {
    private final DelayedTask task;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;

    private DelayedTaskScheduler(DelayedTask task) {
        this.task = task;
        task.scheduler = this;
    }

    public static DelayedTaskScheduler of(DelayedTask task) {
        return new DelayedTaskScheduler(task);
    }

    public void start() {
        handler.removeCallbacks(tick);
        if (!task.isCompleted()) {
            handler.postDelayed(tick, task.nextDelayMillis());
        }
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    private void tick() {
        handler.postDelayed(tick, task.nextDelayMillis());
        task.onDelayElapsed();
    }
}
