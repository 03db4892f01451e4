// Stand-in for the maker's dt.commons library: the app's TextView (font from the layout).
package dt.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TypeFacedTextView extends TextView {
    public TypeFacedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
