/*
 * RxJava Function whose mapping depends on kind: unwrap a REST response's data, take a
 * measurement's date, turn a paging load failure into an error result, or total a list of amounts.
 */
package misavex.mapping;

import co.torravel.mivemex.util.restclient.response.RestResponse;

import io.reactivex.rxjava3.functions.Function;

import androidx.paging.PagingSource;

import errors.mapping.ErrorPredicates;


import java.util.List;

import logging.AppLogger;

import ui.waterintake.AmountToDoubleFunction;

public final class ResponseMapper implements Function {
    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((RestResponse) obj).getData();
            case 1:
                return ((measurement.Measurement) obj).date;
            case 2:
                Throwable th = (Throwable) obj;
                // Network errors are not recorded, other failures are; both become an Error result
                // so the paging load reports failure instead of throwing.
                if (!ErrorPredicates.isNetworkError(th)) {
                    AppLogger.getInstance().recordException(th);
                }
                return new PagingSource.LoadResult.Error(th);
            default:
                // Each amount is converted to double and summed, then narrowed to float; an empty
                // list gives 0.0.
                return (float) ((List) obj).stream().mapToDouble(new AmountToDoubleFunction()).sum();
        }
    }
}
