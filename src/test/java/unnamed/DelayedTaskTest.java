/*
 * Drives DelayedAppTask and PromptBuilder on Robolectric's paused main looper. idleFor advances
 * fake time, so delays are checked to the second without any real waiting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelayedTaskTest {
    /**
     * Counts execute calls over the whole test.
     */
    private int runs;

    @Test
    public void aTaskFiresWhenDueAndNeverAgainAfterComplete() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The timings below show the first run falls after 9 s and by 15 s.
        DelayedTaskScheduler scheduler = DelayedTaskScheduler.of(new DelayedAppTask(activity, "test_task", 10, 5) {
            @Override
            protected void execute() {
                runs++;
                // Calling complete inside execute marks the task done. Later starts, even after
                // another 60 s, must run nothing more.
                complete();
            }
        });
        scheduler.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(0, runs);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1, runs);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Starting again after completion must not arm the task a second time.
        scheduler.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(1, runs);
    }

    @Test
    public void aDelayedPromptIsRecordedOnlyWhenDue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // SetupStatus is a shared singleton, so every prompt flag is cleared before the check.
        java.util.Arrays.fill(SetupStatus.getInstance().promptDone, false);
        // As the assertions show, type 1 sets the second prompt flag and leaves the third alone.
        PromptBuilder.with(activity).setType(1).setDelay(5, TimeUnit.SECONDS).show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(SetupStatus.getInstance().isSecondPromptDone());
        // 4 s plus 1 s reaches the 5 s delay exactly, so the prompt is recorded now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(SetupStatus.getInstance().isSecondPromptDone());
        assertFalse(SetupStatus.getInstance().isThirdPromptDone());
    }
}
