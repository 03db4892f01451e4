/*
 * Gson-mapped record for one vehicle attachment, with type numbers and names, file name,
 * extension, content type, a display flag and the file itself held as a String.
 */
package dt.fieldman.dt.model;

import com.google.gson.annotations.Expose;

public class VehicleAttachments
{
    @Expose
    public int VehicleAttachmentUno;
    @Expose
    public int DefaultAttachmentTypeUno;
    @Expose
    public String AttachmentFileName;
    @Expose
    public String AttachmentTypeName;
    @Expose
    public String AttachmentFileExtension;
    @Expose
    public String AttachmentFileContentType;
    @Expose
    public int VehicleUno;
    @Expose
    public boolean UserDisplay;
    @Expose
    public String AttachmentFile;

}
