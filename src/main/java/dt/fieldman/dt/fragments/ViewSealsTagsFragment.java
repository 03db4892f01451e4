/*
 * Shows the seals and tags of the session's selected server, customer and vehicle, and lets the
 * user open an item's attachment or report it as tampered. The presenter fetches the list and
 * hands it back through selasDetails, which refills the backing list and pushes it to the adapter.
 * A tamper report runs as a chain of dialogs: a confirmation, then the photo picker, then the
 * reason dialog, and last the presenter's update call. Between those steps the chosen item and the
 * captured photo are held in selSealsTags and selectedFile. A successful report fetches the list
 * again.
 */
package dt.fieldman.dt.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import dt.commons.utils.FileUtils;
import dt.commons.utils.ToastUtils;
import dt.commons.utils.Validate;
import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.dt.adapters.SealsTagsDetailsListAdapter;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.dialogs.CommonAppAlertDialogFragment;
import dt.fieldman.dt.dialogs.ImageViewDialog;
import dt.fieldman.dt.dialogs.PhotoUploadMenuDialogFragment;
import dt.fieldman.dt.dialogs.ReasonRemarksDialogFragment;
import dt.fieldman.dt.enums.Operation;
import dt.fieldman.dt.interfaces.ActionPicker;
import dt.fieldman.dt.model.Reasons;
import dt.fieldman.dt.model.SealsTags;
import dt.fieldman.dt.presenter.ViewSealsTagsPresenter;
import dt.fieldman.dt.utils.imagepicker.RxImageConverters;
import dt.fieldman.dt.utils.imagepicker.RxImagePicker;
import dt.fieldman.dt.utils.imagepicker.Sources;
import dt.fieldman.dt.view.IViewSealsTagsStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ViewSealsTagsFragment extends BaseFragment implements IViewSealsTagsStatus {

    @Inject
    ViewSealsTagsPresenter mPresenter;

    /**
     * Photo for the current tamper report. It is set only once the converted file exists and is
     * read when a reason is picked, so a failed capture leaves the earlier value in place.
     */
    private File selectedFile;

    @BindView(R.id.listSealsTags)
    RecyclerView listSealsTags;

    @BindView(R.id.txtEmptyList)
    TypeFacedTextView txtEmptyList;

    private SealsTagsDetailsListAdapter sealsTagsAdapter = null;
    /**
     * Owned by this fragment and handed to the adapter on every refresh; each result clears it and
     * fills it again.
     */
    private List<SealsTags> sealsTagsList = new ArrayList<>();
    /**
     * Set only through newInstance and passed to the adapter once, when the adapter is first
     * created.
     */
    private Operation operation = null;
    /**
     * The item whose tamper button was tapped, kept across the confirmation, picker and reason
     * dialogs.
     */
    private SealsTags selSealsTags = null;

    public ViewSealsTagsFragment() {
    }

    public static ViewSealsTagsFragment newInstance(Operation operation) {
        ViewSealsTagsFragment fragment = new ViewSealsTagsFragment();
        fragment.operation = operation;
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_view_seals_tags;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only setInitialValues does any work here, and it starts the first fetch; the other two steps
     * are empty.
     */
    @Override
    protected void initViewsAndListeners() {
        setInitialValues();
        initEvents();
        bindViewWithValues();

    }

    private void bindViewWithValues() {


    }

    private void setInitialValues() {

        getSealsTagsDetails();

    }

    private void initEvents() {

    }

    @Override
    protected void injectFragment(AppComponent appComponent) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected ViewSealsTagsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() != null)
            ToastUtils.showShortMessage(message, getActivity());

    }

    @Override
    public void showProgressDialog() {
        if (getActivity() == null)
            return;

        ((StartOperationActivity) getActivity()).showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        if (getActivity() == null)
            return;

        ((StartOperationActivity) getActivity()).hideProgressDialog();
    }

    /**
     * The list is scoped to the session's server, customer and vehicle, and the result arrives
     * later in selasDetails. This runs at start-up and again after each successful tamper report.
     */
    private void getSealsTagsDetails() {
        getPresenter().getSealsTags(getUserSession().getSelectedServer(),
                getUserSession().getSelectedCustomer(),
                getUserSession().getSelectedVehicle());
    }

    /**
     * Returns early when the fragment is detached. Otherwise it swaps in the new data: three items
     * make the list visible with three rows, while an empty result hides the list and shows the
     * empty-list text instead.
     */
    @Override
    public void selasDetails(List<SealsTags> sealsTagsList) {
        if (getActivity() == null)
            return;

        this.sealsTagsList.clear();
        if (!Validate.isEmpty(sealsTagsList)) {
            txtEmptyList.setVisibility(View.GONE);
            listSealsTags.setVisibility(View.VISIBLE);
            this.sealsTagsList.addAll(sealsTagsList);
        } else {
            txtEmptyList.setVisibility(View.VISIBLE);
            listSealsTags.setVisibility(View.GONE);
        }

        // Runs in both branches so that an emptied list also reaches the adapter and old rows
        // disappear.
        setListAdapter();


    }

    /**
     * On success the list is fetched again so the item's new state shows. On failure the caller's
     * message is used when it is non-empty, and a generic error text otherwise.
     */
    @Override
    public void onSealsTagsTamperComplete(boolean isSuccess, String message) {
        if (isSuccess) {
            ToastUtils.showShortMessage(getString(R.string.message_success_seals_tags_tamper), getActivity());
            getSealsTagsDetails();
        } else {
            if (getActivity() == null)
                return;

            if (!Validate.isEmpty(message)) {
                ToastUtils.showShortMessage(message, getActivity());
            } else {
                ToastUtils.showShortMessage(getString(R.string.message_error_seals_tags_tamper), getActivity());
            }
        }
    }

    /**
     * Appends query parameters straight onto the base image URL without adding a separator, so the
     * base must already end with one. For example, AttachmentID 12 and DataUno 5 give base +
     * "AttachmentID=12&DataUno=5".
     */
    private String getAttachment(SealsTags sealsTags) {
        return getUserSession().getBaseImageURL() +
                "AttachmentID=" +
                sealsTags.AttachmentID
                + "&DataUno=" +
                sealsTags.DataUno;
    }

    /**
     * Passes the attachment URL and label to the image dialog as bundle arguments. The dialog is
     * shown only while a fragment manager is available.
     */
    private void showAttachments(SealsTags sealsTags) {
        ImageViewDialog imageViewDialog = ImageViewDialog.newInstance();

        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", getAttachment(sealsTags));
        bundle.putString("AttachmentImageName", sealsTags.AttachmentLabel);

        imageViewDialog.setArguments(bundle);
        if (getFragmentManager() != null)
            imageViewDialog.show(getFragmentManager(), getClassTag());
    }

    /**
     * Stores the item before any dialog opens, because the reason callback reads it at the end of
     * the chain.
     */
    private void performTamperClick(SealsTags sealsTags) {
        selSealsTags = sealsTags;

        showTamperImageRequiredDialog();
    }

    /**
     * Entry point of the tamper flow and also its retry point: the picker returns here when no
     * file was saved or the pick failed. Only Continue has a listener, and it opens the photo
     * picker.
     */
    private void showTamperImageRequiredDialog() {
        CommonAppAlertDialogFragment alertDialog = CommonAppAlertDialogFragment
                .getInstance(getString(R.string.message_require_tamper_attachment));
        alertDialog.setIcon(R.drawable.ic_warning);

        alertDialog.setTitle(getString(R.string.title_confirmation));
        alertDialog.setNegativeButtonTitle(getString(R.string.btn_cancel));
        alertDialog.setPositiveButtonTitle(getString(R.string.btn_continue));
        alertDialog.setPositiveButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAttachmentPicker();
            }
        });

        if (getFragmentManager() != null)
            alertDialog.show(getFragmentManager(), getClassTag());
    }

    /**
     * The choices come from the logged-in user's RemoveTagSealReasons. Only a picked Reasons
     * object sends the update, together with the stored item and photo. Note that the session
     * values go in the order customer, vehicle, server, which differs from the order getSealsTags
     * uses.
     */
    private void showReasonDialog() {
        ReasonRemarksDialogFragment reasonRemarksDialogFragment = ReasonRemarksDialogFragment
                .newInstance(getUserSession().getLoggedInUser().RemoveTagSealReasons);
        reasonRemarksDialogFragment.setOnActionListener(new ActionPicker() {
            @Override
            public void onPicked(Object item) {
                if (item instanceof Reasons) {
                    getPresenter()
                            .InsUpdMstSealTag(
                                    getUserSession().getSelectedCustomer(),
                                    getUserSession().getSelectedVehicle(),
                                    getUserSession().getSelectedServer(),
                                    selSealsTags,
                                    (Reasons) item,
                                    selectedFile);
                }
            }
        });
        if (getFragmentManager() != null)
            reasonRemarksDialogFragment.show(getFragmentManager(), getClassTag());
    }

    /**
     * The gallery entry is disabled, so the menu offers the camera path.
     */
    private void showAttachmentPicker() {
        final PhotoUploadMenuDialogFragment dialogFragment = new PhotoUploadMenuDialogFragment();
        dialogFragment.setGalleryEnabled(false);
        // Menu position 1 is the camera entry; anything else falls back to the gallery
        dialogFragment.setOnItemClickListener(position -> {
            if (position == 1) {
                getPhotoFromSource(Sources.CAMERA);

            } else {
                getPhotoFromSource(Sources.GALLERY);
            }

        });
        if (getFragmentManager() != null)
            dialogFragment.show(getFragmentManager(), getClassTag());
    }

    /**
     * Requests an image, copies its URI into a new temporary file, compresses that file in place
     * and then moves on to the reason dialog. Any error is printed and sends the user back to the
     * confirmation. The Disposable returned by subscribe is not kept, which is why CheckResult is
     * suppressed. Nothing happens when there is no fragment manager.
     */
    @SuppressLint("CheckResult")
    private void getPhotoFromSource(Sources sources) {
        if (getFragmentManager() != null)
            RxImagePicker.with(getFragmentManager())
                    .requestImage(sources)
                    .flatMap(uri ->
                            RxImageConverters.uriToFile(getActivity(), uri, createTempFile())
                    )
                    .subscribe(file -> {
                        // Compression runs before the existence check, so the check applies to the
                        // compressed file.
                        FileUtils.compressImage(file.getAbsolutePath(), getActivity());
                        // A tamper report needs a photo, so ask again if none was saved
                        if (file.exists()) {
                            selectedFile = file;
                            showReasonDialog();
                        } else {
                            showTamperImageRequiredDialog();
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        showTamperImageRequiredDialog();
                    });
    }

    /**
     * Each call builds a fresh File in the session's attachment directory, named by FileUtils with
     * the "Image" prefix and the ".jpg" suffix.
     */
    private File createTempFile() {
        return new File(getUserSession().getFileAttachmentDirectory(),
                FileUtils.getUniqueRandomFileName("Image", ".jpg"));
    }


    /**
     * The adapter is built once, on the first result, and that step also wires the callbacks, the
     * operation and the layout manager. Every call afterwards only hands the current list to the
     * adapter and refreshes all rows.
     */
    private void setListAdapter() {

        if (sealsTagsAdapter == null) {

            sealsTagsAdapter = new SealsTagsDetailsListAdapter(getContext(),
                    getUserSession().getBaseImageURL());
            sealsTagsAdapter.setOnActionCallBackListener(new SealsTagsDetailsListAdapter.SealTagActionCallBack() {
                @Override
                public void onAttachmentClick(SealsTags sealsTags) {
                    // Null rows from the adapter are ignored, so no dialog opens for them.
                    if (sealsTags == null)
                        return;
                    showAttachments(sealsTags);
                }

                @Override
                public void onTamperClick(SealsTags sealsTags) {
                    if (sealsTags == null)
                        return;
                    performTamperClick(sealsTags);
                }
            });
            // Because this runs only when the adapter is created, changing operation later does
            // not reach the adapter.
            sealsTagsAdapter.setOperation(operation);

            listSealsTags.setLayoutManager(new LinearLayoutManager(getActivity()));
            listSealsTags.setAdapter(sealsTagsAdapter);
        }

        sealsTagsAdapter.updateItems(sealsTagsList);
        sealsTagsAdapter.notifyDataSetChanged();


    }


}
