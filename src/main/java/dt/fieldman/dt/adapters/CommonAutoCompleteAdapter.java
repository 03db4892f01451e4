/*
 * Backs an autocomplete dropdown for a mixed list of model objects. For each known type it shows
 * one name field and filters on that same field with a case-insensitive substring match. The full
 * list stays in itemList, while filteredList holds what is currently offered; getCount, getItem
 * and getView all read filteredList. The Filter builds a new list in performFiltering, which
 * Android runs on a worker thread, and publishResults swaps that list in on the UI thread and
 * refreshes. Objects of other types show as empty text and never match a non-empty query.
 */
package dt.fieldman.dt.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import dt.commons.utils.Validate;
import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;
import dt.fieldman.dt.model.ApplicationMainPageDetails;
import dt.fieldman.dt.model.AssetType;
import dt.fieldman.dt.model.Company;
import dt.fieldman.dt.model.Customer;
import dt.fieldman.dt.model.DeviceTypes;
import dt.fieldman.dt.model.Devices;
import dt.fieldman.dt.model.FieldEngineer;
import dt.fieldman.dt.model.RFID;
import dt.fieldman.dt.model.Supplier;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.model.VehicleAmenities;

import java.util.ArrayList;
import java.util.List;

public class CommonAutoCompleteAdapter extends ArrayAdapter<Object> implements Filterable {

    /**
     * The unfiltered source, which is the caller's list object itself; every filter pass reads it.
     */
    private List<?> itemList = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * The rows currently offered. It starts as a copy of the full list and is replaced by each
     * filter result.
     */
    private List<Object> filteredList = new ArrayList<>();

    public CommonAutoCompleteAdapter(Activity context, int layoutResourceId, List<?> list) {
        // No objects are passed to the super constructor, so ArrayAdapter's own storage stays
        // empty and all counts and items come from the overrides below.
        super(context, layoutResourceId);
        this.itemList = list;
        filteredList.clear();
        filteredList.addAll(list);
        inflater = context.getLayoutInflater();
    }

    @NonNull
    @Override
    public View getView(int position, View listItem, @NonNull ViewGroup parent) {
        ViewHolder holder;
        // A recycled row brings its holder back through its tag; a new row is inflated and gets
        // its holder stored as the tag.
        if (listItem == null) {
            if (inflater != null) {
                listItem = inflater.inflate(R.layout.spinner_row_common_dropdown, parent, false);
            }
            holder = new ViewHolder(listItem);
            listItem.setTag(holder);
        } else {
            holder = (ViewHolder) listItem.getTag();
        }

        // For an out-of-range position, getItem returns a String, which getItemName turns into
        // empty text.
        holder.itemText.setText(getItemName(getItem(position)));

        return listItem;
    }

    /**
     * Maps each known model type to its one display field. getContainInItems searches the same
     * fields, so the two chains must change together. The first matching instanceof wins, and
     * anything unmatched, including null, gives an empty string.
     */
    private String getItemName(Object object) {
        if (object instanceof Devices) {
            return ((Devices) object).DeviceId;
        } else if (object instanceof RFID) {
            return ((RFID) object).DeviceId;
        } else if (object instanceof Vehicle) {
            return ((Vehicle) object).VehicleName;
        } else if (object instanceof ApplicationMainPageDetails) {
            return ((ApplicationMainPageDetails) object).ApplicationServerName;
        } else if (object instanceof VehicleAmenities) {
            return ((VehicleAmenities) object).VehicleAmenitiesForName;
        } else if (object instanceof Customer) {
            return ((Customer) object).CustomerName;
        } else if (object instanceof Supplier) {
            return ((Supplier) object).CompanyName;
        } else if (object instanceof Company) {
            return ((Company) object).CompanyName;
        } else if (object instanceof DeviceTypes) {
            return ((DeviceTypes) object).DeviceTypeName;
        } else if (object instanceof AssetType) {
            return ((AssetType) object).AssetTypeName;
        } else if (object instanceof FieldEngineer) {
            return ((FieldEngineer) object).FullName;
        } else {
            return "";
        }
    }

    @Override
    public int getCount() {
        // Counts the filtered list, not the full one, so the dropdown shows only the matches.
        return filteredList.size();
    }

    @Override
    public Object getItem(int p) {

        // Returns an empty string instead of throwing when the filtered list is empty or p is past
        // its end. A negative p passes the size check, so get throws; the exception is caught and
        // printed, and the empty string is returned as well.
        try {
            if (!Validate.isEmpty(filteredList) && filteredList.size() > p) {
                return filteredList.get(p);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * ButterKnife requires both itemText and icon in the row layout, although only itemText is
     * filled in by getView.
     */
    static class ViewHolder {
        @BindView(R.id.itemText)
        TypeFacedTextView itemText;
        @BindView(R.id.icon)
        ImageView icon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    /**
     * One shared Filter instance, which getFilter returns on every call.
     */
    private Filter itemFilter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            return getItemName(resultValue);
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // This local list shadows the field, so the list being shown is not touched on the
            // worker thread; it is swapped in only in publishResults.
            List<Object> filteredList = new ArrayList<>();
            FilterResults filterResults = new FilterResults();
            // A null or empty query restores the full list; for example, clearing the field offers
            // every item again.
            if (Validate.isEmpty(charSequence) || charSequence.length() == 0) {
                filteredList.addAll(itemList);
            } else {
                // The query is lowercased and trimmed, so " Van" becomes "van" and matches a
                // VehicleName of "Blue van 2".
                String filterPattern = charSequence.toString().toLowerCase().trim();
                filteredList.clear();
                filteredList.addAll(getContainInItems(filterPattern));
            }
            System.out.println("Count Number " + filteredList.size());
            filterResults.values = filteredList;
            filterResults.count = filteredList.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // When values is null, the previous filtered list stays, and observers are told the
            // data is invalid before the change notice.
            if (filterResults.values != null) {
                // The cast to ArrayList holds for results built by performFiltering, which always
                // stores an ArrayList.
                filteredList = (ArrayList<Object>) filterResults.values;
            } else {
                notifyDataSetInvalidated();
            }
            notifyDataSetChanged();
        }
    };

    /**
     * Walks the full list in order and keeps each item whose type's name field, once lowercased,
     * contains the pattern; the caller must pass a pattern that is already lowercased. Matches
     * keep their original order, and items of unknown type are dropped. For example, the pattern
     * "ab" keeps a Customer named "ABC Ltd" but not one named "Bravo".
     */
    private List<Object> getContainInItems(String pattern) {
        List<Object> list = new ArrayList<>();
        for (Object item : itemList) {
            if (item instanceof Devices) {
                Devices subItem = (Devices) item;
                if (subItem.DeviceId.toLowerCase().contains(pattern)) {
                    list.add(subItem);
                }
            } else if (item instanceof RFID) {
                RFID subItem = (RFID) item;
                if (subItem.DeviceId.toLowerCase().contains(pattern)) {
                    list.add(subItem);
                }
            } else if (item instanceof Vehicle) {
                Vehicle subItem = (Vehicle) item;
                if (subItem.VehicleName.toLowerCase().contains(pattern)) {
                    list.add(subItem);
                }
            } else if (item instanceof ApplicationMainPageDetails) {
                ApplicationMainPageDetails subItem = (ApplicationMainPageDetails) item;
                if (subItem.ApplicationServerName.toLowerCase().contains(pattern)) {
                    list.add(subItem);
                }
            } else if (item instanceof VehicleAmenities) {
                VehicleAmenities subItem = (VehicleAmenities) item;
                if (subItem.VehicleAmenitiesForName.toLowerCase().contains(pattern)) {
                    list.add(subItem);
                }
            } else if (item instanceof Customer) {
                Customer subItem = (Customer) item;
                if (subItem.CustomerName.toLowerCase().contains(pattern)) {
                    list.add(subItem);
                }
            } else if (item instanceof Supplier) {
                Supplier subItem = (Supplier) item;
                if (subItem.CompanyName.toLowerCase().contains(pattern)) {
                    list.add(subItem);
                }
            } else if (item instanceof Company) {
                Company subItem = (Company) item;
                if (subItem.CompanyName.toLowerCase().contains(pattern)) {
                    list.add(subItem);
                }
            } else if (item instanceof DeviceTypes) {
                DeviceTypes subItem = (DeviceTypes) item;
                if (subItem.DeviceTypeName.toLowerCase().contains(pattern)) {
                    list.add(subItem);
                }
            } else if (item instanceof AssetType) {
                AssetType subItem = (AssetType) item;
                if (subItem.AssetTypeName.toLowerCase().contains(pattern)) {
                    list.add(subItem);
                }
            } else if (item instanceof FieldEngineer) {
                FieldEngineer subItem = (FieldEngineer) item;
                if (subItem.FullName.toLowerCase().contains(pattern)) {
                    list.add(subItem);
                }
            }
        }
        return list;
    }
}
