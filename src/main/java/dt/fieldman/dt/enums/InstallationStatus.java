/*
 * Installation job kinds with codes 1 to 3, returned by getValue and each one greater than the
 * ordinal.
 */
package dt.fieldman.dt.enums;

public enum InstallationStatus {

    Installation(1),
    Maintenance(2),
    Removal(3);

    private final int value;

    private InstallationStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
