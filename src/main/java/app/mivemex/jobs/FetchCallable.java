/*
 * Runs one blocking data job chosen by the integer taskType, with source as the object that owns
 * the database or HTTP client and argument as the job's input. Case 0 queries the local goal
 * table, case 1 downloads an avatar image over HTTP, and any other code stores a payment request.
 * Each branch does its database or network work synchronously inside call.
 */
package app.mivemex.jobs;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.Unit;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.goal.GoalDao;
import co.torravel.mivemex.measurement.MeasurementDao;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.InputStream;
import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import measurement.Measurement;

import app.patient2.PatientRepositoryImpl;

import appointment.AppointmentDetails;

import session.SessionRepository;

public final class FetchCallable implements Callable {
    public final int taskType;
    public final Object source;
    public final Object argument;

    public FetchCallable(int taskType, Object source, Object argument) {
        this.taskType = taskType;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.taskType) {
            case 0:
                var goalSource = (GoalSource) this.source;
                var goalAssociateMeasurementType = (MeasurementType) this.argument;
                var goalDAO = goalSource.daoSession.goalDao;
                var queryBuilder = QueryBuilder.internalCreate(goalDAO);
                // Joins each goal to its measurement by remote id and keeps only goals whose
                // measurement has the requested type code.
                queryBuilder.join(GoalDao.Properties.MeasurementRemoteId, Measurement.class, MeasurementDao.Properties.RemoteId).where(MeasurementDao.Properties.MeasurementType.eq(goalAssociateMeasurementType.code));
                // Keeps open goals whose deadline is still after the current time, earliest
                // deadline first; with limit 1, unique returns that nearest goal or null when none
                // match.
                queryBuilder.where(GoalDao.Properties.ComplianceDate.isNull(), new WhereCondition[0]);
                var goalDeadlineProperty = GoalDao.Properties.Deadline;
                queryBuilder.orderAsc(goalDeadlineProperty);
                queryBuilder.where(new WhereCondition.PropertyCondition(goalDeadlineProperty, ">?", new Date()));
                queryBuilder.limit(1);
                return queryBuilder.unique();
            case 1:
                var patientRepositoryImpl = (PatientRepositoryImpl) this.source;
                URL url = (URL) this.argument;
                var builder = new Request.Builder();
                String url2 = url.toString();
                builder.url(HttpUrl.get(url2));
                Request request = builder.build();
                InputStream stream = null;
                // Executes the request synchronously through the Firebase Performance wrapper,
                // which records timing for the call.
                Response response = FirebasePerfOkHttpClient.execute(patientRepositoryImpl.httpClient.newCall(request));
                // On a non-2xx status the code is logged to Crashlytics, the response is closed
                // and null is returned.
                if (!response.isSuccessful()) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("Error: fetch current professional avatar: code: " + response.code());
                    response.close();
                } else {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // On success the body stays open because the returned stream reads from
                        // it, so whoever consumes the stream must close it.
                        stream = body.source().inputStream();
                    }
                }
                return stream;
            default:
                var sessionRepository = (SessionRepository) this.source;
                var paymentRequest = (AppointmentDetails) this.argument;
                // insertOrReplace overwrites a row with the same key, so saving the same payment
                // request twice leaves one row; returning Unit lets Kotlin callers treat the job
                // as void.
                sessionRepository.daoSession.paymentRequestDao.insertOrReplaceInTx(new AppointmentDetails[]{paymentRequest});
                return Unit.INSTANCE;
        }
    }
}
