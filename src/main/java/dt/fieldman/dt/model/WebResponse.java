/*
 * Gson-mapped service reply: a Status flag, an error code and message, and string, int and long
 * results.
 */
package dt.fieldman.dt.model;

import com.google.gson.annotations.Expose;

public class WebResponse
{
    @Expose
    public boolean Status;
    @Expose
    public String ErrorMessage;
    @Expose
    public int ErrorCode;
    @Expose
    public String StringResult;
    @Expose
    public int IntResult;
    @Expose
    public long TrnInstallationStatusUno;
}
