/*
 * Product flavors, each paired with a lowercase string key returned by getValue.
 */
package dt.fieldman.dt.enums;

public enum ProductFlavor {

    Dt("dt"),
    AboodabiDOT("dot");

    private final String value;

    private ProductFlavor(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
