/*
 * An RxJava function that does one of two jobs, chosen by branch. With branch 0 it turns a failure
 * from an email-change request into a Maybe.error carrying a matching PatientChangeEmailException.
 * With any other branch it takes the last professional in a REST response and stores it, with its
 * appointment notification settings, in the local database inside one transaction, then returns
 * the profile. The error path parses an unprocessable-entity body with Gson using
 * PatientUpdateEmailErrorType.
 */
package app.patient2;

import kotlin.collections.CollectionsKt;

import android.database.sqlite.SQLiteDatabase;

import co.torravel.mivemex.patient.exception.PatientChangeEmailException;
import co.torravel.mivemex.patient.network.v2.PatientUpdateEmailUnprocessableEntityResponse;
import co.torravel.mivemex.appointmentNotificationSetting.AppointmentNotificationSettingDao;
import co.torravel.mivemex.professional.ProfessionalDao;
import co.torravel.mivemex.util.restclient.RetrofitException;
import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;

import com.google.gson.Gson;

import retrofit2.Response;

import app.database2.MivemexDatabase;

import professional.ProfessionalProfile;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class PatientEmailErrorFunction implements Function {

    public final int branch;
    public final PatientRepositoryImpl context;

    public PatientEmailErrorFunction(PatientRepositoryImpl context, int branch) {
        this.branch = branch;
        this.context = context;
    }

    @Override
    public final Object apply(Object value) throws java.io.IOException {
        switch (this.branch) {
            case 0:
                Throwable throwable = (Throwable) value;
                this.context.getClass();
                // Errors that are not RetrofitException are passed on unchanged, wrapped in
                // Maybe.error.
                if (!(throwable instanceof RetrofitException)) {
                    return io.reactivex.rxjava3.core.Maybe.error(throwable);
                }
                RetrofitException retrofitException = (RetrofitException) throwable;
                boolean unprocessable = retrofitException.isUnprocessableEntity();
                Response<?> response = retrofitException.response;
                if (unprocessable) {
                    // Reading the error body as a string consumes it, and an IOException while
                    // reading is thrown from apply. PatientUpdateEmailErrorType supplies the
                    // target type to Gson.
                    String error = ((PatientUpdateEmailUnprocessableEntityResponse) new Gson().fromJson(response.errorBody().string(), new PatientUpdateEmailErrorType().getType())).getError();
                    // A body with no error field fails here with NullPointerException rather than
                    // reaching the generic case.
                    error.getClass();
                    int errorKind = -1;
                    // The error string is first turned into a kind number and then into an
                    // exception. Any unlisted string keeps kind -1 and becomes a GenericException.
                    switch (error) {
                        case "invalid_password":
                            errorKind = 0;
                            break;
                        case "invalid_email":
                            errorKind = 1;
                            break;
                        case "email_already_registered":
                            errorKind = 2;
                            break;
                    }
                    switch (errorKind) {
                        case 0:
                            return io.reactivex.rxjava3.core.Maybe.error(new PatientChangeEmailException.InvalidPasswordException("Password is invalid", retrofitException));
                        case 1:
                            return io.reactivex.rxjava3.core.Maybe.error(new PatientChangeEmailException.InvalidEmailException("Email is invalid", retrofitException));
                        case 2:
                            return io.reactivex.rxjava3.core.Maybe.error(new PatientChangeEmailException.EmailAlreadyRegisteredException(retrofitException));
                        default:
                            String message = retrofitException.getMessage();
                            if (message == null) {
                                // The generic exception needs a non-null message, so an exception
                                // without one is given an empty string.
                                message = "";
                            }
                            return io.reactivex.rxjava3.core.Maybe.error(new PatientChangeEmailException.GenericException(message, retrofitException));
                    }
                } else if (retrofitException.kind == RetrofitException.Kind.HTTP && response.code() == 304) {
                    return io.reactivex.rxjava3.core.Maybe.error(new PatientChangeEmailException.EmailAlreadyRegisteredException(retrofitException));
                } else {
                    return io.reactivex.rxjava3.core.Maybe.error(throwable);
                }
            default:
                RestResponse restResponse = (RestResponse) value;
                this.context.getClass();
                // Only the last element of the response data is used. An empty data list makes
                // CollectionsKt.last throw NoSuchElementException.
                ProfessionalProfile professionalProfile = (ProfessionalProfile) ((RestElement) CollectionsKt.last((List) restResponse.getData())).getModel(ProfessionalProfile.class);
                MivemexDatabase mivemexDatabase = this.context.cache;
                SQLiteDatabase database = (SQLiteDatabase) mivemexDatabase.getDatabase().getRawDatabase();
                AppointmentNotificationSettingDao appointmentNotificationDao = mivemexDatabase.appointmentNotificationSettingDao;
                ProfessionalDao professionalDao = mivemexDatabase.professionalDao;
                // The deletes and inserts below share one SQLite transaction. If an exception
                // skips setTransactionSuccessful, endTransaction in the finally block rolls every
                // change back.
                database.beginTransaction();
                try {
                    // Keep the cached avatar when the same professional is stored again
                    ProfessionalProfile stored = professionalDao.findLatest();
                    if (stored != null && stored.recordId.equals(professionalProfile.recordId)) {
                        byte[] avatarBytes = stored.avatarBytes;
                        if (avatarBytes != null) {
                            professionalProfile.avatarBytes = avatarBytes;
                        }
                    }
                    // Every stored professional and notification setting is cleared first, so
                    // afterwards the database holds only this profile and its own notification
                    // settings.
                    professionalDao.deleteAll();
                    appointmentNotificationDao.deleteAll();
                    professionalDao.insertOrReplaceInTx(new ProfessionalProfile[]{professionalProfile});
                    appointmentNotificationDao.insertOrReplaceInTx(professionalProfile.appointmentNotifications);
                    database.setTransactionSuccessful();
                    return professionalProfile;
                } finally {
                    database.endTransaction();
                }
        }
    }
}
