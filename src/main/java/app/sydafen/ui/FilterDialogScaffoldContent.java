package app.sydafen.ui;

import B.C_2;

import R.s0_2;

import selectors.MultiChoiceSelectorKt;

import java.util.List;

/**
 * Fills the filter dialog scaffold with one item per option. multiSelect decides how item content
 * treats the shared selection state.
 */
public final class FilterDialogScaffoldContent implements ji.l_2 {
    public final List options;
    public final boolean multiSelect;
    public final s0_2 selected;

    public FilterDialogScaffoldContent(List options, boolean multiSelect, s0_2 selected) {
        this.options = options;
        this.multiSelect = multiSelect;
        this.selected = selected;
    }

    @Override
    public final Object g(Object obj) {
        C_2 scope = (C_2) obj;
        List options = this.options;
        ki.l_2.h(options, "$options");
        s0_2 selected = this.selected;
        ki.l_2.h(selected, "$selected$delegate");
        ki.l_2.h(scope, "$this$FilterDialogScaffold");
        MultiChoiceSelectorKt keySelector = new MultiChoiceSelectorKt(11);
        // The item count is read from options at call time, so an empty list adds no items.
        int size = options.size();
        // Key, content type and item content all read the same options list, so index i names the
        // same option in each.
        SydaFenScreen.OptionKey key = new SydaFenScreen.OptionKey(options, keySelector);
        SydaFenScreen.OptionContentType contentType = new SydaFenScreen.OptionContentType(options);
        SydaFenScreen.OptionItemContent itemContent = new SydaFenScreen.OptionItemContent(options, this.multiSelect, selected);
        Object lambdaHolder = Z.b_2.a;
        scope.a(size, key, contentType, new Z.a_2(-632812321, itemContent, true));
        return Wh.n_2.a;
    }
}
