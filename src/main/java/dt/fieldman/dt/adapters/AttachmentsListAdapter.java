/*
 * Shows image files in a RecyclerView, one cell per File in the caller's list. Glide loads each
 * file into the cell's ImageView, and a default drawable shows until the load finishes. The
 * adapter keeps the caller's list object, so the count and positions follow whatever that list
 * holds.
 */
package dt.fieldman.dt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import dt.fieldman.dt.R;

import java.io.File;
import java.util.ArrayList;

public class AttachmentsListAdapter extends RecyclerView.Adapter<AttachmentsListAdapter.ViewHolder> {


    /**
     * The same list object passed to the constructor; getItemCount and getItem read it directly.
     */
    private ArrayList<File> list = new ArrayList<>();
    private final Context context;

    public AttachmentsListAdapter(ArrayList<File> files, Context context) {
        super();
        this.context = context;
        this.list = files;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_row_camera, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Glide cancels any earlier load aimed at the same ImageView, so a recycled cell does not
        // end up showing the previous file; the placeholder covers the time while the load runs.
        Glide.with(context).load(getItem(position)).apply(RequestOptions.placeholderOf(R.drawable.img_defualt)).into(viewHolder.img);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public File getItem(int position){
        return list.get(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewCamCapt)
        ImageView img;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
