/*
 * Adds one lazy-list row per string in a captured list, each rendered by a
 * DiscoverySourceItemContent built with the spacing, list state, selected-source state, partner
 * name, whole list, dismiss and intent callbacks, and coroutine scope. Every row is given the same
 * selected-source state object and the same list.
 */
package app.form;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class PartnerItemsListBuilder implements Function1 {
    public final List<String> $items;
    public final String $partnerName;
    public final MutableState<String> $selectedDiscoverySource$delegate;
    public final Function1 $onFormIntent;
    public final Function0 $onDismissRequest;
    public final CoroutineScope $coroutineScope;
    public final LazyListState $listState;
    public final float $itemSpacing;

    /**
     * Parameter order differs from field order: spacing, list state, selection state, name, items,
     * dismiss callback, intent callback, scope.
     */
    public PartnerItemsListBuilder(float f, LazyListState lazyListState, MutableState<String> mutableState, String string, List<String> list, Function0 function0, Function1 function1, CoroutineScope coroutineScope) {
        this.$items = list;
        this.$partnerName = string;
        this.$selectedDiscoverySource$delegate = mutableState;
        this.$onFormIntent = function1;
        this.$onDismissRequest = function0;
        this.$coroutineScope = coroutineScope;
        this.$listState = lazyListState;
        this.$itemSpacing = f;
    }

    @Override
    public final Object invoke(Object object) {
        LazyListScope lazyListScope = (LazyListScope)object;
        List<String> list = this.$items;
        // Size is read once per call; an empty list adds no rows.
        int size = list.size();
        ListItemAccessor listItemAccessor = new ListItemAccessor(list);
        DiscoverySourceItemContent itemContent = new DiscoverySourceItemContent(this.$itemSpacing, this.$listState, this.$selectedDiscoverySource$delegate, this.$partnerName, list, this.$onDismissRequest, this.$onFormIntent, this.$coroutineScope);
        Object composableLambdaMarker = Z.b_2.a;
        // No key lambda is passed, so rows are keyed by position; ListItemAccessor goes in the
        // content-type slot.
        lazyListScope.items(size, null, listItemAccessor, new ComposableLambdaImpl(-632812321, true, itemContent));
        return Unit.INSTANCE;
    }
}
