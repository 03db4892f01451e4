// Stand-in for the maker's dt.commons library: the server's mobile OS ids.
package dt.commons.enums;

public enum MobileOSType {
    Android(1);

    private final int value;

    MobileOSType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
