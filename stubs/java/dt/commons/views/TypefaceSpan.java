// Stand-in for the maker's dt.commons library: a span setting a font by name.
package dt.commons.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class TypefaceSpan extends MetricAffectingSpan {
    private final Typeface typeface;

    /** fontName: an asset path ("fonts/x.ttf") or a family name ("sans-serif"). */
    public TypefaceSpan(Context context, String fontName) {
        typeface = fontName.contains(".") ? Typeface.createFromAsset(context.getAssets(), fontName)
                : Typeface.create(fontName, Typeface.NORMAL);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
