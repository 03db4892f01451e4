/*
 * Alert dialog whose message, title, button labels and icon all come from its arguments Bundle.
 * getInstance stores the message, and the setters add further keys to the same Bundle. They must
 * therefore be called after getInstance and before the view is created, when bindViewWithValues
 * reads every key. Either button runs its optional listener and then dismisses the dialog.
 */
package dt.fieldman.dt.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dt.commons.utils.Validate;
import dt.commons.views.TypeFacedButton;
import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;

public class CommonAppAlertDialogFragment extends DialogFragment
{
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.txtToolBarTitle)
    TypeFacedTextView txtTitle;
    @BindView(R.id.txtMessage)
    TypeFacedTextView txtMessage;
    @BindView(R.id.btnNegative)
    TypeFacedButton btnNegative;
    @BindView(R.id.btnPositive)
    TypeFacedButton btnPositive;
    @BindView(R.id.layoutTitle)
    RelativeLayout layoutTitle;

    /**
     * The arguments Bundle is created here because every setter writes into it; an instance made
     * without getInstance has no Bundle for them to use.
     */
    public static CommonAppAlertDialogFragment getInstance(String message)
    {
        CommonAppAlertDialogFragment dialogFragment = new CommonAppAlertDialogFragment();
        dialogFragment.setArguments(new Bundle());
        dialogFragment.getArguments().putString("message", message);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme; onCreateDialog also requests FEATURE_NO_TITLE on
        // the window.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_common_app_alert, container, false);
        ButterKnife.bind(this, view);

        bindViewWithValues();
        return view;
    }

    /**
     * An empty or missing title hides the whole title row. A missing positive title keeps the
     * layout's label. A missing negative title hides that button, leaving a one-button alert.
     */
    void bindViewWithValues()
    {
        Bundle arguments = getArguments();
        txtMessage.setText(arguments.getString("message"));

        if(!Validate.isEmpty(arguments.getString("title")))
        {
            layoutTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(arguments.getString("title"));
        }
        else
        {
            layoutTitle.setVisibility(View.GONE);
        }

        if(!Validate.isEmpty(arguments.getString("btnPositiveTitle")))
        {
            btnPositive.setText(arguments.getString("btnPositiveTitle"));
        }

        if(!Validate.isEmpty(arguments.getString("btnNegativeTitle")))
        {
            btnNegative.setVisibility(View.VISIBLE);
            btnNegative.setText(arguments.getString("btnNegativeTitle"));
        }
        else
        {
            btnNegative.setVisibility(View.GONE);
        }

        // If setIcon was never called, getInt returns 0.
        icon.setImageResource(arguments.getInt("iconResource"));
    }

    /**
     * The setters only write the Bundle, so values set after the view exists do not appear on
     * screen.
     */
    public void setIcon(int iconRes)
    {
        getArguments().putInt("iconResource", iconRes);
    }

    public void setTitle(String title)
    {
        getArguments().putString("title", title);
    }

    public void setPositiveButtonTitle(String title)
    {
        getArguments().putString("btnPositiveTitle", title);
    }

    public void setNegativeButtonTitle(String title)
    {
        getArguments().putString("btnNegativeTitle", title);
    }

    View.OnClickListener onPositiveButtonListener;
    public void setPositiveButtonListener(@Nullable View.OnClickListener listener)
    {
        onPositiveButtonListener = listener;
    }

    View.OnClickListener onNegativeButtonListener;
    public void setNegativeListener(@Nullable View.OnClickListener listener)
    {
        onNegativeButtonListener = listener;
    }

    /**
     * The listener is optional and runs before dismiss; the dialog closes whether or not one is
     * set.
     */
    @OnClick({R.id.btnNegative, R.id.btnPositive})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.btnNegative:
                if(onNegativeButtonListener != null)
                    onNegativeButtonListener.onClick(view);
                dismiss();
                break;
            case R.id.btnPositive:
                if(onPositiveButtonListener != null)
                    onPositiveButtonListener.onClick(view);
                dismiss();
                break;
        }
    }
}
