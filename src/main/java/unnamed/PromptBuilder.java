package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.TimeUnit;

/**
 * One of the start-up prompts (type 0, 1 or 2), shown once after an optional delay while its
 * screen is still open. The prompts are ad placements, and the ad service never fills here, so a
 * prompt only records itself in SetupStatus.
 */
public class PromptBuilder {
    private final Activity activity;
    private int type;
    private long delayMillis;

    private PromptBuilder(Activity activity) {
        this.activity = activity;
    }

    public static PromptBuilder with(Activity activity) {
        return new PromptBuilder(activity);
    }

    public PromptBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public PromptBuilder setDelay(long delay, TimeUnit unit) {
        this.delayMillis = unit.toMillis(delay);
        return this;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (activity.isFinishing()) return;
            Log.i("PromptBuilder", "prompt " + type + " shown");
            SetupStatus.getInstance().setPromptDone(type);
        }, delayMillis);
    }
}
