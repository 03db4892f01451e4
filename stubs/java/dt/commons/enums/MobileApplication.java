// Stand-in for the maker's dt.commons library: the server's mobile application ids.
package dt.commons.enums;

public enum MobileApplication {
    FieldMan(1);

    private final int value;

    MobileApplication(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
