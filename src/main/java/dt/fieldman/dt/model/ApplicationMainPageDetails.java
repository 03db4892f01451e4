/*
 * Gson model of one application server entry: its ids, name, URL, logo description, and flags for
 * network location, sensors, QR selection and required installation attachments.
 */
package dt.fieldman.dt.model;

import com.google.gson.annotations.Expose;

public class ApplicationMainPageDetails {
    @Expose
    public int ApplicationMainPageID;
    @Expose
    public int ApplicationServerID;
    @Expose
    public boolean IsOutsideDTNetwork;
    @Expose
    public boolean HasPTOAndWeighSensor;
    @Expose
    public boolean IsSelectedByQR;
    @Expose
    public String ApplicationServerName;
    @Expose
    public String ApplicationServerURL;
    @Expose
    public String MainPageLogoDescription;
    @Expose
    public boolean IsRequiredVehicleAttachmentsForInstallation;
}
