/*
 * Packs several unrelated zero-argument callbacks into one Function0 class. invoke picks the
 * action by the index fixed at construction and casts the captured argument to the type that
 * branch expects, so a mismatched pair fails with ClassCastException when run. Index 3 builds and
 * returns a list of country names; every other branch performs one call and returns Unit.
 */
package app.snackbar;

import shoppinglist.viewmodel.NewShoppingListViewModel;

import N.M1_2;

import kotlin.Unit;

import android.webkit.WebView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.paging.C0_2;
import app.paging.E0_2;
import app.paging.j1_2;

import app.mivemex.injection.ProfessionalConversationsFragment;

import kotlin.jvm.functions.Function0;

import sydafen.SydaFenUiState;

public final class DispatchLambda implements Function0 {
    /**
     * Cases 0 to 3 each have their own branch; any other value runs the shopping-list action.
     */
    public final int index;
    public final Object arg;

    public DispatchLambda(Object arg, int index) {
        this.index = index;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        Object arg = this.arg;
        switch (index) {
            case 0:
                {
                    M1_2 data = (M1_2) arg;
                    // Each Intrinsics check throws if the captured value is null, naming the
                    // captured variable in the message.
                    Intrinsics.checkNotNullParameter(data, "$data");
                    data.a();
                    return unit;
                }
            case 1:
                {
                    WebView view = (WebView) arg;
                    Intrinsics.checkNotNullParameter(view, "$wv");
                    view.goBack();
                    return unit;
                }
            case 2:
                {
                    ProfessionalConversationsFragment fragment = (ProfessionalConversationsFragment) arg;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    C0_2 adapter = fragment.adapter;
                    // An adapter that was never set throws UninitializedPropertyAccessException;
                    // the throw null after it cannot be reached.
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    E0_2 presenter = adapter.e.f;
                    j1_2 receiver = presenter.c;
                    // With no receiver present the invocation does nothing and still returns Unit.
                    if (receiver != null) {
                        receiver.a();
                    }
                    return unit;
                }
            case 3:
                {
                    SydaFenUiState uiState = (SydaFenUiState) arg;
                    Intrinsics.checkNotNullParameter(uiState, "$uiState");
                    // Keeps available countries whose id is in filteredCountries, in available
                    // order, and drops null names; e.g. available [1 "A", 2 "B"] with filter {2}
                    // yields ["B"].
                    Iterable<SydaFenUiState.CountryUiState> countries = (Iterable) uiState.availableCountries;
                    ArrayList list = new ArrayList<>();
                    for (SydaFenUiState.CountryUiState country : countries) {
                        Integer id = country.id;
                        if (!uiState.filteredCountries.contains(id)) {
                            country = null;
                        }
                        String name;
                        if (country != null) {
                            name = country.name;
                        } else {
                            name = null;
                        }
                        if (name != null) {
                            list.add(name);
                        }
                    }
                    return list;
                }
            // Any index outside 0 to 3 lands here, and the argument is cast without a null check.
            default:
                ((NewShoppingListViewModel) arg).createEmptyShoppingList();
                return unit;
        }
    }
}
