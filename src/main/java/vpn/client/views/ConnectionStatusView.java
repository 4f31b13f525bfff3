/*
 * Builds a horizontal row in code: a flag image followed by a name label, both sized from one 16
 * dp unit. It shows the best-server placeholder until setCountry receives a server.
 */
package vpn.client.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import appstacks.net.flagview.FlagImageView;
import appstacks.vpn.core.model.VpnServerInfo;

import vpn.client.R;

/**
 * The chosen location: its flag and name, or "Best server" when none is chosen.
 */
public class ConnectionStatusView extends LinearLayout {
    private final FlagImageView flag;
    private final TextView name;

    public ConnectionStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 16 dp to pixels. Example: at density 2.0 this gives 32 px of side padding and a
        // 64 by 64 px flag.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        flag = new FlagImageView(context);
        addView(flag, new LayoutParams(padding * 2, padding * 2));
        name = new TextView(context);
        name.setPadding(padding, 0, 0, 0);
        name.setTextSize(16);
        addView(name);
        // With null, the flag shows the "BEST" code and the label shows the best_server string.
        setCountry(null);
    }

    public void setCountry(VpnServerInfo server) {
        // The server's country code is passed through unchanged, and its server name becomes the
        // label.
        flag.setCountryCode(server == null ? "BEST" : server.getCountryCode());
        name.setText(server == null ? getContext().getString(R.string.best_server) : server.getServerName());
    }
}
