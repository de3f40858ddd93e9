/*
 * Maps values for RxJava chains without holding a receiver. Kinds 0 and 2 pass a list through with
 * a cast, kind 1 turns a Throwable into a paging RemoteMediator error result, and all other kinds
 * ignore their input.
 */
package app.conversation2;

import app.measurement.MeasurementRepository;
import co.torravel.mivemex.enums.MeasurementType;
import errors.mapping.ErrorPredicates;
import java.util.List;
import androidx.paging.RemoteMediator;

/**
 * Stateless mappers selected by kind. Kinds above 2 all return the same constant.
 */
public final class ValueMapper implements io.reactivex.rxjava3.functions.Function {
    public final int kind;

    public ValueMapper(int kindOrdinal) {
        this.kind = kindOrdinal;
    }

    @Override
    public Object apply(Object argument) {
        switch (kind) {
            case 0: return (List) argument;
            case 1: {
                Throwable error = (Throwable) argument;
                // Errors accepted by ErrorPredicates.isHandled are not sent to Crashlytics, but
                // every error, handled or not, still becomes a MediatorResult.Error.
                if (!ErrorPredicates.isHandled(error)) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(error);
                }
                return new RemoteMediator.MediatorResult.Error(error);
            }
            case 2: {
                List list = (List) argument;
                List<MeasurementType> types = MeasurementRepository.TRACKED_TYPES;
                return list;
            }
            default: return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
        }
    }
}
