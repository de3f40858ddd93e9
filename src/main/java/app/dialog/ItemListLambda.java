/*
 * Builds the content of a lazy column by adding items to the LazyListScope passed as p0. The
 * constructor used fixes classId. One constructor builds selectable rows from a captured list. The
 * other lays out an appointment confirmation from its UI state, two MutableState holders and an
 * intent callback. In both cases the captured values are null-checked first, then content lambdas
 * are wrapped in ComposableLambdaImpl and handed to the scope, so invoke only registers items and
 * draws nothing itself.
 */
package app.dialog;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState;

import appointment.confirmation.screen.ConfirmationActionsItem;
import appointment.confirmation.screen.ConfirmationBannerItem;
import appointment.confirmation.screen.ConfirmationButtonItem;
import appointment.confirmation.screen.ConfirmationItemContent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ItemListLambda implements Function1 {
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function1 function;

    /**
     * Fixes classId to 1, the default branch. The two MutableState holders are passed on to the
     * actions item.
     */
    public ItemListLambda(ScheduleAppointmentConfirmationUiState first, MutableState second, MutableState third, Function1 function) {
        classId = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.function = function;
    }

    @Override
    public final Object invoke(final Object p0) {
        final int classId = this.classId;
        switch (classId) {
            default: {
                final ScheduleAppointmentConfirmationUiState uiState = (ScheduleAppointmentConfirmationUiState) this.first;
                final MutableState showSearchAppointmentReasonDialog = (MutableState) this.second;
                final MutableState showSearchLanguageDialog = (MutableState) this.third;
                final Function1 onIntent = this.function;
                final LazyListScope lazyListScope = (LazyListScope) p0;
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                Intrinsics.checkNotNullParameter(showSearchAppointmentReasonDialog, "$showSearchAppointmentReasonDialog$delegate");
                Intrinsics.checkNotNullParameter(showSearchLanguageDialog, "$showSearchLanguageDialog$delegate");
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                // Four single items are added in a fixed order: content, actions, banner, button.
                // The order of the item calls is the order of the rows, so moving a call moves its
                // row. Each item has a null key and a null content type, so the list tracks items
                // by position.
                ConfirmationItemContent confirmationItemContent = new ConfirmationItemContent(uiState);
                // The first ComposableLambdaImpl argument is the key that identifies the lambda in
                // composition, and true marks it as tracked. Each of the four items has its own
                // key.
                lazyListScope.item(null, null, new ComposableLambdaImpl(-973583530, confirmationItemContent, true));
                ConfirmationActionsItem confirmationActionsItem = new ConfirmationActionsItem(uiState, showSearchAppointmentReasonDialog, showSearchLanguageDialog);
                lazyListScope.item(null, null, new ComposableLambdaImpl(762907711, confirmationActionsItem, true));
                ConfirmationBannerItem confirmationBannerItem = new ConfirmationBannerItem(uiState, onIntent);
                lazyListScope.item(null, null, new ComposableLambdaImpl(1995039006, confirmationBannerItem, true));
                ConfirmationButtonItem confirmationButtonItem = new ConfirmationButtonItem(uiState, onIntent);
                lazyListScope.item(null, null, new ComposableLambdaImpl(-1067796995, confirmationButtonItem, true));
                return Unit.INSTANCE;
            }
            case 0: {
                final List items = (List) this.first;
                final Function1 isSelected = this.function;
                final Function1 onItemSelected = (Function1) this.second;
                final Function3 itemText = (Function3) this.third;
                final LazyListScope lazyListScope = (LazyListScope) p0;
                Intrinsics.checkNotNullParameter(items, "$items");
                Intrinsics.checkNotNullParameter(isSelected, "$isSelected");
                Intrinsics.checkNotNullParameter(onItemSelected, "$onItemSelected");
                Intrinsics.checkNotNullParameter(itemText, "$itemText");
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                // size is read once, so the row count is fixed for this pass, and an empty list
                // adds no rows. ItemTypeLambda, built from the same list, gives each index its
                // content type. The item content gets each index and shares the same three
                // callbacks.
                final int size = items.size();
                ItemTypeLambda itemTypeLambda = new ItemTypeLambda(items);
                SelectionItemContent selectionItemContent = new SelectionItemContent(items, isSelected, onItemSelected, itemText);
                lazyListScope.items(size, null, itemTypeLambda, new ComposableLambdaImpl(-632812321, selectionItemContent, true));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes classId to 0. The field mapping is uneven: function holds isSelected, second holds
     * onItemSelected and third holds itemText, and case 0 reads them back in that layout.
     */
    public ItemListLambda(List first, Function1 function, Function1 second, Function3 third) {
        classId = 0;
        this.first = first;
        this.function = function;
        this.second = second;
        this.third = third;
    }
}
