/*
 * Search predicate over LanguageUiState items. It returns true when the item's name contains the
 * search text, ignoring case, so an empty search keeps every item.
 */
package app.form;

import auth.ui.state.LanguageUiState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StateSearchMatcher implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        LanguageUiState languageUiState = (LanguageUiState) obj;
        String str = (String) obj2;
        Intrinsics.checkNotNullParameter(languageUiState, "item");
        Intrinsics.checkNotNullParameter(str, "search");
        return Boolean.valueOf(StringsKt.contains(languageUiState.name, str, true));
    }
}
