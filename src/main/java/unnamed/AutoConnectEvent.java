package unnamed;

/**
 * Asks the main screen to connect on its own.
 */
public class AutoConnectEvent {
}
