// Stand-in for the maker's dt.commons library: the app's EditText (font from the layout).
package dt.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class TypeFacedEditText extends EditText {
    public TypeFacedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
