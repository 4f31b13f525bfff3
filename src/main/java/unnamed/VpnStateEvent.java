package unnamed;

/**
 * A VPN state change: 1 connected, 0 no process, 2 any other state, with the engine's state name
 * and its string resource.
 */
public class VpnStateEvent {
    private final int state;
    private final int statusResId;
    private final String reason;

    public VpnStateEvent(int state, int statusResId, String reason) {
        this.state = state;
        this.statusResId = statusResId;
        this.reason = reason;
    }

    public int getState() {
        return state;
    }

    public int getStatusResId() {
        return statusResId;
    }

    public String getReason() {
        return reason;
    }
}
