/*
 * Supplies a custom info window for Google Map markers based on each marker's tag. A String tag
 * becomes the title. A DeviceStatus tag gives its English location as the title and its location
 * time as the description. One view is inflated on first use and reused for every marker, so each
 * call blanks both texts before filling them.
 */
package dt.fieldman.dt.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import dt.commons.utils.Validate;
import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;
import dt.fieldman.dt.model.DeviceStatus;
import dt.fieldman.dt.utils.Utils;

public class CommonMarkerAdapter implements GoogleMap.InfoWindowAdapter {

    private LayoutInflater inflater = null;
    /**
     * A single window view shared by all markers, created lazily in getInfoWindow, with its holder
     * kept in its tag.
     */
    private View v;
    private TypeFacedTextView textViewTitle;

    public CommonMarkerAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getInfoWindow(Marker marker) {
        ViewHolder holder;
        if (v == null) {
            if (inflater != null) {
                // Inflated with a null parent because the map, not a ViewGroup, hosts the window;
                // the lint warning about that is suppressed above.
                v = inflater.inflate(R.layout.layout_common_marker_snippet, null);
            }
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // Blanks both fields so text from the previous marker never carries over to a marker whose
        // tag lacks that value.
        holder.txtTitle.setText("");
        holder.txtDescription.setText("");

        if (marker.getTag() instanceof String) {

            String titleTxt = (String) marker.getTag();
            if (!Validate.isEmpty(titleTxt)) {
                holder.txtTitle.setText(titleTxt);
            }
        } else if (marker.getTag() instanceof DeviceStatus) {

            DeviceStatus deviceStatus = (DeviceStatus) marker.getTag();
            if (deviceStatus != null) {
                if (!Validate.isEmpty(deviceStatus.LocationEN)) {
                    holder.txtTitle.setText(deviceStatus.LocationEN);
                }
                // A time of zero or less leaves the description blank; any positive value is
                // formatted by Utils.ToDateString.
                if (deviceStatus.LocationDateTime > 0) {
                    holder.txtDescription.setText(Utils.ToDateString(deviceStatus.LocationDateTime));
                }
            }
        }
        return v;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The map calls this only when getInfoWindow returns null, and returning null here then
        // selects the default window.
        return null;
    }

    static class ViewHolder {
        @BindView(R.id.txtToolBarTitle)
        TypeFacedTextView txtTitle;
        @BindView(R.id.txtDescription)
        TypeFacedTextView txtDescription;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
