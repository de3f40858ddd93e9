package privavex.mapping;

import app.conversation2.FieldExtractor;

import co.torravel.mivemex.shoppinglist.network.SingleShoppingListItemResponse;
import co.torravel.mivemex.util.restclient.RetrofitException;

import conversation.SelectorFunction2;

import errors.mapping.ErrorPredicates;

import items.ItemMapper;

import j$.util.Collection$_EL;
import j$.util.stream.Collectors;

import java.util.List;
import java.util.Map;

import app.paging.O0_2;

import xh.q_2;

/**
 * The kind passed at construction chooses the branch apply() runs. Any kind above 4 takes the
 * list-mapping branch, and the input must be of the type that branch casts to.
 */
public final class ResultErrorMapper implements yh.g_2 {
    public final int kind;

    public ResultErrorMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 0:
                Throwable throwable = (Throwable) object;
                ki.l_2.h(throwable, "throwable");
                // A RetrofitException flagged as a network error skips vf.e_2.a().c(), while every
                // other throwable is passed to it. In both cases the throwable comes back wrapped
                // in O0_2.b_2.a_2.
                if (!(throwable instanceof RetrofitException) || !((RetrofitException) throwable).isNetworkError()) {
                    vf.e_2.a().c(throwable);
                }
                return new O0_2.b_2.a_2(throwable);
            case 1:
                Throwable throwable2 = (Throwable) object;
                if (!(throwable2 instanceof RetrofitException) || ((RetrofitException) throwable2).isNetworkError()) {
                    vf.e_2.a().c(throwable2);
                }
                return new O0_2.b_2.a_2(throwable2);
            case 2:
                Throwable throwable3 = (Throwable) object;
                // Same split as kind 0, but decided by ErrorPredicates, and the wrapper is
                // returned through q_2.e.
                if (!ErrorPredicates.isNetworkError(throwable3)) {
                    vf.e_2.a().c(throwable3);
                }
                return q_2.e(new O0_2.b_2.a_2(throwable3));
            case 3:
                return ((SingleShoppingListItemResponse) object).getShoppingListItem();
            case 4:
                // The map is rebuilt entry by entry. Collectors.toMap throws IllegalStateException
                // if two entries produce the same key, and NullPointerException on a null value.
                return (Map) Collection$_EL.stream(((Map) object).entrySet())
                        .collect(Collectors.toMap(new FieldExtractor(4), new SelectorFunction2(4)));
            default:
                return (List) Collection$_EL.stream((List) object).map(new ItemMapper(2)).collect(Collectors.toList());
        }
    }
}
