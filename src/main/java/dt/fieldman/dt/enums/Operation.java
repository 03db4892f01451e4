/*
 * Operation kinds, each with an integer code from 0 to 15 returned by getValue. The codes match
 * the declaration order, so adding or reordering constants must keep each value explicit.
 */
package dt.fieldman.dt.enums;

public enum Operation {

    Ignore(0),
    Insert(1),
    Update(2),
    UpdateAll(3),
    InstallDevice(4),
    UninstallDevice(5),
    Maintenance(6),
    VehicleStatus(7),
    UpdateOdometer(8),
    DeviceStatus(9),

    ScanTagsSeals(10),
    InventoryManagement(11),
    StoreInventory(12),
    TransferInventoryStoreToSuperVisor(13),
    TransferInventorySupervisorToTechnician(14),
    TransferInventoryTechnicianToTechnician(15);

    private final int value;

    private Operation(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
