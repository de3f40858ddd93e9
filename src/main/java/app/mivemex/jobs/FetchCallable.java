package app.mivemex.jobs;

import Af.m_2;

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

import payment.PaymentRequest;

import session.SessionRepository;

/**
 * Runs one of several jobs chosen by taskType. The types of source and argument depend on the
 * case, and a mismatch throws ClassCastException.
 */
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
    public final Object call() {
        switch (this.taskType) {
            case 0:
                var goalSource = (GoalSource) this.source;
                var goalAssociateMeasurementType = (MeasurementType) this.argument;
                var goalDAO = goalSource.daoSession.goalDao;
                var queryBuilder = new QueryBuilder<>(goalDAO);
                // Joins goals to measurements by remote id and keeps only those whose measurement
                // type code matches the given type.
                queryBuilder.join(GoalDao.Properties.MeasurementRemoteId, Measurement.class, MeasurementDao.Properties.RemoteId).where(MeasurementDao.Properties.MeasurementType.eq(goalAssociateMeasurementType.code));
                queryBuilder.whereCollector.add(GoalDao.Properties.ComplianceDate.isNull(), new WhereCondition[0]);
                var goalDeadlineProperty = GoalDao.Properties.Deadline;
                queryBuilder.orderAscOrDesc(" ASC", goalDeadlineProperty);
                // The deadline must be after the time call() runs. new Date() is taken on each
                // call, not when the callable is built.
                queryBuilder.whereCollector.add(new WhereCondition.PropertyCondition(goalDeadlineProperty, ">?", new Date()));
                queryBuilder.f = 1;
                return queryBuilder.i();
            case 1:
                var patientRepositoryImpl = (PatientRepositoryImpl) this.source;
                URL url = (URL) this.argument;
                var builder = new Request.Builder();
                String url2 = url.toString();
                var builder2 = new HttpUrl.Builder();
                builder2.c(null, url2);
                builder.url = builder2.a();
                Request request = builder.b();
                // Stays null when the response fails or has no body, so callers must handle a null
                // stream.
                InputStream stream = null;
                Response response = FirebasePerfOkHttpClient.execute(patientRepositoryImpl.httpClient.newCall(request));
                // A failed response is only logged with its status code. No exception is thrown
                // and null is returned.
                if (!response.f()) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("Error: fetch current professional avatar: code: " + response.code);
                } else {
                    ResponseBody body = response.body;
                    if (body != null) {
                        stream = body.h().X0();
                    }
                }
                return stream;
            case 2:
                var sessionRepository = (SessionRepository) this.source;
                var paymentRequest = (PaymentRequest) this.argument;
                // The single payment request is wrapped in a one-element array for the DAO call.
                sessionRepository.daoSession.paymentRequestDao.q(new PaymentRequest[]{paymentRequest});
                return Unit.INSTANCE;
            default:
                var metadata = (m_2) this.source;
                var list = (List) this.argument;
                var store = metadata.a;
                // Hands the argument list to the store under the key in c, and always returns
                // null.
                store.h(metadata.c, list);
                return null;
        }
    }
}
