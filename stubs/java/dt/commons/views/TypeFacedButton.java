// Stand-in for the maker's dt.commons library: the app's Button (font from the layout).
package dt.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class TypeFacedButton extends Button {
    public TypeFacedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
