/*
 * Fills a lazy list with the expertise picker's rows in a fixed top-to-bottom order: a header, a
 * subheader, the current choices, one row per available expertise, and a row for a custom choice.
 * The current-choices list and the intent callback are shared by the choices row, every expertise
 * row and the custom row, so selections from any of them go through the same handler. Only the
 * custom row receives the text state, coroutine scope, list state, density and dimensions.
 */
package app.form;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import common.ItemKeyFunction;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import theme.AppDimensions;

public final class ExpertisesScaffoldContent implements Function1 {
    public final List $expertises;
    public final List $currentChoices;
    public final Function1 $onFormIntent;
    public final MutableState<String> $customChoiceTextValue$delegate;
    public final CoroutineScope $coroutineScope;
    public final LazyListState $listState;
    public final Density $localDensity;
    public final AppDimensions $dimensions;

    public ExpertisesScaffoldContent(List list, List list2, Function1 function1, MutableState<String> mutableState, CoroutineScope coroutineScope, LazyListState lazyListState, Density density, AppDimensions appDimensions) {
        this.$expertises = list;
        this.$currentChoices = list2;
        this.$onFormIntent = function1;
        this.$customChoiceTextValue$delegate = mutableState;
        this.$coroutineScope = coroutineScope;
        this.$listState = lazyListState;
        this.$localDensity = density;
        this.$dimensions = appDimensions;
    }

    /**
     * LazyListScope calls this with itself as the argument; rows appear in the order they are
     * added here, so reordering the calls reorders the screen.
     */
    @Override
    public final Object invoke(Object object) {
        LazyListScope lazyListScope = (LazyListScope)object;
        List list = this.$expertises;
        List list2 = this.$currentChoices;
        Function1 function1 = this.$onFormIntent;
        MutableState<String> mutableState = this.$customChoiceTextValue$delegate;
        CoroutineScope coroutineScope = this.$coroutineScope;
        LazyListState lazyListState = this.$listState;
        Density density = this.$localDensity;
        AppDimensions appDimensions = this.$dimensions;
        // Header and subheader are shared single rows added with no key and no content type.
        lazyListScope.item(null, null, FormComponentsSingletons.headerItem);
        lazyListScope.item(null, null, FormComponentsSingletons.subheaderItem);
        FormComponents.CurrentChoicesItem currentChoicesItem = new FormComponents.CurrentChoicesItem(list2, function1);
        Object composableLambdaMarker = Z.b_2.a;
        lazyListScope.item(null, null, new ComposableLambdaImpl(1554100872, true, currentChoicesItem));
        // ExpertiseKey pairs this key function with the expertise list, and the result is passed
        // as the key lambda of the expertise rows.
        ItemKeyFunction itemKeyFunction = new ItemKeyFunction(16);
        // Row count is read once here; an empty list adds no expertise rows, while the header,
        // subheader, choices and custom rows are still added.
        int size = list.size();
        FormComponents.ExpertiseKey expertiseKey = new FormComponents.ExpertiseKey(list, itemKeyFunction);
        FormComponents.ExpertiseContentType expertiseContentType = new FormComponents.ExpertiseContentType(list);
        FormComponents.ExpertiseItem expertiseItem = new FormComponents.ExpertiseItem(list, list2, function1);
        // Key, content-type and content lambdas all wrap the same captured list, so each index the
        // scope asks for is looked up in that one list.
        lazyListScope.items(size, expertiseKey, expertiseContentType, new ComposableLambdaImpl(-632812321, true, expertiseItem));
        FormComponents.CustomChoiceItem customChoiceItem = new FormComponents.CustomChoiceItem(list2, mutableState, function1, coroutineScope, lazyListState, density, appDimensions);
        // Custom-choice row is added last, after every expertise row.
        lazyListScope.item(null, null, new ComposableLambdaImpl(-1063843097, true, customChoiceItem));
        return Unit.INSTANCE;
    }
}
