/*
 * On each broadcast, records the connection start time only if none is stored, so a repeated
 * broadcast keeps the first time. It then posts that time as a sticky event, so subscribers that
 * register later still receive it. A single static byte-count listener is registered on the first
 * broadcast and from then on turns every engine update into a sticky TrafficEvent with readable
 * sizes.
 */
package vpn.client.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;

import org.greenrobot.eventbus.EventBus;

import de.blinkt.openvpn.core.VpnStatus;

import unnamed.ConnectTimePrefs;
import unnamed.TrafficEvent;

/**
 * Sent when the tunnel connects: posts the connection's start time (kept across launches) and,
 * from then on, the engine's byte counts as TrafficEvents.
 */
public class TrafficTimerReceiver extends BroadcastReceiver {
    /**
     * Static so that it outlives each short-lived receiver instance, and the null check registers
     * it at most once per process.
     */
    private static VpnStatus.ByteCountListener trafficListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The listener outlives this call and captures this context for formatting, so it uses the
        // application context rather than the receiver's.
        Context app = context.getApplicationContext();
        ConnectTimePrefs prefs = ConnectTimePrefs.getInstance(app);
        // A stored value of zero is taken to mean that no start has been recorded yet.
        if (prefs.getStartTime() == 0) {
            prefs.saveStartTime(System.currentTimeMillis());
        }
        // The time is boxed to a Long, so subscribers must take a Long to receive it.
        EventBus.getDefault().postSticky(prefs.getStartTime());
        if (trafficListener == null) {
            trafficListener = (in, out) -> EventBus.getDefault().postSticky(
                    new TrafficEvent(Formatter.formatShortFileSize(app, in), Formatter.formatShortFileSize(app, out)));
            VpnStatus.addByteCountListener(trafficListener);
        }
    }
}
