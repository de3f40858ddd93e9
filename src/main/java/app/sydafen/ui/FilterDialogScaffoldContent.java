/*
 * Fills a lazy list scope with one item per filter option. It hands scope.items the options count,
 * an OptionKey, an OptionContentType and an OptionItemContent, all built over the same options
 * list. Only the item content also receives the multiSelect flag and the selected MutableState.
 */
package app.sydafen.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.MutableState;

import selectors.MultiChoiceSelectorKt;

import java.util.List;

public final class FilterDialogScaffoldContent implements kotlin.jvm.functions.Function1 {
    public final List options;
    public final boolean multiSelect;
    public final MutableState selected;

    public FilterDialogScaffoldContent(List options, boolean multiSelect, MutableState selected) {
        this.options = options;
        this.multiSelect = multiSelect;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj) {
        return g(obj);
    }

    public final Object g(Object obj) {
        LazyListScope scope = (LazyListScope) obj;
        List options = this.options;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(options, "$options");
        MutableState selected = this.selected;
        // The captures and the scope are null-checked before scope.items, so a null throws with no
        // items added.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selected, "$selected$delegate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$FilterDialogScaffold");
        MultiChoiceSelectorKt keySelector = new MultiChoiceSelectorKt(11);
        // The count is read once here. The key, content type and item content all read the same
        // list, so it must still hold that many entries when items are built.
        int size = options.size();
        SydaFenScreen.OptionKey key = new SydaFenScreen.OptionKey(options, keySelector);
        SydaFenScreen.OptionContentType contentType = new SydaFenScreen.OptionContentType(options);
        SydaFenScreen.OptionItemContent itemContent = new SydaFenScreen.OptionItemContent(options, this.multiSelect, selected);
        Object lambdaHolder = Z.b_2.a;
        scope.items(size, key, contentType, new ComposableLambdaImpl(-632812321, true, itemContent));
        return kotlin.Unit.INSTANCE;
    }
}
