/*
 * Vehicle amenity kinds with integer codes. RFID is 21 rather than 1, so the code never equals the
 * ordinal past the first constant.
 */
package dt.fieldman.dt.enums;

public enum VehicleAmenities {

    Devices(0),
    RFID(21);

    private final int value;

    private  VehicleAmenities(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
