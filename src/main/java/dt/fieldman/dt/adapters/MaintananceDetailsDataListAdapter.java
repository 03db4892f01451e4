/*
 * Lists a vehicle's maintenance history in a RecyclerView. Unlike the other list adapters here, it
 * keeps the list it is given instead of copying it and has no method to replace it, so changes
 * must be made to that list and then announced to the adapter. Each row shows who did the
 * maintenance, when it was entered, the reason and remarks, and the solution with its remarks.
 */
package dt.fieldman.dt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dt.commons.utils.TimeUtils;
import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;
import dt.fieldman.dt.model.VehicleMaintainHistory;

import java.util.ArrayList;
import java.util.List;

public class MaintananceDetailsDataListAdapter extends RecyclerView.Adapter<MaintananceDetailsDataListAdapter.ViewHolder> {

    /**
     * The empty ArrayList set here is always replaced by the constructor's argument.
     */
    private List<VehicleMaintainHistory> objectArrayList = new ArrayList<>();

    private final Context context;

    public MaintananceDetailsDataListAdapter(final List<VehicleMaintainHistory> objectArrayList, final Context context) {
        this.context = context;
        // Stored by reference, so the adapter and its caller share one list. An item added by the
        // caller counts in getItemCount at once, but rows only refresh after a notify call.
        this.objectArrayList = objectArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_vehicle_maintanance_details, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        // All six values are read before any view is set. Each getItem call is a separate lookup
        // at the same position in the shared list.
        String UserName = getItem(position).getUserName();
        String ReasonForMaintenance = getItem(position).getReasonForMaintenance();
        String Remarks = getItem(position).getRemarks();

        String ReasonForMaintenanceSolution = getItem(position).getReasonForMaintenanceSolution();
        String RemarksForMaintenanceSolution = getItem(position).getRemarksForMaintenanceSolution();
        // EnteredOn goes through TimeUtils.ToDateTimeString to become display text before it is
        // set.
        String EnteredOn = TimeUtils.ToDateTimeString(getItem(position).getEnteredOn());


        // The setters run in a different order from the reads. Each one writes its own view, so
        // the order has no effect.
        holder.txtMantainanceOn.setText(EnteredOn);
        holder.txtMaintainnaceDoneBy.setText(UserName);
        holder.txtRemarksOnMaitainnace.setText(Remarks);
        holder.txtSolution.setText(ReasonForMaintenanceSolution);
        holder.txtSolutionRemarks.setText(RemarksForMaintenanceSolution);
        holder.txtResonOnMaitainnace.setText(ReasonForMaintenance);
    }

    private Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return objectArrayList.size();
    }

    public VehicleMaintainHistory getItem(final int position) {
        return objectArrayList.get(position);
    }

    /**
     * Holds one row's six text views. ButterKnife.bind fills them from the row once, when the
     * holder is created, and rebinding a position only changes their text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtMaintananceDoneBy)
        TypeFacedTextView txtMaintainnaceDoneBy;
        @BindView(R.id.txtMantainanceOn)
        TypeFacedTextView txtMantainanceOn;
        @BindView(R.id.txtResonOnMaitainnace)
        TypeFacedTextView txtResonOnMaitainnace;
        @BindView(R.id.txtRemarksOnMaitainnace)
        TypeFacedTextView txtRemarksOnMaitainnace;
        @BindView(R.id.txtSolution)
        TypeFacedTextView txtSolution;
        @BindView(R.id.txtSolutionRemarks)
        TypeFacedTextView txtSolutionRemarks;


        View row;

        ViewHolder(final View itemView) {
            super(itemView);
            this.row = itemView;
            ButterKnife.bind(this, row);
        }
    }
}
