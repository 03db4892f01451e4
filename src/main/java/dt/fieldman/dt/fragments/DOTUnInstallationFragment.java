/*
 * Drives the screen where a user picks a company, a vehicle and a reason before uninstalling a
 * device. The selections live in the user session: item listeners and the QR scan write them, text
 * watchers clear them when a field is edited by hand, and the validators read them. Loading goes
 * through the injected presenter, which answers through IDOTUnInstallation callbacks such as
 * fillCompanies and fillVehicles. A valid uninstall tap stores the reason and remarks and replaces
 * the screen with ConfirmOperationFragment.
 */
package dt.fieldman.dt.fragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;

import dt.commons.utils.GConvert;
import dt.commons.utils.GenUtils;
import dt.commons.utils.RuntimePermissionUtils;
import dt.commons.utils.ToastUtils;
import dt.commons.utils.Validate;
import dt.commons.views.TypeFacedAutoCompleteTextView;
import dt.commons.views.TypeFacedEditText;
import dt.fieldman.dt.R;
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.dt.adapters.CommonAutoCompleteAdapter;
import dt.fieldman.dt.adapters.CommonSpinnerAdapter;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.dialogs.QRCodeScannerDialogFragment;
import dt.fieldman.dt.enums.Operation;
import dt.fieldman.dt.enums.VehicleStatus;
import dt.fieldman.dt.model.Company;
import dt.fieldman.dt.model.Reasons;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.presenter.DOTUnInstallationPresenter;
import dt.fieldman.dt.view.IDOTUnInstallation;

import java.util.List;

import javax.inject.Inject;

public class DOTUnInstallationFragment extends BaseFragment implements IDOTUnInstallation
{

	@BindView(R.id.actCompany)
	TypeFacedAutoCompleteTextView actCompany;

	@BindView(R.id.actVehicles)
	TypeFacedAutoCompleteTextView actVehicles;

	@BindView(R.id.spinnerReason)
	Spinner spinnerReason;

	@BindView(R.id.edtRemarkForUninstall)
	TypeFacedEditText edtRemarkForUninstall;

	/**
	 * Filled by injectFragment through the Dagger component; getPresenter returns it, so it must
	 * be set before any presenter call.
	 */
	@Inject
	DOTUnInstallationPresenter mPresenter;

	public static DOTUnInstallationFragment newInstance()
	{
		return new DOTUnInstallationFragment();
	}

	@Override public int getLayout()
	{
		return R.layout.fragment_dot_un_installation;
	}

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	/**
	 * Restoring the previous selection runs before the text watchers are attached, so those
	 * setText calls cannot clear the session; the loading calls come last.
	 */
	@Override protected void initViewsAndListeners()
	{
		setInitialValues();
		initEvents();
		bindViewWithValues();
	}

	/**
	 * The view tag works as a one-shot flag: code that sets a field's text itself first sets the
	 * tag to true so the watcher keeps the session selection, and every text change then resets it
	 * to false.
	 */
	private void initEvents()
	{
		actCompany.addTextChangedListener(new TextWatcher()
		{
			@Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{

			}

			@Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{

			}

			// A hand edit of the company text drops the vehicle choice and its list, since
			// vehicles are loaded per company.
			@Override public void afterTextChanged(Editable editable)
			{
				if (!shouldPersistData(actCompany))
				{
					clearCompanyRelatedData();
				}
				actCompany.setTag(false);
			}
		});

		actVehicles.addTextChangedListener(new TextWatcher()
		{
			@Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{

			}

			@Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{

			}

			// For example, a QR match sets the tag to true and then writes the vehicle name, so
			// this watcher skips the clearing; the next keystroke finds false and clears the
			// vehicle.
			@Override public void afterTextChanged(Editable editable)
			{
				if (!shouldPersistData(actVehicles))
				{
					clearVehicleRelatedData();
				}
				actVehicles.setTag(false);
			}
		});

		// Picking a company stores it in the session and reloads its vehicles from the selected
		// server with the VehiclesForUninstall status value.
		actCompany.setOnItemClickListener((adapterView, view, i, l) ->
		{
			Company selectedCompany = (Company) adapterView.getItemAtPosition(i);
			getUserSession().setSelectedCompany(selectedCompany);
			GenUtils.hideSoftKeyboard(getActivity());
			if (selectedCompany != null)
			{
				mPresenter.getVehicles(selectedCompany, getUserSession().getSelectedServer(),
						VehicleStatus.VehiclesForUninstall.getValue());
			}
		});

		// Picking a vehicle stores it in the session and passes its name to the host activity's
		// setPlateNumber.
		actVehicles.setOnItemClickListener((adapterView, view, i, l) ->
		{
			Vehicle selectedVehicle = (Vehicle) adapterView.getItemAtPosition(i);
			getUserSession().setSelectedVehicle(selectedVehicle);
			if (getActivity() == null)
			{
				return;
			}
			if (getActivity() != null)
			{
				((StartOperationActivity) getActivity()).setPlateNumber(selectedVehicle.VehicleName);
			}
			GenUtils.hideSoftKeyboard(getActivity());
		});
	}

	/**
	 * Returns true only when the tag is Boolean true; a null or false tag lets the watcher clear
	 * the dependent data.
	 */
	private boolean shouldPersistData(TypeFacedAutoCompleteTextView autoCompleteTextView)
	{
		if (autoCompleteTextView.getTag() != null && ((Boolean) autoCompleteTextView.getTag()))
		{
			return true;
		}
		return false;
	}

	private void setInitialValues()
	{
		// Without reasons the spinner gets no adapter, so it has no selected item and
		// validateAllFields later rejects the uninstall with the empty-reason message.
		if (!Validate.isEmpty(getPresenter().getLoggedInUser().UnInstallationReasons))
		{
			spinnerReason.setAdapter(new CommonSpinnerAdapter(getActivity(), R.layout.spinner_row_common,
					getUserSession().getLoggedInUser().UnInstallationReasons));
		}
		setPreSelectedItem();
	}

	/**
	 * Restores a company and a vehicle already in the session, tagging each field true so its
	 * watcher keeps them; vehicles are reloaded only when server and company are both known, while
	 * the vehicle is restored on its own.
	 */
	private void setPreSelectedItem()
	{
		if (getActivity() == null)
		{
			return;
		}
		if (getUserSession().getSelectedServer() != null && getUserSession().getSelectedCompany() != null)
		{
			getPresenter().getVehicles(getUserSession().getSelectedCompany(), getUserSession().getSelectedServer(),
					VehicleStatus.VehiclesForUninstall.getValue());
			actCompany.setTag(true);
			actCompany.setText(getUserSession().getSelectedCompany().CompanyName);
		}
		if (getUserSession().getSelectedVehicle() != null)
		{
			actVehicles.setTag(true);
			actVehicles.setText(getUserSession().getSelectedVehicle().VehicleName);
			((StartOperationActivity) getActivity()).setPlateNumber(getUserSession().getSelectedVehicle().VehicleName);
		}
	}

	/**
	 * The vehicle belongs to the company, so both the choice and the suggestion list are dropped;
	 * setting empty text also runs the vehicle watcher.
	 */
	private void clearCompanyRelatedData()
	{
		getUserSession().setSelectedVehicle(null);
		actVehicles.setAdapter(null);
		actVehicles.setText("");
	}

	private void clearVehicleRelatedData()
	{
		getUserSession().setSelectedVehicle(null);
	}

	private void bindViewWithValues()
	{
		getDOTServers();
		getPresenter().getCompanies(getUserSession().getSelectedServer());
	}

	@Override protected void injectFragment(AppComponent component)
	{
		DaggerActivityComponent.builder()
				.appComponent(component)
				.activityModule(new ActivityModule(this))
				.build().inject(this);
	}

	@Override protected DOTUnInstallationPresenter getPresenter()
	{
		return mPresenter;
	}

	/**
	 * getActivity returns null once the fragment is detached, so presenter callbacks that arrive
	 * late are ignored here and in the methods below.
	 */
	@Override public void showMessage(String message)
	{
		if (getActivity() != null)
		{
			ToastUtils.showShortMessage(message, getActivity());
		}
	}

	@Override public void showProgressDialog()
	{
		if (getActivity() == null)
		{
			return;
		}
		((StartOperationActivity) getActivity()).showProgressDialog();
	}

	@Override public void hideProgressDialog()
	{
		if (getActivity() == null)
		{
			return;
		}
		((StartOperationActivity) getActivity()).hideProgressDialog();
	}

	@Override public void fillCompanies(List<?> companies)
	{
		actCompany.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, companies));
	}

	/**
	 * An empty list leaves the current adapter untouched, which after clearCompanyRelatedData
	 * means no vehicle suggestions.
	 */
	@Override public void fillVehicles(List<Vehicle> vehicles)
	{
		if (getActivity() == null)
		{
			return;
		}
		if (!Validate.isEmpty(vehicles))
		{
			actVehicles.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, vehicles));
		}
	}

	@Override public void moveToStartInstallVehicle()
	{
		if (getActivity() == null)
		{
			return;
		}
		showMessage(getString(R.string.message_success_uninstall));
		getActivity().onBackPressed();
	}

	/**
	 * Returns true only when camera access is already granted; otherwise it asks for it with
	 * request code 324 and returns false, so this call does not open the scanner.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private boolean isPermissionsGraded()
	{
		String[] permissions = new String[] {Manifest.permission.CAMERA};
		if (!RuntimePermissionUtils.checkPermissionsGranted(getActivity(), permissions))
		{
			RuntimePermissionUtils.requestPermissions(getActivity(), permissions, 324);
			return false;
		} else
		{
			return true;
		}
	}

	/**
	 * Validates the picked items and stores the entered remarks into the UserSession.
	 */
	private boolean validateAllFields()
	{
		// Checks run in order and stop at the first failure with its own message; a missing server
		// triggers another server fetch and only fails when getDOTServers reports false.
		if (getUserSession().getSelectedServer() == null)
		{
			if (!getDOTServers())
			{
				showMessage(getString(R.string.message_select_Server));
				return false;
			}
		}
		if (getUserSession().getSelectedCompany() == null)
		{
			showMessage(getString(R.string.message_select_company));
			return false;
		}
		if (getUserSession().getSelectedVehicle() == null)
		{
			showMessage(getString(R.string.message_select_vehicle));
			return false;
		}
		if (spinnerReason.getSelectedItem() == null)
		{
			showMessage(getString(R.string.message_empty_reason));
			return false;
		}
		getUserSession().setSelectedRemarksForUninstall(edtRemarkForUninstall.getText().toString());
		return true;
	}

	/**
	 * Same server check as validateAllFields, then requires a company, because vehicles are loaded
	 * per company; the QR scan also needs it since matches come from the vehicle list.
	 */
	private boolean validateForVehicleDropDown()
	{
		if (getUserSession().getSelectedServer() == null)
		{
			// fetch the servers again when none is selected
			if (!getDOTServers())
			{
				showMessage(getString(R.string.message_select_Server));
				return false;
			}
		}
		if (getUserSession().getSelectedCompany() == null)
		{
			showMessage(getString(R.string.message_select_supplier));
			return false;
		}
		return true;
	}

	private boolean validateForCompanyDropDown()
	{
		if (getUserSession().getSelectedServer() == null)
		{
			if (!getDOTServers())
			{
				showMessage(getString(R.string.message_select_Server));
				return false;
			}
		}
		return true;
	}

	private void showQRCodeScannerForVehicle()
	{
		if (isPermissionsGraded())
		{
			QRCodeScannerDialogFragment f = QRCodeScannerDialogFragment.getInstance(getString(R.string.title_scan_vehicle));
			f.setOnReceived((String text, BarcodeFormat format) ->
			{
				processQRForVehicle(text);
			});
			if (getFragmentManager() != null)
			{
				f.show(getFragmentManager(), getClassTag());
			}
		}
	}

	/**
	 * The scanned text is split on the literal separator || and only the first field becomes the
	 * id; for example 57||Truck passes the string 57 to GConvert.ToInt.
	 */
	private void processQRForVehicle(final String text)
	{
		if (getActivity() == null)
		{
			return;
		}
		final String SEPARATOR = "\\|\\|";
		int VehId = 0;
		if (!Validate.isEmpty(text))
		{
			String[] split = text.split(SEPARATOR);
			if (!Validate.isEmpty(split))
			{
				VehId = GConvert.ToInt(split[0]);
			}
		}

		// An id of 0 means nothing usable was read; that, a missing adapter and an empty list all
		// end in the invalid-QR message.
		if (VehId != 0 && actVehicles.getAdapter() != null && actVehicles.getAdapter().getCount() > 0)
		{
			boolean isVehFound = false;
			// The loop does not stop at a match, so if two items share the id the last one stays
			// selected.
			for (int index = 0; index < actVehicles.getAdapter().getCount(); index++)
			{
				Vehicle vh = (Vehicle) actVehicles.getAdapter().getItem(index);
				if (vh.VehicleUno == VehId)
				{
					getUserSession().setSelectedVehicle(vh);
					// The session is updated even for a nameless vehicle, but the field and plate
					// change only when a name exists; the true tag keeps the watcher from clearing
					// the selection this setText produces.
					if (!Validate.isEmpty(vh.VehicleName))
					{
						actVehicles.setTag(true);
						actVehicles.setText(vh.VehicleName);
						((StartOperationActivity) getActivity()).setPlateNumber(vh.VehicleName);
					}
					isVehFound = true;
				}
			}
			if (!isVehFound)
			{
				showMessage(getString(R.string.message_invalid_qr_vehicle));
			}
		} else
		{
			showMessage(getString(R.string.message_invalid_qr_vehicle));
		}
	}

	@OnClick({R.id.btnUnInstallation, R.id.ImgVehicleRefresh, R.id.imgCompanyRefresh, R.id.imgVehicleQRCodeScanner})
	public void onClick(View view)
	{
		GenUtils.hideSoftKeyboard(getActivity(), view.getWindowToken());
		switch (view.getId())
		{
		case R.id.imgCompanyRefresh:
			if (validateForCompanyDropDown())
			{
				getPresenter().getCompanies(getUserSession().getSelectedServer());
			}
			break;
		case R.id.ImgVehicleRefresh:
			if (validateForVehicleDropDown())
			{
				getPresenter().getVehicles(getUserSession().getSelectedCompany(), getUserSession().getSelectedServer(),
						VehicleStatus.VehiclesForUninstall.getValue());
			}
			break;
		case R.id.imgVehicleQRCodeScanner:
			if (validateForVehicleDropDown())
			{
				showQRCodeScannerForVehicle();
			}
			break;
		// The reason is stored before the activity check, so it stays in the session even if the
		// fragment is detached and no confirmation screen opens.
		case R.id.btnUnInstallation:
			if (validateAllFields())
			{
				getUserSession().setSelectedReasonForUnInstall((Reasons) spinnerReason.getSelectedItem());
				if (getActivity() == null)
				{
					return;
				}
				((StartOperationActivity) getActivity()).replaceFragment(ConfirmOperationFragment.newInstance(Operation.UninstallDevice), true);
			}
			break;
		}
	}
}
