/*
 * Draws one line from the centre at the current angle. While the view is visible, each draw
 * reposts the turn task 16 ms later. updateRotation advances the angle by 6 degrees per call, so
 * at one call per frame a full turn takes 60 frames.
 */
package vpn.client.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.InvalidateTask;

/**
 * The connecting indicator: a line from the centre that turns while the view is shown.
 */
public class PointToLineRotate extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable turn = new InvalidateTask(this);
    private float angle;

    public PointToLineRotate(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF007AFF);
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public static void updateRotation(PointToLineRotate view) {
        // The value wraps into the range 0 to 359. Example: 354 plus 6 gives 360, which becomes 0.
        view.angle = (view.angle + 6) % 360;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        double radians = Math.toRadians(angle);
        // Using the shorter half-side keeps the line inside the view whatever its aspect ratio.
        float radius = Math.min(cx, cy);
        // Angle 0 points right. Canvas y grows downward, so a rising angle turns the line
        // clockwise.
        canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(radians)), cy + (float) (radius * Math.sin(radians)), paint);
        // Removing the task before reposting stops repeated draws from queueing several copies of
        // it.
        removeCallbacks(turn);
        // Once hidden, no new post is made and the loop stops. It resumes only when the view is
        // drawn again.
        if (getVisibility() == VISIBLE) {
            postDelayed(turn, 16);
        }
    }
}
