// Stand-in for the maker's dt.commons library: the app's AutoCompleteTextView (font from the layout).
package dt.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class TypeFacedAutoCompleteTextView extends AutoCompleteTextView {
    public TypeFacedAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
