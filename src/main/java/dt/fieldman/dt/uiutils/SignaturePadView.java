/*
 * Collects finger strokes into one Path and redraws it after every touch event, so all strokes
 * since the last clear stay on screen. A down event starts a new subpath, and every other action
 * extends the current one. clear() resets the path and repaints; isEmpty() asks the path itself.
 */
package dt.fieldman.dt.uiutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Pad the user signs on with a finger; the strokes are kept in one Path.
 */
public class SignaturePadView extends View {
    //region Variables
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //endregion

    public SignaturePadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Three density-independent pixels: at xhdpi (density 2.0) the stroke is 6 pixels wide.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN starts a subpath; MOVE, UP and CANCEL all draw a line to the event's
        // point, so a new touch begins apart from earlier strokes instead of joining them.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            path.moveTo(event.getX(), event.getY());
        } else {
            path.lineTo(event.getX(), event.getY());
        }
        invalidate();
        // Returning true claims the gesture, so the MOVE and UP events that follow reach this
        // view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    /**
     * Erases the signature.
     */
    public void clear() {
        // The redraw after the reset makes the pad show blank at once.
        path.reset();
        invalidate();
    }

    /**
     * Whether nothing has been drawn.
     */
    public boolean isEmpty() {
        return path.isEmpty();
    }
}
