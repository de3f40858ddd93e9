/*
 * Bundles several small RxJava mapping steps into one Function, chosen by caseId: pass a list
 * through, unwrap a shopping list response, normalize a unit, group a list into a map, or log an
 * error and return a failed work result.
 */
package app.conversation2;

import io.reactivex.rxjava3.functions.Function;

import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.shoppinglist.network.SingleShoppingListResponse;

import conversation.SelectorFunction;

import logging.AppLogger;

import java.util.stream.Collectors;

import java.util.List;
import java.util.Map;

public final class ResultMapper2 implements Function {
    public final int caseId;

    public ResultMapper2(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object apply(Object obj) {
        // Cases 3 and 5 do the same thing: LITER becomes MILLILITER, and every other unit,
        // including null, is returned unchanged.
        switch (this.caseId) {
            case 0:
                return (List) obj;
            case 2:
                return ((SingleShoppingListResponse) obj).getShoppingList();
            case 3:
                UnitOfMeasurement unitOfMeasurement = (UnitOfMeasurement) obj;
                return unitOfMeasurement != null ? unitOfMeasurement == UnitOfMeasurement.LITER ? UnitOfMeasurement.MILLILITER : unitOfMeasurement : unitOfMeasurement;
            case 4:
                // Collectors.groupingBy keys each element with SelectorFunction case 5 and throws
                // NullPointerException when a key is null.
                return (Map) ((List) obj).stream().collect(Collectors.groupingBy(new SelectorFunction(5)));
            case 5:
                UnitOfMeasurement unitOfMeasurement2 = (UnitOfMeasurement) obj;
                return unitOfMeasurement2 != null ? unitOfMeasurement2 == UnitOfMeasurement.LITER ? UnitOfMeasurement.MILLILITER : unitOfMeasurement2 : unitOfMeasurement2;
            // Any caseId without its own branch, 1 included, treats the input as a Throwable, logs
            // it, and returns a WorkManager failure result.
            default:
                Throwable th = (Throwable) obj;
                AppLogger.getInstance().logError(th);
                return new androidx.work.ListenableWorker.Result.Failure();
        }
    }
}
