/*
 * Asset kinds, each paired with a fixed integer code returned by getValue, not by its ordinal.
 */
package dt.fieldman.dt.enums;

public enum AssetTypes {

    CableTie(37),
    SecuritySeal(38);

    private final int value;

    private AssetTypes(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
