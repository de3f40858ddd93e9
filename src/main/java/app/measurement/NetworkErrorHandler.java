package app.measurement;

import app.shared.BaseRecord;
import app.shoppinglist.ShoppingListItemRemote;
import app.data.model2.ShoppingListItem;
import app.sync.SyncManager;

import co.torravel.mivemex.util.restclient.RetrofitException;

import measurement.Measurement;

/**
 * Turns a send error into a result. For kind 0 the measurement is handed back, the error is
 * rethrown, or the local row is removed depending on the error.
 */
public final class NetworkErrorHandler implements io.reactivex.rxjava3.functions.Function {
    public final int kind;
    public final Object target;
    public final BaseRecord record;

    public NetworkErrorHandler(final Object target, final BaseRecord record, final int kind) {
        this.kind = kind;
        this.target = target;
        this.record = record;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.kind) {
            case 0: {
                MeasurementRepository repository = (MeasurementRepository) this.target;
                Measurement measurement = (Measurement) this.record;
                Throwable e = (Throwable) o;
                if (e instanceof RetrofitException) {
                    RetrofitException exception = (RetrofitException) e;
                    RetrofitException.Kind errorKind = exception.kind;
                    if (errorKind == RetrofitException.Kind.HTTP) {
                        int code = exception.response.code();
                        // 404 and 403 remove the local measurement, and the error is still
                        // rethrown afterwards.
                        if (code == 404 || code == 403) {
                            repository.database.measurementDao.deleteInTx(new Measurement[]{measurement});
                        }
                    } else if (errorKind == RetrofitException.Kind.NETWORK) {
                        repository.tracker.syncMeasurements().enqueue();
                        return io.reactivex.rxjava3.core.Single.just(measurement);
                    }
                }
                return io.reactivex.rxjava3.core.Single.error(e);
            }
            default:
                return ((ShoppingListItemRemote) this.target).handleSendError((ShoppingListItem) this.record, (Throwable) o, false);
        }
    }
}
