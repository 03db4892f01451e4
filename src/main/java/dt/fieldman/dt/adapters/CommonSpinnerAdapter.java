/*
 * Adapts a list of reason objects to a spinner, showing each one's ReasonName. The closed spinner
 * uses a compact row and the open list uses a dropdown row. The count, the items and the positions
 * come straight from the caller's list, with each position used as the item id. Objects that are
 * neither Reasons nor DelayReason show as empty text.
 */
package dt.fieldman.dt.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;
import dt.fieldman.dt.model.DelayReason;
import dt.fieldman.dt.model.Reasons;

import java.util.List;

public class CommonSpinnerAdapter extends ArrayAdapter<Object> {

    private List<?> itemList;
    private LayoutInflater inflater;
    private Activity context;
    private int layoutResourceId;

    public CommonSpinnerAdapter(Activity context, int layoutResourceId, List<?> list) {
        // No objects go to the super constructor, so the overrides below are the only source of
        // items and counts.
        super(context, layoutResourceId);
        this.itemList = list;
        inflater = context.getLayoutInflater();
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        getFilter();
    }

    @NonNull
    @Override
    public View getView(int position, View listItem, @NonNull ViewGroup parent) {
        ViewHolder holder;
        if (listItem == null) {
            if (inflater != null) {
                listItem = inflater.inflate(R.layout.spinner_row_common, parent, false);
            }
            holder = new ViewHolder(listItem);
            listItem.setTag(holder);
        } else {
            holder = (ViewHolder) listItem.getTag();
        }

        // Reads itemList directly instead of calling getItem; both return the same object here.
        holder.itemText.setText(getItemName(itemList.get(position)));

        return listItem;
    }

    /**
     * Both reason types expose ReasonName; any other type, or null, gives empty text.
     */
    private String getItemName(Object object) {
        if (object instanceof Reasons) {
            return ((Reasons) object).ReasonName;
        } else if (object instanceof DelayReason) {
            return ((DelayReason) object).ReasonName;
        } else {
            return "";
        }
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes if the list is reordered or shortened.
        return position;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

    }

    static class ViewHolder {
        @BindView(R.id.itemText)
        TypeFacedTextView itemText;
        @BindView(R.id.icon)
        ImageView icon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            if (inflater != null) {
                convertView = inflater.inflate(R.layout.spinner_row_common_dropdown, parent, false);
            }
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.itemText.setText(getItemName(itemList.get(position)));

        return convertView;
    }
}
