/*
 * The recorder stays registered on the shared default bus from construction until stop() is
 * called, and its list keeps events in the order they were posted.
 */
package vpn.client;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.shadows.ShadowLooper;

/** Records every event posted on the app's bus and waits for one of a type, running the main looper. */
public class EventRecorder {
    public final List<Object> events = new CopyOnWriteArrayList<>();

    public EventRecorder() {
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void on(Object event) {
        events.add(event);
    }

    /**
     * Polls up to 500 times with a 10 ms sleep, about five seconds, and returns the earliest
     * recorded match. Events posted before the call also count.
     */
    public <T> T await(Class<T> type) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            for (Object e : events) {
                if (type.isInstance(e)) return type.cast(e);
            }
            Thread.sleep(10);
        }
        throw new AssertionError("No " + type.getSimpleName() + " posted; got " + events);
    }

    public void stop() {
        EventBus.getDefault().unregister(this);
    }
}
