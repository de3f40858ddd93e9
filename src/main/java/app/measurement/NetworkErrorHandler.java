/*
 * Maps a stream error to a recovery result, chosen by kind. Kind 0 passes the record, as a
 * Measurement, and the Throwable to MeasurementRepository.recover. Any other kind passes the
 * record, as a ShoppingListItem, to ShoppingListItemRemote.handleSendError with false as the last
 * argument. The stream value must be a Throwable.
 */
package app.measurement;

import app.shared.BaseRecord;
import app.shoppinglist.ShoppingListItemRemote;
import app.data.model2.ShoppingListItem;
import app.sync.SyncManager;

import co.torravel.mivemex.util.restclient.RetrofitException;

import measurement.Measurement;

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
            case 0:
                return ((MeasurementRepository) this.target).recover((Measurement) this.record, (Throwable) o);
            default:
                return ((ShoppingListItemRemote) this.target).handleSendError((ShoppingListItem) this.record, (Throwable) o, false);
        }
    }
}
