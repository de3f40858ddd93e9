package privavex.mapping;

import app.conversation2.FieldExtractor;

import co.torravel.mivemex.shoppinglist.network.SingleShoppingListItemResponse;
import co.torravel.mivemex.util.restclient.RetrofitException;

import conversation.SelectorFunction2;

import errors.mapping.ErrorPredicates;

import java.util.stream.Collectors;

import java.util.List;
import java.util.Map;

import androidx.paging.RemoteMediator;

import io.reactivex.rxjava3.core.Single;

/**
 * The kind passed at construction chooses the branch apply() runs, and the input must be of the
 * type that branch casts to. (The list-mapping branch for kinds above 4 stands in
 * ResultErrorMapperMergedCopies.)
 */
public final class ResultErrorMapper implements io.reactivex.rxjava3.functions.Function {
    public final int kind;

    public ResultErrorMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 0:
                Throwable throwable = (Throwable) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
                // A RetrofitException flagged as a network error skips com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(), while every
                // other throwable is passed to it. In both cases the throwable comes back wrapped
                // in RemoteMediator.MediatorResult.Error.
                if (!(throwable instanceof RetrofitException) || !((RetrofitException) throwable).isNetworkError()) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(throwable);
                }
                return new RemoteMediator.MediatorResult.Error(throwable);
            case 1:
                Throwable throwable2 = (Throwable) object;
                if (!(throwable2 instanceof RetrofitException) || !((RetrofitException) throwable2).isNetworkError()) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(throwable2);
                }
                return new RemoteMediator.MediatorResult.Error(throwable2);
            case 2:
                Throwable throwable3 = (Throwable) object;
                // Same split as kind 0, but decided by ErrorPredicates, and the wrapper is
                // returned through Single.just.
                if (!ErrorPredicates.isNetworkError(throwable3)) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(throwable3);
                }
                return Single.just(new RemoteMediator.MediatorResult.Error(throwable3));
            case 3:
                return ((SingleShoppingListItemResponse) object).getShoppingListItem();
            case 4:
                // The map is rebuilt entry by entry. Collectors.toMap throws IllegalStateException
                // if two entries produce the same key, and NullPointerException on a null value.
                return (Map) ((Map) object).entrySet().stream()
                        .collect(Collectors.toMap(new FieldExtractor(4), new SelectorFunction2(4)));
            default:
                throw new IllegalArgumentException("ResultErrorMapper kind " + this.kind);
        }
    }
}
