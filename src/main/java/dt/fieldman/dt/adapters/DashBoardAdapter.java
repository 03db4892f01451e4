/*
 * Supplies dashboard menu rows to a list widget: a row is inflated from the given layout only when
 * no recycled view is passed in, its text and icon views are cached in a holder kept on the row's
 * tag, and each call fills them with the title and icon of the item at that position. Count, item
 * and id all come from menuList, not from the ArrayAdapter's own storage, which the constructor
 * leaves empty.
 */
package dt.fieldman.dt.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;
import dt.fieldman.dt.model.DashBoard;

import java.util.List;

public class DashBoardAdapter extends ArrayAdapter<DashBoard> {

    private LayoutInflater inflator;

    private Activity context;

    private List<DashBoard> menuList;

    private int layoutResourceId;

    public DashBoardAdapter(final Activity context, final int layoutResourceId, final List<DashBoard> menuList) {
        super(context, layoutResourceId);
        this.menuList = menuList;
        this.inflator = context.getLayoutInflater();
        this.context = context;
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(final int position, final View currentView, final ViewGroup parent) {
        TextHolder holder;
        View view;
        // With no recycled view, the row is inflated with attachToRoot false so that the list
        // widget adds the row to the parent itself.
        if (currentView == null) {
            view = (inflator != null) ? inflator.inflate(layoutResourceId, parent, false) : currentView;
            // Minimize how often we need to do a costly findViewById
            holder = new TextHolder();
            holder.text = view.findViewById(R.id.menutext);
            holder.icon = view.findViewById(R.id.menuicon);
            view.setTag(holder);
        } else {
            view = currentView;
            // A recycled row still carries the holder set on its tag when it was first inflated,
            // so no lookup by id is needed.
            holder = (TextHolder)view.getTag();
        }
        // The position indexes menuList directly, so it must be below getCount.
        final DashBoard item = menuList.get(position);
        holder.text.setText(item.title);
        holder.icon.setImageResource(item.icon);
        return view;
    }

    @Override
    public int getCount() {
        return menuList.size();
    }

    @Override
    public DashBoard getItem(final int position) {
        return menuList.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The position doubles as the id, so ids follow list order rather than the items.
        return position;
    }

    static class TextHolder {

        TypeFacedTextView text;

        ImageView icon;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
