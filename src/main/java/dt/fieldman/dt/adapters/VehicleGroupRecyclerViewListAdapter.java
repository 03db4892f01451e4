/*
 * Shows vehicle group images in a RecyclerView with single-choice selection. Each bind loads an
 * image through Glide from attachmentPath, colours the row grey or white from the item's
 * isSelected flag, and sets the group name. A tap toggles the tapped item, clears every other
 * item, then redraws the whole list. Selection state lives in the VehicleGroupImages objects, so
 * it stays in the caller's list after the adapter is gone.
 */
package dt.fieldman.dt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import dt.commons.utils.ToastUtils;
import dt.commons.utils.Validate;
import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;
import dt.fieldman.dt.model.VehicleGroupImages;

import java.util.ArrayList;
import java.util.List;

public class VehicleGroupRecyclerViewListAdapter extends RecyclerView.Adapter<VehicleGroupRecyclerViewListAdapter.ViewHolder>
{
    private final Context context;
    private List<VehicleGroupImages> vehicleArrayList = new ArrayList<>();
    /**
     * Prefix for image paths; "Vehicle/" is appended directly, so it must already end with a
     * separator.
     */
    private final String attachmentPath;
    private final FragmentManager supportFragmentManager;

    public VehicleGroupRecyclerViewListAdapter(List<VehicleGroupImages> vehicleArrayList, String attachmentPath,
                                               Context context,FragmentManager supportFragmentManager)
    {
        this.context = context;
        this.vehicleArrayList = vehicleArrayList;
        this.attachmentPath = attachmentPath;
        this.supportFragmentManager= supportFragmentManager;
    }

    @NonNull
    @Override
    public VehicleGroupRecyclerViewListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                             int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_row_vehicle, parent, false);
        return new VehicleGroupRecyclerViewListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleGroupRecyclerViewListAdapter.ViewHolder holder,
                                 final int position)
    {
        // Loads only when both the base path and the name are present; otherwise the else branch
        // clears Glide's request so a recycled row does not keep another group's picture.
        if (!Validate.isEmpty(attachmentPath) && !Validate.isEmpty(vehicleArrayList.get(position)
                .VehicleGroupImageName))
        {
            // Spaces are removed before building the path: base P and name "Truck Group" give P +
            // "Vehicle/TruckGroup/Move.png"; the later trim only strips other leading or trailing
            // whitespace.
            String VehicleName =vehicleArrayList.get(position).VehicleGroupImageName.replace(" ", "");

            Glide.with(getContext())
                    .load(attachmentPath + "Vehicle/" + VehicleName.trim() + "/Move.png")
                    .apply(RequestOptions.placeholderOf(R.drawable.vehicleplaceholder))
                    .into(holder.imgVehile);
        }
        else
            Glide.with(getContext()).clear(holder.imgVehile);

        // The background is set from the model flag on every bind, so recycled rows show their own
        // item's state.
        if(vehicleArrayList.get(position).isSelected)
            holder.row.setBackgroundColor(getContext().getResources().getColor(R.color.app_color_grey));
        else
            holder.row.setBackgroundColor(getContext().getResources().getColor(R.color.app_color_white));


        // An empty name clears the text so a recycled row does not show the previous group's name.
        if (!Validate.isEmpty(vehicleArrayList.get(position).VehicleGroupImageName))
        {
            holder.txtVehicleName.setText(vehicleArrayList.get(position).VehicleGroupImageName);
        }
        else
            holder.txtVehicleName.setText("");

        holder.row.setOnClickListener(v -> {
            ToastUtils.showShortMessage(getItem(position).VehicleGroupImageName,getContext());

            // Read before the loop below, because that loop also resets this item.
            boolean wasSelected = vehicleArrayList.get(position).isSelected;
            // Clear the selection of every item before updating the clicked one
            for(int i = 0; i<vehicleArrayList.size();i++)
                vehicleArrayList.get(i).isSelected = false;

            // Tapping the selected item leaves nothing selected; tapping another selects it alone.
            // Example: A selected, B not; tap B gives A false, B true; tap B again gives both
            // false.
            if(wasSelected) {
                vehicleArrayList.get(position).isSelected = false;
                holder.row.setBackgroundColor(getContext().getResources().getColor(R.color.app_color_white));
            }
            else {
                vehicleArrayList.get(position).isSelected = true;
                holder.row.setBackgroundColor(getContext().getResources().getColor(R.color.app_color_grey));
            }
            // Rebinds every row so the previously selected row loses its grey; the rebind also
            // reapplies the backgrounds set directly above from the model flags.
            notifyDataSetChanged();
        });
    }

    private Context getContext()
    {
        return context;
    }

    /**
     * Throws IndexOutOfBoundsException for positions outside the list.
     */
    private VehicleGroupImages getItem(int i)
    {
        return vehicleArrayList.get(i);
    }

    @Override
    public int getItemCount()
    {
        return vehicleArrayList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Whole row view, used for both the selection background and the click listener.
         */
        View row;

        ViewHolder(View row)
        {
            super(row);

            this.row = row;
            ButterKnife.bind(this, row);
        }

        @BindView(R.id.imgVehile)
        ImageView imgVehile;

        @BindView(R.id.txtVehicleName)
        TypeFacedTextView txtVehicleName;
    }

}
