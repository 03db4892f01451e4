/*
 * Draws a 270-degree arc in the theme's accent colour and turns it 8 degrees per frame. Each
 * onDraw schedules the next frame, so the arc keeps spinning while the view is drawn. smoothToShow
 * fades it in from transparent; hide removes it from layout.
 */
package dt.fieldman.dt.uiutils.progresAnimation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Indeterminate progress indicator: a spinning arc in the theme's accent colour.
 */
public class LoadingIndicatorView extends View {
    //region Variables
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float angle;
    //endregion

    public LoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads colorAccent from the context's theme, falling back to gray when it is not set; the
        // TypedArray is recycled after this single read.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        paint.setColor(a.getColor(0, Color.GRAY));
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /**
     * Fades the indicator in.
     */
    public void smoothToShow() {
        // Starting from alpha 0 makes the fade run even when the view was already visible.
        setAlpha(0);
        setVisibility(VISIBLE);
        animate().alpha(1);
    }

    /**
     * Hides the indicator.
     */
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by a full stroke width so the stroke, centred on the oval's edge, is not clipped
        // at the view's bounds.
        float inset = paint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, angle, 270, false, paint);
        // The modulo keeps the angle within 0 to 359: 352 + 8 gives 0.
        angle = (angle + 8) % 360;
        // Asks for the next frame; the spin goes on as long as onDraw keeps being called.
        postInvalidateOnAnimation();
    }
}
