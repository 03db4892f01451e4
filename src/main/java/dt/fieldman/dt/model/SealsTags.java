/*
 * Gson model of a seal or tag record. It holds ids, the serial number, type and status with their
 * names, assignment names, the cable lock number, attachment id and label, the amenity link, a
 * message, and created and modified times stored as long.
 */
package dt.fieldman.dt.model;

import com.google.gson.annotations.Expose;

import java.io.File;

/**
 * For sealing and tagging
 */

public class SealsTags {
    @Expose
    public int DataUno;
    @Expose
    public int SealTagUno;
    @Expose
    public int SealTagTypeUno;
    @Expose
    public String SealTagSerialNumber;
    @Expose
    public int SealTagStatusUno;
    @Expose
    public String Remarks;
    @Expose
    public String AssignedByName;
    @Expose
    public String AssignedToName;
    @Expose
    public int CableTagLockNumber;
    @Expose
    public String AttachmentID;
    @Expose
    public String AttachmentLabel;
    @Expose
    public String VehicleAmenitiesForName;
    @Expose
    public int VehicleAmenitiesForUno;
    @Expose
    public boolean IsAttachVehicleAllowed;
    @Expose
    public String VehicleSealTagTypeName;
    @Expose
    public String VehicleSealTagStatusName;
    @Expose
    public boolean Status;
    @Expose
    public String Message;
    @Expose
    public long CreatedDate;
    @Expose
    public long ModifiedDate;

    public File AttachedFile;
}
