package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import androidx.annotation.RestrictTo;
import androidx.appcompat.app.AppCompatDelegateImpl;

@RestrictTo
public abstract class AutoNightModeManager {

    private BroadcastReceiver receiver;
    final AppCompatDelegateImpl delegate;

    AutoNightModeManager(AppCompatDelegateImpl delegate) {
        this.delegate = delegate;
    }

    public abstract int getNightMode();

    abstract void updateNightMode();

    abstract IntentFilter createIntentFilter();

    public void register() {
        unregister();

        final IntentFilter filter = createIntentFilter();
        if (filter == null || filter.countActions() == 0) {
            // null or empty IntentFilter, skip
            return;
        }

        if (receiver == null) {
            receiver = new AutoNightModeReceiver(this);
        }
        delegate.b.registerReceiver(receiver, filter);
    }

    public void unregister() {
        if (receiver != null) {
            delegate.b.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
