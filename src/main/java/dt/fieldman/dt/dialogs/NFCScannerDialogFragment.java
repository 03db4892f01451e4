/*
 * Shows a dialog with a black toolbar, titled from its arguments, that waits for an NFC read and
 * closes itself when one arrives. getInstance puts the title into the arguments, and onCreateView
 * binds the views, then sets the title, back button and close action. While the fragment is
 * started, it is registered on the default EventBus. onEvent dismisses it on the main thread when
 * a MessageEvent of type NfcDataReceived is posted; events posted while it is stopped are not
 * delivered.
 */
package dt.fieldman.dt.dialogs;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import dt.commons.utils.ToastUtils;
import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;
import dt.fieldman.dt.enums.MessageType;
import dt.fieldman.dt.model.MessageEvent;
import dt.fieldman.dt.utils.Toolbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NFCScannerDialogFragment extends DialogFragment {
    //region Bind Views
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.dg_tv_nfc)
    TypeFacedTextView textViewNFC;

    private Unbinder binder;

    //endregion

    public NFCScannerDialogFragment() {
        // Required empty public constructor
    }

    /**
     * setInitialContent reads this title argument back, so fragments created without it have no
     * "title" to show.
     */
    public static NFCScannerDialogFragment getInstance(String dialogTitle) {
        NFCScannerDialogFragment fragment = new NFCScannerDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("title", dialogTitle);
        fragment.setArguments(arguments);
        return fragment;
    }
    //region OverrideMethods
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the dialog adds the returned view itself.
        View view = inflater.inflate(R.layout.dialog_nfc_scanner, container, false);
        binder = ButterKnife.bind(this, view);
        //initialize Views
        setInitialContent();
        //initialize events
        initEvents();
        bindViewWithValues();
        return view;
    }
    //endregion
    private void bindViewWithValues() {

    }
    //region Private Methods

    private void initEvents() {


        mToolBar.setOnMenuClickListener(this::dismiss);
    }

    private void setInitialContent() {
        // Reads the title stored by getInstance.
        mToolBar.setTitle(getArguments().getString("title"));
        mToolBar.showBackButton();
        mToolBar.setBackgroundColor(Color.BLACK);

    }

    // Closes the dialog once NFC data has been received
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Any other message type is ignored and the dialog stays open.
        if (messageEvent.messageType == MessageType.NfcDataReceived) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart is paired with unregistration in onStop, so the subscription
        // exists only between them and is never registered twice.
        EventBus.getDefault().register(this);

    }

    // Unregister for EventBus
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    //endregion

    public void showMessage(String message) {
        if (getActivity() != null) {
            ToastUtils.showShortMessage(message, getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields once the view hierarchy has been torn down.
        binder.unbind();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
