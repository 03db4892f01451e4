/*
 * Lists Vehicle records in a RecyclerView, one row each showing server name, company, vehicle id
 * and device id. Tapping a row hands that Vehicle to the SearchVehicleIDFragment given to the
 * constructor through its selectedVehicle method, so the fragment decides what a selection does.
 * The list is held by reference and must be non-null for getItemCount.
 */
package dt.fieldman.dt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;
import dt.fieldman.dt.fragments.SearchVehicleIDFragment;
import dt.fieldman.dt.model.Vehicle;

import java.util.ArrayList;
import java.util.List;

public class VehicleDetailsDataListAdapter extends RecyclerView.Adapter<VehicleDetailsDataListAdapter.ViewHolder>
{
    private final Context context;
    private List<Vehicle> objectArrayList = new ArrayList<>();
    private Vehicle selectedVehicle;
    /**
     * Receives every row click; it must be non-null by the time a row is tapped.
     */
    private SearchVehicleIDFragment fragment;

    public VehicleDetailsDataListAdapter(List<Vehicle> objectArrayList,Context context,
                                         Vehicle selectedVehicle, SearchVehicleIDFragment fragment)
    {
        this.context=context;
        this.objectArrayList=objectArrayList;
        this.selectedVehicle = selectedVehicle;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public VehicleDetailsDataListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                       int viewType)
    {
        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_row_vehicle_details, parent, false);
        return new VehicleDetailsDataListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleDetailsDataListAdapter.ViewHolder holder,
                                 final int position)
    {

        String severName = getItem(position).ApplicationServerName;
        String customer =getItem(position).CompanyName;
        String vehicleId=getItem(position).VehicleID;
        String deviceId  =getItem(position).DeviceID;

        // A null field shows as empty text, since a TextView treats null text as empty.
        holder.txtsever.setText(severName);
        holder.txtCustomer.setText(customer);
        holder.txtDeviceID.setText(deviceId);
        holder.txtVehicle.setText(vehicleId);

        // Setting a new listener replaces the one from the row's previous binding, so a recycled
        // row reports its current item.
        holder.row.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // The item is fetched when clicked, using the position captured at bind time.
                Vehicle item= getItem(position);

                handleClick(item);


            }
        });

    }

    private Context getContext()
    {
        return context;
    }

    public Vehicle getItem(int i)
    {
        return objectArrayList.get(i);
    }

    /**
     * Forwards without any check; a null fragment throws NullPointerException here.
     */
    private void handleClick(Vehicle v){
         fragment.selectedVehicle(v);

    }

    @Override
    public int getItemCount()
    {
        return objectArrayList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

       /**
        * Kept so onBindViewHolder can attach the click listener to the whole row rather than to
        * one child view.
        */
       View row;

        ViewHolder(View row)
        {
            super(row);
            this.row = row;
            // Fills the @BindView fields declared below; they are null before this call.
            ButterKnife.bind(this,row);
        }
        @BindView(R.id.layoutServerDetailsContainer)
        LinearLayout layoutServerDetailsContainer;
        @BindView(R.id.txtsever)
        TypeFacedTextView txtsever;
        @BindView(R.id.txtCustomer)
        TypeFacedTextView txtCustomer;
        @BindView(R.id.txtVehicle)
        TypeFacedTextView txtVehicle;
        @BindView(R.id.txtDeviceID)
        TypeFacedTextView txtDeviceID;
    }
}
