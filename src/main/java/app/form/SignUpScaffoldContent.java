/*
 * Builds the LazyListScope content of the sign-up form from the captured expertise list and
 * current choices. The list gets, in order, a spacer item, a divider item, a header from
 * FormScreens.FormItemsContent, one row per entry in expertises, and a closing
 * FormScreens.FormBodyContent item. currentChoices and onFormIntent reach the header, the rows and
 * the body. The text state, coroutine scope, list state, density and dimensions are used only by
 * the body.
 */
package app.form;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.foundation.lazy.LazyListScope;
import B.LazyListState;

import androidx.compose.ui.unit.Density;

import theme.AppDimensions;

import app.lambdas.IndexedLambda;

import androidx.compose.runtime.MutableState;

import Z.b_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SignUpScaffoldContent implements Function1 {
    public final MutableState customChoiceTextValue;
    public final LazyListState listState;
    public final CoroutineScope coroutineScope;
    public final Function1 onFormIntent;
    public final List expertises;
    public final List currentChoices;
    public final Density localDensity;
    public final AppDimensions dimensions;

    public SignUpScaffoldContent(List list, List list2, Function1 function1, MutableState mutableState, CoroutineScope coroutineScope, LazyListState lazyListState, Density density, AppDimensions appDimensions) {
        this.expertises = list;
        this.currentChoices = list2;
        this.onFormIntent = function1;
        this.customChoiceTextValue = mutableState;
        this.coroutineScope = coroutineScope;
        this.listState = lazyListState;
        this.localDensity = density;
        this.dimensions = appDimensions;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        List list = this.expertises;
        Intrinsics.checkNotNullParameter(list, "$expertises");
        List list2 = this.currentChoices;
        Intrinsics.checkNotNullParameter(list2, "$currentChoices");
        Function1 function1 = this.onFormIntent;
        Intrinsics.checkNotNullParameter(function1, "$onFormIntent");
        MutableState mutableState = this.customChoiceTextValue;
        Intrinsics.checkNotNullParameter(mutableState, "$customChoiceTextValue$delegate");
        CoroutineScope coroutineScope = this.coroutineScope;
        Intrinsics.checkNotNullParameter(coroutineScope, "$coroutineScope");
        LazyListState lazyListState = this.listState;
        Intrinsics.checkNotNullParameter(lazyListState, "$listState");
        Density density = this.localDensity;
        Intrinsics.checkNotNullParameter(density, "$localDensity");
        AppDimensions appDimensions = this.dimensions;
        Intrinsics.checkNotNullParameter(appDimensions, "$dimensions");
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$SignUpPatientScaffold");
        // Both items come from ClickConfig fields rather than new lambdas, and take no key or
        // content type.
        lazyListScope.item(null, null, ClickConfig.spacerItem);
        lazyListScope.item(null, null, ClickConfig.dividerItem);
        FormScreens.FormItemsContent formItemsContent = new FormScreens.FormItemsContent(list2, function1);
        Object composableLambdas = b_2.a;
        lazyListScope.item(null, null, new ComposableLambdaImpl(876036924, true, formItemsContent));
        IndexedLambda keyLambda = new IndexedLambda(11);
        // The row count is read once here. The key mapper, type mapper and renderer capture the
        // same list, so indices 0 to size-1 stay valid for each of them. An empty list adds no
        // rows, leaving the header followed directly by the body.
        int size = list.size();
        // Keys for each row are derived by this mapper from the list and keyLambda.
        FormScreens.ItemKeyMapper itemKeyMapper = new FormScreens.ItemKeyMapper(list, keyLambda);
        FormScreens.ItemTypeMapper itemTypeMapper = new FormScreens.ItemTypeMapper(list);
        FormScreens.ItemRenderer itemRenderer = new FormScreens.ItemRenderer(list, list2, function1);
        lazyListScope.items(size, itemKeyMapper, itemTypeMapper, new ComposableLambdaImpl(-632812321, true, itemRenderer));
        // Added last, after every row, so it sits at the end of the list.
        FormScreens.FormBodyContent formBodyContent = new FormScreens.FormBodyContent(list2, mutableState, function1, coroutineScope, lazyListState, density, appDimensions);
        lazyListScope.item(null, null, new ComposableLambdaImpl(-173335077, true, formBodyContent));
        return Unit.INSTANCE;
    }
}
