/*
 * Shows a RecyclerView list of added vehicle amenities, one row per item, with a type name, a
 * serial number and a remove control. The adapter holds the caller's own list object, so a removal
 * made from a row also changes the list the caller holds. Rows are bound by position from that
 * list, and empty values show as blank text so a recycled row never keeps an old value.
 */
package dt.fieldman.dt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dt.commons.utils.Validate;
import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;
import dt.fieldman.dt.model.NewVehicleAmenities;

import java.util.ArrayList;
import java.util.List;

public class AddedVehicleAmenitiesListAdapter extends RecyclerView.Adapter<AddedVehicleAmenitiesListAdapter.ViewHolder> {


    /**
     * Replaced by the constructor argument with the same list object the caller passed in; rows
     * read from it and the remove control deletes from it.
     */
    private List<NewVehicleAmenities> objectArrayList = new ArrayList<>();
    private final Context context;

    public AddedVehicleAmenitiesListAdapter(List<NewVehicleAmenities> addedDevices, Context context) {
        super();
        this.context = context;
        objectArrayList = addedDevices;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_add_devices, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AddedVehicleAmenitiesListAdapter.ViewHolder viewHolder, final int position) {

        final NewVehicleAmenities addedDevice = getItem(position);

        // Both branches set the text because rows are recycled; without the explicit empty text, a
        // row whose item has no name would still show the previous item's name.
        if (!Validate.isEmpty(addedDevice.vehicleAmenities.VehicleAmenitiesForName)) {
            viewHolder.txtDeviceType.setText(addedDevice.vehicleAmenities.VehicleAmenitiesForName);
        } else {
            viewHolder.txtDeviceType.setText("");
        }
        if (!Validate.isEmpty(addedDevice.DeviceSerialNumber)) {
            viewHolder.txtSerialNumber.setText(String.valueOf(addedDevice.DeviceSerialNumber));
        } else {
            viewHolder.txtSerialNumber.setText("");
        }
        // The position is read when the click happens, not taken from the bind, because earlier
        // removals shift rows; for example, a row bound at 3 sits at 2 after row 1 is removed.
        viewHolder.layoutRemove.setOnClickListener(v -> {
            int current = viewHolder.getAdapterPosition();
            // NO_POSITION means the holder is not currently tied to an adapter position, so
            // nothing is removed.
            if (current != RecyclerView.NO_POSITION) {
                objectArrayList.remove(current);
                // Redraws every row so the positions and contents match the shortened list.
                notifyDataSetChanged();
            }
        });
    }


    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    private NewVehicleAmenities getItem(int position) {
        return objectArrayList.get(position);
    }

    @Override
    public int getItemCount() {
        return objectArrayList.size();
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the three annotated fields, and binding throws
     * if the row layout lacks any of them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.layoutRemove)
        RelativeLayout layoutRemove;
        @BindView(R.id.txtSerialNumber)
        TypeFacedTextView txtSerialNumber;
        @BindView(R.id.txtDeviceType)
        TypeFacedTextView txtDeviceType;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
