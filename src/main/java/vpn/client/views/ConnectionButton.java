/*
 * A white-text view drawn on one oval drawable, whose fill colour and label follow the connection
 * state. The constructor starts it in the disconnected look. setState and setLoading recolour the
 * same drawable in place, so the latest call decides what is shown.
 */
package vpn.client.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import vpn.client.R;

/**
 * The round connect button: "Connect" (blue) when state 0, "Disconnect" (green) when state 1, and
 * "Connecting…" (orange) while loading.
 */
public class ConnectionButton extends AppCompatTextView {
    /**
     * Set as the background once. Every later setColor call changes the background directly, with
     * no need to set it again.
     */
    private final GradientDrawable circle = new GradientDrawable();
    private boolean firstInit;

    public ConnectionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        circle.setShape(GradientDrawable.OVAL);
        setBackground(circle);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // The size is in scaled pixels, the default unit of setTextSize.
        setTextSize(18);
        setState(0);
    }

    public void setFirstInit(boolean firstInit) {
        this.firstInit = firstInit;
    }

    public void setLoading(boolean loading, String message) {
        if (loading) {
            circle.setColor(0xFFFF9800);
            // A null message falls back to the connecting string.
            setText(message != null ? message : getContext().getString(R.string.connecting));
        } else {
            // Ending the loading state always shows the disconnected look. A caller that has just
            // connected must call setState(1) after this.
            setState(0);
        }
    }

    public void setState(int state) {
        // Any state other than 1, such as 0, 2 or -1, gets the blue Connect look.
        circle.setColor(state == 1 ? 0xFF21A366 : 0xFF007AFF);
        setText(state == 1 ? R.string.disconnect : R.string.connect);
    }
}
