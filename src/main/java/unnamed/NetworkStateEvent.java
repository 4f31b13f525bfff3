/*
 * Holds a network connected flag, set through a chainable setter that returns the event.
 */
package unnamed;

public class NetworkStateEvent {

    private boolean connected;

    public NetworkStateEvent setConnected(boolean connected) {
        this.connected = connected;
        return this;
    }
}
