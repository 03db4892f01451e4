/*
 * Reason record holding an id, a name and a ReasonForUno id.
 */
package dt.fieldman.dt.model;

import com.google.gson.annotations.Expose;

public class DelayReason {
    @Expose
    public int ReasonUno;
    @Expose
    public String ReasonName;
    @Expose
    public int ReasonForUno;
}
