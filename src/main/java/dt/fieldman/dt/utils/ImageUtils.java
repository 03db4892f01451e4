/*
 * Stamps text into the top-right corner of a new copy of a bitmap, leaving the original untouched,
 * with text size and margin scaled to the image width.
 */
package dt.fieldman.dt.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

public class ImageUtils {
    private static final float TEXT_SIZE_TO_WIDTH_RATIO = 0.04f; // 4% of image width
    private static final float PADDING_TO_WIDTH_RATIO = 0.03f; // 3% of image width

    public static Bitmap addWatermark(Bitmap original, String watermark, int color, boolean addShadow) {
        Bitmap watermarkedImage = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());
        Canvas canvas = new Canvas(watermarkedImage);

        canvas.drawBitmap(original, 0, 0, null);

        Paint paint = new Paint();
        paint.setColor(color);
        // For a 1000 px wide image the text is 40 px and the padding below is 30 px.
        float textSize = original.getWidth() * TEXT_SIZE_TO_WIDTH_RATIO;
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);

        if (addShadow) {
            // Black shadow with blur radius 1, offset one pixel right and down.
            paint.setShadowLayer(1f, 1f, 1f, Color.BLACK);
        }

        // Calculate text positions based on image size and padding
        float padding = original.getWidth() * PADDING_TO_WIDTH_RATIO;

        PointF topRightCoordinates = calculateTopRightCoordinates(watermark, paint, canvas.getWidth(), canvas.getHeight(), padding);
        canvas.drawText(watermark, topRightCoordinates.x, topRightCoordinates.y, paint);

        return watermarkedImage;
    }
    private static PointF calculateTopRightCoordinates(String text, Paint paint, int imageWidth, int imageHeight, float padding) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int textHeight = bounds.height();

        // The text's right edge sits padding px from the image edge: with width 1000, text 200 px
        // wide and padding 30, x = 770; text wider than the image gives a negative x and is
        // clipped on the left.
        float x = imageWidth - (bounds.width() + padding);
        float y = padding + textHeight;  // textHeight is added to adjust the baseline to the top

        return new PointF(x, y);
    }

}
