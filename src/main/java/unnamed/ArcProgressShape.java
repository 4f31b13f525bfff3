/*
 * Draws a round-capped arc inside the shape's bounds, then erases a concentric circle with a CLEAR
 * paint so only a ring segment stays visible. startAngle and sweepAngle are public and read on
 * each draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.shapes.OvalShape;

/**
 * Oval shape that draws a stroked arc and clears its inner circle.
 */
public class ArcProgressShape extends OvalShape {

    public float startAngle, sweepAngle;
    private Paint clearPaint;
    private int strokeWidth;

    public ArcProgressShape(float startAngle, float sweepAngle, int strokeWidth) {
        super();
        clearPaint = new Paint();
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        this.strokeWidth = strokeWidth;
        // CLEAR mode zeroes the pixels it covers whatever the paint's color, and this is what cuts
        // the hole.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setAntiAlias(true);
        clearPaint.setDither(true);
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setAlpha(0x0FF);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        RectF r = rect();
        RectF rf = new RectF(r.left + 2, r.top + 2, r.right - 2, r.bottom - 2);
        // useCenter set to true draws a wedge to the centre, and the circle drawn next removes its
        // inside. For example, width 100 and stroke 10 give a radius of 50 - 5 - 4 = 41.
        canvas.drawArc(rf, startAngle, sweepAngle, true, paint);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, (getWidth() / 2) - (strokeWidth / 2.0F) - 4, clearPaint);
    }

}
