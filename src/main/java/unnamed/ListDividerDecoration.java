/*
 * Paints row separators for a RecyclerView in its draw pass, which runs before the item views
 * draw, with one Paint made at construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a one-pixel line under each row of a vertical list, starting inset pixels from the left.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int inset;

    public ListDividerDecoration(Context context, int inset) {
        this.inset = inset;
        paint.setColor(0x1F000000);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only the children attached to the list are visited, so lines go under visible rows
        // alone.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            float y = child.getBottom();
            // The line runs from left padding plus inset to width minus right padding; e.g. width
            // 400, paddings 16, inset 72 give x from 88 to 384.
            canvas.drawLine(parent.getPaddingLeft() + inset, y, parent.getWidth() - parent.getPaddingRight(), y, paint);
        }
    }
}
