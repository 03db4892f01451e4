// Stand-in for the maker's dt.commons library: the app's CheckBox (font from the layout).
package dt.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class TypeFacedCheckBox extends CheckBox {
    public TypeFacedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
