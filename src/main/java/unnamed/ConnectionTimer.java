/*
 * Ticks once a second on the connector's handler. Each tick recomputes elapsed time from the
 * shared start time, posts it sticky as formatted text, and schedules itself again until the
 * handler's callbacks are removed.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

class ConnectionTimer implements Runnable {
    final VpnConnector connector;

    ConnectionTimer(VpnConnector connector) {
        this.connector = connector;
    }

    @Override
    public void run() {
        connector.elapsedTime = connector.startTime != 0 ? System.currentTimeMillis() - connector.startTime : 0;
        EventBus.getDefault().postSticky(VpnUtils.formatElapsed(connector.elapsedTime));

        connector.handler.postDelayed(this, 1000);
    }
}
