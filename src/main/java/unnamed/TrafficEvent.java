package unnamed;

/**
 * The tunnel's traffic as display text, incoming and outgoing.
 */
public class TrafficEvent {
    private final String trafficIn;
    private final String trafficOut;

    public TrafficEvent(String trafficIn, String trafficOut) {
        this.trafficIn = trafficIn;
        this.trafficOut = trafficOut;
    }

    public String getTrafficIn() {
        return trafficIn;
    }

    public String getTrafficOut() {
        return trafficOut;
    }
}
