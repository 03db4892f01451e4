/*
 * Shows device status records in a RecyclerView. Callers push a new list through updateItems,
 * which copies it into the adapter's own list and redraws every row. Each row is inflated from the
 * device details layout, its views are bound by ButterKnife in the holder, and onBindViewHolder
 * fills in the server name, customer, device id, vehicle and installation time from the record at
 * that position.
 */
package dt.fieldman.dt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dt.commons.utils.TimeUtils;
import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;
import dt.fieldman.dt.model.DeviceStatusDetails;
import dt.fieldman.dt.model.Vehicle;

import java.util.ArrayList;
import java.util.List;

public class DeviceDetailsListAdapter extends RecyclerView.Adapter<DeviceDetailsListAdapter.ViewHolder> {

    /**
     * Owned by the adapter: updateItems copies elements into it rather than keeping the caller's
     * list, so later changes to that list do not reach the rows.
     */
    private List<DeviceStatusDetails> objectArrayList = new ArrayList<>();

    private final Context context;

    public DeviceDetailsListAdapter(final Context context) {

        this.context = context;
    }

    /**
     * Replaces the whole content. An empty list clears all rows, and notifyDataSetChanged makes
     * the view rebind every visible row.
     */
    public void updateItems(final List<DeviceStatusDetails> newList) {
        objectArrayList.clear();
        objectArrayList.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_device_details, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The server name is read through the nested applicationMainPage object, so each record
        // needs that object set.
        holder.txtsever.setText(getItem(position).applicationMainPage.ApplicationServerName);

        holder.txtCustomer.setText(getItem(position).CustomerName);

        holder.txtDeviceID.setText(getItem(position).DeviceId);
        holder.txtVehicle.setText(getItem(position).AssignedVehicleID);

        // InstalledOn goes through TimeUtils.ToDateTimeSecondString to become display text before
        // it is set.
        holder.txtInstalledOn.setText(TimeUtils.ToDateTimeSecondString(getItem(position).InstalledOn));
    }

    private Context getContext() {
        return context;
    }

    public DeviceStatusDetails getItem(final int position) {
        return objectArrayList.get(position);
    }

    @Override
    public int getItemCount() {
        return objectArrayList.size();
    }

    private void handleClick(final Vehicle vehicle) {

    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields once when the holder is
     * made, so binding a position only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layoutServerDetailsContainer)
        LinearLayout layoutServerDetailsContainer;
        @BindView(R.id.txtsever)
        TypeFacedTextView txtsever;
        @BindView(R.id.txtCustomer)
        TypeFacedTextView txtCustomer;
        @BindView(R.id.txtDeviceID)
        TypeFacedTextView txtDeviceID;
        @BindView(R.id.txtVehicle)
        TypeFacedTextView txtVehicle;
        @BindView(R.id.txtInstalledOn)
        TypeFacedTextView txtInstalledOn;

        View row;

        ViewHolder(final View itemView) {
            super(itemView);
            this.row = itemView;
            ButterKnife.bind(this, row);
        }
    }
}
