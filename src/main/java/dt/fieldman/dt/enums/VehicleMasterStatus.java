/*
 * Vehicle lifecycle statuses, each with an integer code returned by getValue. The codes run from 1
 * to 20 and then jump to 23 for Uninstalled, so a code cannot be derived from ordinal().
 * Converting a code back into a status means searching the constants by getValue.
 */
package dt.fieldman.dt.enums;

public enum VehicleMasterStatus {

    Active(1),
    Suspend(2),
    Deleted(3),
    Registered(4),
    PendingForInstallation(5),
    PendingForPayment(6),
    Rejected(7),
    WaitingForDeletionApproval(8),

    UnderReview(9),
    CommentedByAuthority(10),
    CommentedByCompany(11),
    PendingForApproval(12),
    PendingForDeviceSelection(13),
    PendingForDTDeviceInstallation(14),
    PendingForOtherDeviceInstallation(15),
    InstallationStarted(16),
    TestingStarted(17),
    InstallationCompleted(18),
    TestingFailed(19),
    InstallationScheduled(20),
    Uninstalled(23);

    private final int value;

    private VehicleMasterStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
