// Stand-in for the maker's dt.commons library: null-safe emptiness checks.
package dt.commons.utils;

import android.widget.EditText;

import java.util.Collection;

public class Validate {
    /** True when null or blank. */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    /** True when the field's text is blank. */
    public static boolean isEmpty(EditText editText) {
        return isEmpty(editText.getText());
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
