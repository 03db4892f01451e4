// Stand-in for the maker's dt.commons library: lenient number parsing.
package dt.commons.utils;

public class GConvert {
    /** The number in s, or 0 when it is not one. */
    public static int ToInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** The number in s, or 0 when it is not one. */
    public static double ToDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
