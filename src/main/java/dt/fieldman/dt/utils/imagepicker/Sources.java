package dt.fieldman.dt.utils.imagepicker;

/**
 * Enum representing possible image sources.
 */
public enum Sources {
    /**
     * Only these two values exist; any code that switches on Sources must handle a newly added
     * one.
     */
    CAMERA, GALLERY
}
