/*
 * Spinner that shows a hint row until an item is picked. Its adapter is wrapped in a dynamic proxy
 * that forwards every call to the real adapter except getView with a negative position, which
 * renders the hint row instead. After wrapping, reflection sets the pending and current selection
 * to invalid, leaving no item selected.
 */
package dt.fieldman.dt.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HintSpinner extends AppCompatSpinner {

    private String hintText;

    public HintSpinner(Context context) {
        super(context);
    }

    public HintSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HintSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(newProxy(adapter));

        // Both setters are non-public members of AdapterView; if either cannot be found or called,
        // the failure is rethrown unchecked and setAdapter fails.
        try {
            // reset the pending selection
            Method method = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", int.class);
            method.setAccessible(true);
            method.invoke(this, AdapterView.INVALID_POSITION);

            // clear selected item
            method = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", int.class);
            method.setAccessible(true);
            method.invoke(this, AdapterView.INVALID_POSITION);
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * The proxy implements only SpinnerAdapter, so other interfaces of the wrapped adapter are not
     * visible through it; a null adapter throws from getClass.
     */
    protected SpinnerAdapter newProxy(SpinnerAdapter obj) {
        return (SpinnerAdapter) java.lang.reflect.Proxy.newProxyInstance(obj.getClass().getClassLoader(),
                new Class[]{SpinnerAdapter.class}, new HintSpinner.SpinnerAdapterProxy(obj));
    }

    public void setHintText(String hintText){
        this.hintText = hintText;
    }

    // Forwards adapter calls, but renders the hint row for negative positions
    protected class SpinnerAdapterProxy implements InvocationHandler {

        SpinnerAdapter adapter;
        /**
         * Looked up once so invoke can recognise getView calls by Method equality.
         */
        Method getViewMethod;

        SpinnerAdapterProxy(SpinnerAdapter obj) {
            this.adapter = obj;

            try {
                this.getViewMethod = SpinnerAdapter.class.getMethod("getView", int.class, View.class, ViewGroup.class);
            }
            catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
            try {
                // Only getView with a negative first argument is intercepted; every other call,
                // including getView at position zero or above, reaches the wrapped adapter.
                return m.equals(getViewMethod) && (int) (args[0]) < 0 ?
                        (getView((int) (args[0]), (View) args[1], (ViewGroup) args[2])) :
                        (m.invoke(adapter, args));
            }
            catch (InvocationTargetException e) {
                // Unwraps the adapter's own exception so callers see it as if they had called the
                // adapter directly.
                throw e.getTargetException();

            }
            catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        View getView(int position, View convertView, ViewGroup parent) throws IllegalAccessException {
            if (position < 0) {
                LayoutInflater inflater = (LayoutInflater) HintSpinner.this.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // With no inflater, the passed convertView, possibly null, is returned as is;
                // otherwise a fresh row is inflated on each call without reusing it.
                if (inflater != null) {
                    convertView = inflater.inflate(R.layout.spinner_row_common, parent, false);
                    TypeFacedTextView itemText = convertView.findViewById(R.id.itemText);
                    // Without hint text the row keeps whatever text its layout defines.
                    if(hintText != null) {
                        itemText.setText(hintText);
                    }
                }
                return convertView;

            }
            else {
                return (adapter.getView(position, convertView, parent));
            }
        }
    }
}
