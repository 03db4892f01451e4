/*
 * Two message kinds, InstallUpdate and NfcDataReceived, with no value attached.
 */
package dt.fieldman.dt.enums;

public enum MessageType {
    InstallUpdate,
    NfcDataReceived
}
