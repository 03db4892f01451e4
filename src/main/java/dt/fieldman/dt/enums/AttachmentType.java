/*
 * Names four image attachment sides, each with a fixed integer code from 10 to 13 that getValue
 * returns.
 */
package dt.fieldman.dt.enums;

public enum AttachmentType {

    FrontSideImageAttachment(10),
    BackSideImageAttachment(11),
    LeftSideImageAttachment(12),
    RightSideImageAttachment(13);

    private final int value;

    private AttachmentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
