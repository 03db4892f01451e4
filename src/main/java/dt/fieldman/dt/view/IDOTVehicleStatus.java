/*
 * Marker contract; implementers need only the vehicle and company callbacks of IDOTBaseView.
 */
package dt.fieldman.dt.view;

public interface IDOTVehicleStatus extends IDOTBaseView{
}
