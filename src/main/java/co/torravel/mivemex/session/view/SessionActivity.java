/*
 * Signs a user in either from the email and password form or from an authentication token passed
 * in the launching intent, then sends the user to the professional or patient dashboard. The
 * Saripaar validator checks the two annotated fields, and on success signIn(null) takes the
 * credential path, while onCreate calls signIn directly when a non-blank token extra is present.
 * The call chain from accountService is given a SignInObserver, which syncs the profile (and, for
 * patients, settings and consents), enqueues background update work and navigates away; if a sync
 * step fails, the session is cleared instead. The progressDialog field is shared by signIn, the
 * observer and dismissProgressDialog.
 */
package co.torravel.mivemex.session.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.R;
import co.torravel.mivemex.account.network.AccountService;
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity;
import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.mivemex.enums.ExternalApp;
import co.torravel.mivemex.enums.UserType;
import co.torravel.mivemex.firebase.service.FirebaseTokenService;
import co.torravel.mivemex.mealplan.service.MealPlanUpdateAlarm;
import co.torravel.mivemex.measurement.service.MeasurementNetworkChangeReceiver;
import co.torravel.mivemex.patient.network.PatientAttributes;
import co.torravel.mivemex.patient.network.PatientRelationships;
import co.torravel.mivemex.patient.network.PatientService;
import co.torravel.mivemex.patient.service.PatientUpdateAlarm;
import co.torravel.mivemex.selsaro.network.SelsaRoResponse;
import co.torravel.mivemex.professional.network.ProfessionalResponse;
import co.torravel.mivemex.professional.network.ProfessionalService;
import co.torravel.mivemex.professional.service.ProfessionalUpdateAlarm;
import co.torravel.mivemex.util.restclient.ErrorHandler;
import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.waterintakelog.service.WaterIntakeLogNetworkChangeReceiver;
import app.shared.BaseActivity;
import co.torravel.mivemex.common.injection.AppComponent;
import co.torravel.mivemex.settings.AppSettings;
import co.torravel.mivemex.profile.ImageLoader;
import co.torravel.mivemex.notification.NotificationSetting;
import co.torravel.mivemex.auth.SignInResponse;
import co.torravel.mivemex.auth.manager.AccountManager;
import co.torravel.mivemex.consent.SelsaRo;
import co.torravel.mivemex.signin.callback.HideProgressRunnable;
import co.torravel.mivemex.signin.callback.ShowSubscriptionDialogRunnable;
import co.torravel.mivemex.signin.callback.SignInLoadingListener;
import co.torravel.mivemex.config.AppConfig;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Password;

import f0.h;

import androidx.core.app.JobIntentService;

import java.util.ArrayList;
import java.util.List;


public class SessionActivity extends BaseActivity implements Validator.ValidationListener {

    public static final String TAG = SessionActivity.class.getSimpleName();

    /**
     * Both URLs are built once from AppConfig.baseUrl when the class loads; subscriptionUrl is
     * opened from the inactive-subscription dialog and passwordResetUrl from the not-member dialog
     * in the view binding.
     */
    public static final String passwordResetUrl = AppConfig.baseUrl + "/accounts/password/new";
    public static final String subscriptionUrl = AppConfig.baseUrl + "/professionals/subscription";

    public AccountService accountService;
    public ProfessionalService professionalService;
    public PatientService patientService;
    /**
     * Must already be set when onCreate reaches clearSession, or creation fails with a
     * NullPointerException.
     */
    public AccountManager sessionManager;
    public ErrorHandler errorHandler;

    //region Variables de instancia

    public ProgressDialog progressDialog;
    public MaterialDialog dialog;
    /**
     * Created in onCreate; the sign-in button in the view binding calls validate(), which reports
     * back through onValidationSucceeded or onValidationFailed on this activity.
     */
    public Validator validator;

    /**
     * Saripaar checks these annotations on validate(), and onValidationFailed shows the message
     * resource on the failing field.
     */
    @Email(messageResId = R.string.activity_account_session_et_email_error_message)
    @BindView(R.id.activity_account_session_et_email)
    public EditText mEtEmail;

    @Password(messageResId = R.string.activity_account_session_et_password_error_message)
    @BindView(R.id.activity_account_session_et_password)
    public EditText mEtPassword;

    /**
     * Anchor view for showErrorSnackbar.
     */
    @BindView(R.id.activity_account_session_ll_base_view)
    public View mBaseView;

    //endregion

    //region Listeners

    public class HintColorFocusListener implements View.OnFocusChangeListener {
        public EditText editText;

        public HintColorFocusListener(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // The hint uses the accent colour while the field has focus and the secondary text
            // colour otherwise; each field gets its own listener, so each hint follows only its
            // own focus.
            if (hasFocus) {
                editText.setHintTextColor(getResources().getColor(R.color.accentColor));
            } else {
                editText.setHintTextColor(getResources().getColor(R.color.colorTextSecondary));
            }
        }
    }

    // Opens the external app's store page, falling back to the web store
    public class ExternalAppClickListener implements View.OnClickListener {
        public Context context;
        public ExternalApp externalApp;

        public ExternalAppClickListener(Context context, ExternalApp externalApp) {
            this.context = context;
            this.externalApp = externalApp;
        }

        @Override
        public void onClick(View v) {
            // Only the market: intent is inside the try; when no installed app handles it,
            // ActivityNotFoundException sends the same package name to the https store page, and
            // an exception from that second start is not caught here.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + externalApp.getPackageName()));
                this.context.startActivity(intent);
            } catch (android.content.ActivityNotFoundException anfe) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + externalApp.getPackageName()));
                this.context.startActivity(intent);
            }
        }
    }

    //endregion

    //region Lifecycle callbacks

    @Override
    public void onCreate(Bundle savedInstanceState) {
        q.h.a.d.d.l.s.a_2.r0(this);

        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, or the required views the binding looks
        // up are not found.
        setContentView(R.layout.activity_session_old);
        ButterKnife.bind(this);

        this.validator = new Validator(this);

        Bundle extras = getIntent().getExtras();

        // Any stored session is cleared on every creation, so this screen starts signed out even
        // when a token extra follows.
        sessionManager.clearSession();

        validator.setValidationListener(this);

        mEtEmail.setOnFocusChangeListener(new HintColorFocusListener(mEtEmail));
        mEtPassword.setOnFocusChangeListener(new HintColorFocusListener(mEtPassword));

        // getIdentifier returns 0 when the layout has no view with that name, and the checks below
        // then skip the listener, so layouts without these two views still load.
        int idMyHut = this.getResources().getIdentifier("activity_account_session_ll_my_hut", "id", getPackageName());
        int idHutTraining = this.getResources().getIdentifier("activity_account_session_ll_hut_training", "id", getPackageName());

        if (idMyHut != 0) {
            ((LinearLayout) findViewById(idMyHut)).setOnClickListener(
                    new ExternalAppClickListener(this, ExternalApp.MY_HUT));
        }
        if (idHutTraining != 0) {
            ((LinearLayout) findViewById(idHutTraining)).setOnClickListener(
                    new ExternalAppClickListener(this, ExternalApp.HUT_TRAINING));
        }

        if (extras != null) {
            String token = extras.getString("authentication_token");
            // A null, empty or whitespace-only token is skipped: for example "  " trims to "" and
            // isEmpty is true; any other value signs in at once, before the user types anything.
            if (!TextUtils.isEmpty(token != null ? token.trim() : "")) {
                signIn(token);
            }
            // The caller can ask for the inactive-subscription dialog with this flag; a missing
            // extra reads as false.
            if (extras.getBoolean("session_activity.subscription_dialog", false)) {
                showSubscriptionDialog();
            }
        }
    }

    @Override
    public void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

    //endregion

    //region Internal methods

    public final void signIn(String token) {
        // Each call creates a new non-cancelable, indeterminate dialog and stores it in the shared
        // field, where the observer and dismissProgressDialog later close it.
        progressDialog = new ProgressDialog(this, R.style.progress_dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.progress_dialog_sign_in_message));
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Both fields are read even on the token path, but they are sent only when token is null.
        final String username = mEtEmail.getText().toString();
        final String password = mEtPassword.getText().toString();

        (token != null
                ? accountService.signIn(token)
                : accountService.signIn(username, password))
                .h(new SignInLoadingListener(this))
                .m(new SignInObserver());
    }

    //endregion

    //region Validator.ValidationListener

    @Override
    public void onValidationSucceeded() {
        // Passing null selects the email and password branch in signIn.
        signIn(null);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Both annotated fields are EditTexts, so the cast holds, and each collated message is
        // shown inline on its own field.
        for (ValidationError error : errors) {
            EditText editText = (EditText) error.getView();
            editText.setError(error.getCollatedErrorMessage(this));
        }
    }

    //endregion

    @Override
    public void showErrorSnackbar(int messageId) {
        Snackbar.make(mBaseView, messageId, Snackbar.LENGTH_LONG).show();
    }

    public final void showSubscriptionDialog() {
        // The dialog is built once and kept in the field, so later calls show the same instance
        // again.
        if (dialog == null) {
            MaterialDialog.a_2 builder = new MaterialDialog.a_2(this);

            builder.b_3 = getResources().getString(R.string.subscription_inactive_title);
            builder.b(getString(R.string.subscription_inactive_message));
            // SubscriptionDialogListener, set on the builder here, opens subscriptionUrl in a
            // browser when it is invoked.
            builder.v = new SubscriptionDialogListener();

            builder.m = getString(R.string.go_to_admin_dialog_cta);
            dialog = new MaterialDialog(builder);
        }
        dialog.show();
    }

    public final void dismissProgressDialog() {
        // Does nothing while the activity is finishing, before any signIn has created a dialog, or
        // when the dialog is already hidden, so repeated calls have no extra effect.
        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public class ResetPasswordDialogListener implements MaterialDialog.f {
        @Override
        public void a(MaterialDialog dialog, q.a.a.b which) {
            // Opens passwordResetUrl in a browser; the not-member dialog in the view binding
            // attaches this listener.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(passwordResetUrl));
            startActivity(intent);
        }
    }

    public class SubscriptionDialogListener implements MaterialDialog.f {
        @Override
        public void a(MaterialDialog dialog, q.a.a.b which) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(subscriptionUrl));
            startActivity(intent);
        }
    }

    /**
     * Given to the sign-in chain in signIn: a(Throwable) closes the progress dialog and shows the
     * mapped error, d() has an empty body, and e(Object) handles the response.
     */
    public class SignInObserver extends h {

        @Override
        public void a(Throwable e) {
            // Network errors and any other failure, such as rejected credentials, reach the user
            // as a message after the progress dialog closes.
            progressDialog.dismiss();
            SessionActivity.this.showErrorMessage(
                    SessionActivity.this.errorHandler.getErrorMessage(e));
        }

        @Override
        public void d() {
        }

        @Override
        public void e(Object o) {
            // The cast assumes the chain delivers a SignInResponse.
            SignInResponse response = (SignInResponse) o;

            // A professional only needs syncProfile to return true; false, for example from a
            // profile whose isValid is false, clears the session and shows the
            // inactive-subscription dialog on the UI thread.
            if (response.isProfessional()) {
                if (syncProfile(SessionActivity.this, response)) {
                    // Job id 22233 is paired with ProfessionalUpdateAlarm in both branches;
                    // JobIntentService requires the same id each time work is enqueued for the
                    // same service class.
                    JobIntentService.enqueueWork(SessionActivity.this, ProfessionalUpdateAlarm.class, 22233,
                            new Intent(SessionActivity.this, ProfessionalUpdateAlarm.class));
                    FirebaseTokenService.enqueue(SessionActivity.this);
                    navigateToDashboard(SessionActivity.this, UserType.PROFESSIONAL);
                } else {
                    sessionManager.clearSession();
                    runOnUiThread(new ShowSubscriptionDialogRunnable(SessionActivity.this));
                }
            } else {
                // Stays false unless every step in the try below completes; any exception leaves
                // it false and the patient is not signed in.
                boolean canLoginPatient = false;

                // The current user's patientId chooses which patient record is fetched
                // synchronously below.
                long patientId = sessionManager.getCurrentUser().patientId;
                try {
                    RestElement<PatientAttributes, PatientRelationships> patientRest =
                            (RestElement<PatientAttributes, PatientRelationships>) patientService.syncGet(patientId).getData();
                    AppSettings appSettings = (AppSettings) patientRest.getModel(AppSettings.class);
                    AccountManager accountManager = AccountManager.getInstance((Application) getApplication());
                    String authenticationToken = appSettings.authenticationToken;
                    // The token from the patient's settings is copied into the Android account's
                    // user data only when an account exists and the token is not null.
                    if (accountManager.hasAccount() && authenticationToken != null) {
                        accountManager.androidAccountManager.setUserData(accountManager.getAccount(),
                                "accountManager.authenticationToken", authenticationToken);
                    }
                    // Settings must be saved before syncProfile runs, because syncProfile reads
                    // professionalId back through AppSettings.loadModel.
                    AppSettings.save(SessionActivity.this, appSettings, false);
                    saveConsents(patientRest, appSettings.patientId);
                    canLoginPatient = true;
                } catch (Exception e) {

                }

                // && short-circuits, so syncProfile runs only after the patient fetch succeeded.
                if (canLoginPatient && syncProfile(SessionActivity.this, response)) {
                    PatientUpdateAlarm.schedule(SessionActivity.this);
                    // Besides the patient schedule, a patient also enqueues the professional
                    // update (id 22233) and the meal plan update (id 22231).
                    JobIntentService.enqueueWork(SessionActivity.this, ProfessionalUpdateAlarm.class, 22233,
                            new Intent(SessionActivity.this, ProfessionalUpdateAlarm.class));
                    JobIntentService.enqueueWork(SessionActivity.this, MealPlanUpdateAlarm.class, 22231,
                            new Intent(SessionActivity.this, MealPlanUpdateAlarm.class));
                    FirebaseTokenService.enqueue(SessionActivity.this);
                    navigateToDashboard(SessionActivity.this, UserType.PATIENT);
                } else {
                    // A patient failure clears the session without a dialog or message; only the
                    // progress dialog closes below.
                    sessionManager.clearSession();
                }
            }

            // Reached in every branch, both on success and on failure, and posted to the UI
            // thread, so the progress dialog closes even after navigateToDashboard has finished
            // the activity.
            runOnUiThread(new HideProgressRunnable(SessionActivity.this));
        }
    }

    /**
     * Builds one SelsaRo per consent type in the response, all tagged with the given
     * patient id, and hands the list to the consent DAO. An empty response list yields an empty
     * list.
     */
    public final void saveConsents(RestElement<PatientAttributes, PatientRelationships> patientRest, long patientId) {
        Application application = (Application) getApplication();
        AppComponent component = application.getComponent();
        // A null consent list throws in the loop below; in the observer that exception ends the
        // try and leaves canLoginPatient false.
        List<SelsaRoResponse> patientConsents = patientRest.getAttributes().getPatientConsents();

        List<SelsaRo> selsaRoList = new ArrayList<>();
        for (SelsaRoResponse consentResponse: patientConsents) {
            SelsaRo selsaRo = new SelsaRo();
            selsaRo.consentTypeId = consentResponse.getConsentTypeId();
            selsaRo.patientId = patientId;
            selsaRoList.add(selsaRo);
        }
        org.greenrobot.greendao.AbstractDao consentDao = component.consentDao;
        consentDao.k(consentDao.e.b(), selsaRoList, true);
    }

    /**
     * Professionals go straight to their dashboard. Patients first get both connectivity receivers
     * registered on the application context, so the receivers outlive this activity, and the
     * patient dashboard gets the update extra set to true.
     */
    public static void navigateToDashboard(SessionActivity sessionActivity, UserType userType) {
        Intent intent;
        if (UserType.PROFESSIONAL.equals(userType)) {
            intent = new Intent(sessionActivity, ProfessionalDashboardActivity.class);
        } else {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            sessionActivity.getApplicationContext().registerReceiver(new MeasurementNetworkChangeReceiver(), filter);
            sessionActivity.getApplicationContext().registerReceiver(new WaterIntakeLogNetworkChangeReceiver(), filter);
            intent = new Intent(sessionActivity, PatientDashboardActivity.class);
            intent.putExtra("patient_dashboard_activity.extra.update", true);
        }
        sessionActivity.startActivity(intent);
        // Finishing removes the sign-in screen, so Back from the dashboard does not return here.
        sessionActivity.finish();
    }

    /**
     * Returns true only when the profile is fetched and accepted. For professionals, success is
     * the fetched profile's isValid. For patients, the profile is the last entry of the
     * professionals list for the saved professionalId. Any exception returns false: an empty list,
     * for example, gives get(0 - 1) = get(-1), which throws, so the method returns false.
     */
    public static boolean syncProfile(SessionActivity sessionActivity, SignInResponse signInResponse) {
        boolean success;
        try {
            boolean isProfessional = signInResponse.isProfessional();
            success = true;
            ImageLoader profile;
            if (isProfessional) {
                ProfessionalService professionalService = sessionActivity.professionalService;
                ProfessionalResponse professional = professionalService.syncGet(signInResponse.userId).getProfessional();
                profile = new ImageLoader(professional);
                success = profile.isValid;
            } else {
                long professionalId = AppSettings.loadModel(sessionActivity).professionalId;
                PatientService patientService = sessionActivity.patientService;

                List data = (List) patientService.syncGetProfessionals(professionalId).getData();
                // The last entry of the list is used as the profile
                profile = (ImageLoader) ((RestElement) data.get(data.size() - 1)).getModel(ImageLoader.class);
            }

            // An invalid professional profile is not stored, and the method then returns false.
            if (success) {
                org.greenrobot.greendao.AbstractDao professionalDao =
                        ((Application) sessionActivity.getApplicationContext()).getComponent().professionalDao;
                professionalDao.j(profile, professionalDao.e.b());
            }

            // Only patients register for notifications, using the profile's userId; this step
            // changes the result only if it throws.
            if (!signInResponse.isProfessional()) {
                NotificationSetting.registerUser(sessionActivity.getApplicationContext(), profile.userId);
            }
        } catch (Exception exception) {
            success = false;
        }

        return success;
    }

}
