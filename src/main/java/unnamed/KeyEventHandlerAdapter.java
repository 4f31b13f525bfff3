package unnamed;

import android.view.KeyEvent;

/**
 * Forwards key events to the handler's superDispatchKeyEvent and returns whether they were
 * handled.
 */
class KeyEventHandlerAdapter implements DialogCallback {

    final ThemedDialog handler;

    KeyEventHandlerAdapter(ThemedDialog handler) {
        this.handler = handler;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return handler.superDispatchKeyEvent(keyEvent);
    }
}
