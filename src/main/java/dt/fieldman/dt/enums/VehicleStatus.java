/*
 * Maps four vehicle filters to fixed integer codes 0 to 3, which getValue returns; AllVehicles is
 * 0.
 */
package dt.fieldman.dt.enums;

/**
 * The "Condition" that GetMstVehicle filters vehicles by.
 */
public enum VehicleStatus {

    AllVehicles(0),
    VehiclesForInstallation(1),
    VehiclesForMaintenance(2),
    VehiclesForUninstall(3);

    private final int value;

    private VehicleStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
