/*
 * Seal and tag statuses with codes 1 to 4, returned by getValue. Active is code 1, and the other
 * three record why an item stopped being active.
 */
package dt.fieldman.dt.enums;

public enum SealsTagsStatus {

    Active(1),
    Replaced_By_Field_Engineer(2),
    Damage_By_Customer(3),
    Manufacture_Defect(4);

    private final int value;

    private SealsTagsStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
