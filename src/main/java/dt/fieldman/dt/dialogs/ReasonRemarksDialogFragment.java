/*
 * Shows a spinner of reasons and a remarks box in a dialog. On submit it writes the typed remark
 * into the selected Reasons object, passes that same object to the ActionPicker, and closes. The
 * reason list comes in through newInstance and is used only when the spinner adapter is built in
 * initViewsAndListeners. The presenter arrives through a Dagger component and is exposed by
 * getPresenter. The progress callbacks do nothing here.
 */
package dt.fieldman.dt.dialogs;

import android.view.View;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import dt.commons.utils.ToastUtils;
import dt.commons.views.TypeFacedEditText;
import dt.fieldman.dt.R;
import dt.fieldman.dt.adapters.CommonSpinnerAdapter;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.interfaces.ActionPicker;
import dt.fieldman.dt.model.Reasons;
import dt.fieldman.dt.presenter.ReasonRemarksPresenter;
import dt.fieldman.dt.view.IDelayedReasonView;

import java.util.List;

import javax.inject.Inject;

/**
 * Picks a reason and types a remark; hands the reason, carrying the remark, to the listener.
 */
public class ReasonRemarksDialogFragment extends BaseDialogFragment implements IDelayedReasonView {

    @Inject
    ReasonRemarksPresenter mPresenter;

    @BindView(R.id.spinnerReason)
    Spinner spinnerReason;

    @BindView(R.id.edtRemarks)
    TypeFacedEditText edtRemarks;

    /**
     * Set only by newInstance and read once, when the spinner adapter is built.
     */
    private List<Reasons> reasons;
    /**
     * May stay null; onClick checks it before calling, and the dialog still closes either way.
     */
    private ActionPicker mOnActionListener;

    public static ReasonRemarksDialogFragment newInstance(List<Reasons> reasons) {
        ReasonRemarksDialogFragment fragment = new ReasonRemarksDialogFragment();
        fragment.reasons = reasons;
        return fragment;
    }

    /** Sets the listener that receives the picked reason. */
    public void setOnActionListener(ActionPicker actionPicker) {
        mOnActionListener = actionPicker;
    }

    @Override
    protected void initViewsAndListeners() {
        spinnerReason.setAdapter(new CommonSpinnerAdapter(getActivity(), R.layout.spinner_row_common, reasons));
    }

    @OnClick(R.id.btnSubmit)
    public void onClick(View view) {
        // Spinner returns null here when it has no selection, for example when the reason list is
        // empty.
        Reasons reason = (Reasons) spinnerReason.getSelectedItem();
        // With no reason the dialog stays open, so the user can still pick one.
        if (reason == null) {
            showMessage(getString(R.string.message_empty_reason));
            return;
        }
        // Writes the remark onto the list element itself, so the caller's list also sees it; an
        // untouched box gives an empty string.
        reason.ReasonRemark = edtRemarks.getText().toString();
        if (mOnActionListener != null) {
            mOnActionListener.onPicked(reason);
        }
        // Runs after the listener, so the reason has been handed over before the dialog closes.
        dismiss();
    }

    @Override
    protected void injectFragment(AppComponent appComponent) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected ReasonRemarksPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.dialog_reason_remarks;
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() != null) ToastUtils.showShortMessage(message, getActivity());
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
