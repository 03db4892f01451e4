/*
 * Holds a SIM card number, device type id and device id.
 */
package dt.fieldman.dt.model;

import com.google.gson.annotations.Expose;

public class RFID {
    @Expose
    public String SimCardNumber;
    @Expose
    public int DeviceTypeUno;
    @Expose
    public String DeviceId;
}
