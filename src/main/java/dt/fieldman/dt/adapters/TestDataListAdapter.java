/*
 * Shows a list of DeviceStatus readings for one selected vehicle in a RecyclerView, one row per
 * entry. Each bind expands the tilde and colon separated LocationDisplayDetails text into
 * header/value sub-rows, then fills the time, speed, coordinate and ignition views. It also wires
 * the map icon to open a MapDialog for that reading together with the stored vehicle. The
 * constructor's list is held by reference, so the caller must notify the adapter after changing
 * it.
 */
package dt.fieldman.dt.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dt.commons.utils.TimeUtils;
import dt.commons.utils.ToastUtils;
import dt.commons.utils.Validate;
import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;
import dt.fieldman.dt.dialogs.MapDialog;
import dt.fieldman.dt.model.DeviceStatus;
import dt.fieldman.dt.model.Vehicle;

import java.util.ArrayList;
import java.util.List;

public class TestDataListAdapter extends RecyclerView.Adapter<TestDataListAdapter.ViewHolder>
{
    private final Context context;
    /**
     * The empty default is replaced in the constructor, so passing null there makes getItemCount
     * throw.
     */
    private List<DeviceStatus> objectArrayList = new ArrayList<>();
    /**
     * Passed unchanged to every MapDialog this adapter opens.
     */
    private Vehicle selectedVehicle;

    public TestDataListAdapter(List<DeviceStatus> objectArrayList, Context context,
                               Vehicle selectedVehicle)
    {
        this.context = context;
        this.objectArrayList = objectArrayList;
        this.selectedVehicle = selectedVehicle;
    }

    @NonNull
    @Override
    public TestDataListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                             int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_row_test_data, parent, false);
        return new TestDataListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TestDataListAdapter.ViewHolder holder,
                                 int position)
    {
        // -------------------------------------------------------------------------------------------------------------------------
        // LocationDisplayDetails:Power:Battery:5.92V~Temperature:0°C~DINPUT:~DOUTPUT:~REFD1:0°C:REFD2:0°C:REFD3:0°C:REFD4:0°C~SBREAK:0~DBREAK:~HBRAKE:0
        // -------------------------------------------------------------------------------------------------------------------------
        // Split By ~.
        // token[0] = Power:Battery:5.92V.

        String locationDisplayDetails = getItem(position).LocationDisplayDetails;

        // Rows are recycled, so sub-rows added for an earlier reading are removed first; without
        // this a reused row would keep piling up items.
        holder.layoutLocationDisplayDetailsContainer.removeAllViews();

        if (!Validate.isEmpty(locationDisplayDetails))
        {
            // Example: "A:1~B:2" splits into "A:1" and "B:2", each becoming one sub-row.
            String detailItems[] = locationDisplayDetails.split("~");

            for (int index = 0; index < detailItems.length; index++)
            {
                // Only the first two parts are shown: "Power:Battery:5.92V" gives header "Power"
                // and value "Battery"; "DINPUT:" yields the single part "DINPUT" because Java's
                // split drops trailing empty strings.
                String itemParts[] = detailItems[index].split(":");

                if (!Validate.isEmpty(itemParts))
                {
                    // Inflated without a parent, so the sub-row's XML root layout params are not
                    // applied and addView gives it the container's defaults.
                    @SuppressLint("InflateParams")
                    View viewItems = LayoutInflater.from(getContext())
                            .inflate(R.layout.list_row_test_data_items, null);
                    TypeFacedTextView txtItemHeader = viewItems.findViewById(R.id.txtItemHeader);
                    TypeFacedTextView txtItemValue = viewItems.findViewById(R.id.txtItemValue);

                    // A fresh sub-row is inflated each time, so a skipped setText leaves the
                    // layout's default text, never text from another reading.
                    if (!Validate.isEmpty(itemParts[0]))
                    {
                        txtItemHeader.setText(itemParts[0]);
                    }

                    // Entries with no colon, or an empty value after it, leave the value view
                    // unset.
                    if (itemParts.length > 1)
                    {
                        if (!Validate.isEmpty(itemParts[1]))
                        {
                            txtItemValue.setText(itemParts[1]);
                        }
                    }

                    holder.layoutLocationDisplayDetailsContainer.addView(viewItems);
                }
            }
        }

        // -------------------------------------------------------------------------------------------------------------------------

        if (getItem(position).LocationDateTime > 0)
        {
            holder.txtUpdatedOn.setVisibility(View.VISIBLE);

            holder.txtUpdatedOn.setText(TimeUtils
                    .ToDateTimeString(getItem(position).LocationDateTime));
        }
        else
        {
            holder.txtUpdatedOn.setVisibility(View.GONE);
        }

        // Example: Speed 40 is shown as "40 /KM".
        holder.txtSpeed.setText(String.format("%s /KM",
                String.valueOf(getItem(position).Speed)));

        // The concatenation happens before String.valueOf, so latitude 12.5 and longitude 77.1
        // show as "(12.5 , 77.1)".
        holder.txtCoordinates.setText(String.format("(%s)",
                String.valueOf(getItem(position).Latitude + " , " + getItem(position).Longitude)));

        holder.imgIgnitionStatus.setImageResource(
                getItem(position).getIgnitionStatusImage());
        holder.txtIgnitionStatus.setText(getItem(position).getIgnitionStatus());

        // The position captured at bind time is looked up in the list again when the icon is
        // clicked.
        holder.ivMapCoordinates.setOnClickListener(v -> {
            // Both coordinates exactly zero counts as no location; only a toast is shown.
            if (getItem(position).Latitude == 0 && getItem(position).Longitude == 0)
            {
                ToastUtils.showShortMessage("Invalid Location", getContext());
            }
            else
            {
                // The cast requires the constructor's Context to be a FragmentActivity; any other
                // context throws ClassCastException on click.
                MapDialog.newInstance(
                        getItem(position), selectedVehicle)
                        .show(((FragmentActivity) getContext()).
                                getSupportFragmentManager(), "");
            }
        });
    }

    private Context getContext()
    {
        return context;
    }

    /**
     * Throws IndexOutOfBoundsException for positions outside the list.
     */
    public DeviceStatus getItem(int i)
    {
        return objectArrayList.get(i);
    }

    @Override
    public int getItemCount()
    {
        return objectArrayList.size();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor and stay null before it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.layoutLocationDisplayDetailsContainer)
        LinearLayout layoutLocationDisplayDetailsContainer;

        @BindView(R.id.txtUpdatedOn)
        TypeFacedTextView txtUpdatedOn;

        @BindView(R.id.txtSpeed)
        TypeFacedTextView txtSpeed;

        @BindView(R.id.txtCoordinates)
        TypeFacedTextView txtCoordinates;

        @BindView(R.id.ivMapCoordinates)
        ImageView ivMapCoordinates;

        @BindView(R.id.imgIgnitionStatus)
        ImageView imgIgnitionStatus;

        @BindView(R.id.txtIgnitionStatus)
        TypeFacedTextView txtIgnitionStatus;

        ViewHolder(View row)
        {
            super(row);

            ButterKnife.bind(this, row);
        }
    }
}
