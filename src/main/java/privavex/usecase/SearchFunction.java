/*
 * A Function0 that holds three captured values and does one of three things, chosen by branch.
 * Branch 0 creates a remote food search paging source for a query and meal type. Branch 1 filters
 * items against the current text of a search field. Any other branch reports a chosen language to
 * the form and closes the language dialog.
 */
package privavex.usecase;

import androidx.compose.runtime.MutableState;

import co.torravel.mivemex.enums.MealType;

import foodsearch.RemoteFoodSearchPagingSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.input.TextFieldValue;

import app.events3.SelectionEvent;

import auth.ui.state.LanguageUiState;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class SearchFunction implements Function0 {

    public final int branch;
    public final Object first;
    public final Object second;
    public final Object third;

    public SearchFunction(int branch, Object first, Object second, Object third) {
        this.branch = branch;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                PrivaVexRemoteSource privaVexRemoteSource = (PrivaVexRemoteSource) this.first;
                String searchQuery = (String) this.second;
                MealType mealType = (MealType) this.third;
                Intrinsics.checkNotNullParameter(privaVexRemoteSource, "this$0");
                Intrinsics.checkNotNullParameter(searchQuery, "$searchQuery");
                Intrinsics.checkNotNullParameter(mealType, "$mealType");
                // Each call builds a new paging source from the same data source, query and meal
                // type.
                return new RemoteFoodSearchPagingSource(privaVexRemoteSource.dataSource, searchQuery, mealType);
            case 1:
                List list = (List) this.first;
                Function2 searchPredicate = (Function2) this.second;
                MutableState searchInputState = (MutableState) this.third;
                Intrinsics.checkNotNullParameter(list, "$items");
                Intrinsics.checkNotNullParameter(searchPredicate, "$searchPredicate");
                Intrinsics.checkNotNullParameter(searchInputState, "$searchInputValue$delegate");
                Iterable<Object> iterable = list;
                ArrayList filtered = new ArrayList();
                for (Object item : iterable) {
                    // The field state is read again for each item, and the predicate gets the item
                    // together with the plain text of the current value. An empty item list gives
                    // an empty result.
                    if (((Boolean) searchPredicate.invoke(item, ((TextFieldValue) searchInputState.getValue()).annotatedString.text)).booleanValue()) {
                        filtered.add(item);
                    }
                }
                return filtered;
            default:
                Function1 onFormIntent = (Function1) this.first;
                LanguageUiState languageUiState = (LanguageUiState) this.second;
                MutableState dialogState = (MutableState) this.third;
                Intrinsics.checkNotNullParameter(onFormIntent, "$onFormIntent");
                Intrinsics.checkNotNullParameter(languageUiState, "$language");
                Intrinsics.checkNotNullParameter(dialogState, "$showSearchLanguageDialog$delegate");
                // The language-selected event carries only the language id, and it is sent before
                // the dialog state is set to false.
                onFormIntent.invoke(new SelectionEvent.OnLanguageSelected(languageUiState.id));
                dialogState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
