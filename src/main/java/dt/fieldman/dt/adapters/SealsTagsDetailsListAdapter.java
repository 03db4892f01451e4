/*
 * Shows seal and tag records in a RecyclerView and passes taps on a row's icons to a callback.
 * updateItems copies a new list in and redraws. setOperation decides whether the tamper icon
 * shows, which happens only for maintenance or device uninstall. setOnActionCallBackListener
 * receives tamper and attachment taps along with the record of that row. The operation and the
 * listener are read when a row is bound or tapped, so they should be set before items are shown,
 * or followed by a refresh.
 */
package dt.fieldman.dt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dt.commons.utils.TimeUtils;
import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;
import dt.fieldman.dt.enums.Operation;
import dt.fieldman.dt.model.SealsTags;
import dt.fieldman.dt.model.Vehicle;

import java.util.ArrayList;
import java.util.List;

public class SealsTagsDetailsListAdapter extends RecyclerView.Adapter<SealsTagsDetailsListAdapter.ViewHolder> {

    /**
     * Owned by the adapter: updateItems copies elements in, so later changes to the caller's list
     * do not reach the rows.
     */
    private List<SealsTags> objectArrayList = new ArrayList<>();

    private final Context context;

    /**
     * Receives icon taps. Attachment taps are dropped while it is null.
     */
    private SealTagActionCallBack listener;

    private String attachmentUrl=null;

    /**
     * While null, no row shows the tamper icon.
     */
    private Operation operation=null;
    public SealsTagsDetailsListAdapter(final Context context, final String attachmentUrl) {
        this.context = context;
        this.attachmentUrl=attachmentUrl;
    }

    /**
     * Replaces all rows with copies of the new list's elements. An empty list clears the view.
     */
    public void updateItems(final List<SealsTags> newList) {
        objectArrayList.clear();
        objectArrayList.addAll(newList);
        notifyDataSetChanged();
    }

    public void setOnActionCallBackListener(final SealTagActionCallBack listener) {
        this.listener = listener;
    }

    /**
     * Applies only to rows bound after the call. Rows already shown keep their icon state until
     * they are bound again, for example after updateItems.
     */
    public void setOperation(final Operation operation) {
        this.operation = operation;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_seals_tags, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.txtSerialNumber.setText(getItem(position).SealTagSerialNumber);

        // String.valueOf turns a non-string value into text. A null reference shows as the text
        // null rather than as blank.
        holder.txtNumber.setText(String.valueOf(getItem(position).CableTagLockNumber));

        holder.txtSealTagStatus.setText(String.valueOf(getItem(position).VehicleSealTagStatusName));

        holder.txtSealTagType.setText(String.valueOf(getItem(position).VehicleSealTagTypeName));

        holder.txtVehicleAmnityName.setText(String.valueOf(getItem(position).VehicleAmenitiesForName));

        holder.txtAssignedBy.setText(String.valueOf(getItem(position).AssignedByName));

        holder.txtAssignedTo.setText(String.valueOf(getItem(position).AssignedToName));

        holder.txtRemarks.setText(String.valueOf(getItem(position).Remarks));

        // Both dates go through TimeUtils.ToDateTimeSecondString to become display text.
        holder.txtCreatedDate.setText(TimeUtils.ToDateTimeSecondString(getItem(position).CreatedDate));
        holder.txtModifiedDate.setText(TimeUtils.ToDateTimeSecondString(getItem(position).ModifiedDate));

        // Visibility is set in every branch on each bind, because a recycled holder keeps whatever
        // state the row it last showed left behind.
        if (operation == null) {
            holder.ivTamperSealsTags.setVisibility(View.GONE);
        } else if (operation == Operation.Maintenance || operation == Operation.UninstallDevice) {
            holder.ivTamperSealsTags.setVisibility(View.VISIBLE);

            // The handler keeps the bind-time position and calls getItem only on tap, so it
            // reports whatever record sits at that index when the tap happens.
            holder.ivTamperSealsTags.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    listener.onTamperClick(getItem(position));
                }
            });
        } else {
            holder.ivTamperSealsTags.setVisibility(View.GONE);
        }

        // A new handler is set on every bind, replacing the one left by the row this holder showed
        // before.
        holder.ivSealTagAttachement.setOnClickListener((View v) -> {
            if(listener!=null)
            {
                listener.onAttachmentClick(getItem(position));
            }

        });
    }

    private Context getContext() {
        return context;
    }

    public SealsTags getItem(final int position) {
        return objectArrayList.get(position);
    }

    @Override
    public int getItemCount() {
        return objectArrayList.size();
    }

    private void handleClick(final Vehicle vehicle) {

    }

    /**
     * Holds one row's twelve views. ButterKnife.bind fills them from the row when the holder is
     * created, so each bind only sets text, visibility and click handlers.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtSerialNumber)
        TypeFacedTextView txtSerialNumber;
        @BindView(R.id.txtCableLockNumber)
        TypeFacedTextView txtNumber;
        @BindView(R.id.txtSealTagStatus)
        TypeFacedTextView txtSealTagStatus;
        @BindView(R.id.txtSealTagType)
        TypeFacedTextView txtSealTagType;
        @BindView(R.id.txtAssignedTo)
        TypeFacedTextView txtAssignedTo;
        @BindView(R.id.txtAssignedBy)
        TypeFacedTextView txtAssignedBy;
        @BindView(R.id.txtVehicleAmnityName)
        TypeFacedTextView txtVehicleAmnityName;
        @BindView(R.id.txtRemarks)
        TypeFacedTextView txtRemarks;
        @BindView(R.id.txtCreatedDate)
        TypeFacedTextView txtCreatedDate;
        @BindView(R.id.txtModifiedDate)
        TypeFacedTextView txtModifiedDate;
        @BindView(R.id.ivSealTagAttachement)
        ImageView ivSealTagAttachement;
        @BindView(R.id.ivTamperSealsTags)
        ImageView ivTamperSealsTags;

        View row;

        ViewHolder(final View itemView) {
            super(itemView);
            this.row = itemView;
            ButterKnife.bind(this, row);
        }
    }

    /**
     * Implemented by the screen that hosts the list. Both methods get the SealsTags record of the
     * tapped row, as read from the adapter's list at tap time.
     */
    public interface SealTagActionCallBack {
        void onTamperClick(SealsTags sealsTags);

        void onAttachmentClick(SealsTags sealsTags);
    }
}
