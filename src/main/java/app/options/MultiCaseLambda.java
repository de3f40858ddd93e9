/*
 * One Function1 class serves four unrelated callbacks: classId selects the branch, and first and
 * second hold that branch's two captured values, so each branch casts them to its own types.
 * Branch 2 applies a chosen date and closes a dialog, branch 0 fills a lazy list with option rows,
 * branch 1 reacts to a tap offset in annotated text, and any other id adds a gender item to a lazy
 * list.
 */
package app.options;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.events2.OnChangeEmailEvent;
import app.form.SearchContentItem;
import app.lambdas.DatePickerState;

import auth.ui.state.SignUpPatientUiState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MultiCaseLambda implements Function1 {

    public final int classId;
    public final Object first;
    public final Object second;

    public MultiCaseLambda(int i, Object obj, Object obj2) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        Object $onSelected = this.second;
        Object $options = this.first;
        int classId = this.classId;
        // The default label sits between cases but runs only for ids other than 0, 1 and 2, since
        // Java matches the case labels regardless of where default appears.
        switch(classId) {
            case 2:
                DatePickerState birthdateState = (DatePickerState) $options;
                MutableState showDialog$delegate = (MutableState) $onSelected;
                DatePickerState it = (DatePickerState) obj;
                Intrinsics.checkNotNullParameter(birthdateState, "$birthdateState");
                Intrinsics.checkNotNullParameter(showDialog$delegate, "$showDialog$delegate");
                Intrinsics.checkNotNullParameter(it, "it");
                // Copies the selected millis from the picker passed in into the captured state's
                // pickerState, then sets the dialog flag to false.
                birthdateState.pickerState.setSelectedDateMillis(it.getSelectedDateMillis(), null);
                showDialog$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                SignUpPatientUiState.GenderUiState uiState = (SignUpPatientUiState.GenderUiState) $options;
                Function1 onFormIntent = (Function1) $onSelected;
                LazyListScope $this$SignUpPatientScaffold = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                Intrinsics.checkNotNullParameter(onFormIntent, "$onFormIntent");
                Intrinsics.checkNotNullParameter($this$SignUpPatientScaffold, "$this$SignUpPatientScaffold");

                // Adds one list item with no key and no content type. Its content is a composable
                // lambda built around the captured state and intent callback.
                $this$SignUpPatientScaffold.item(
                    null, null, new ComposableLambdaImpl(
                        -32190693, true,
                        new SearchContentItem(uiState, onFormIntent)
                    ));

                return Unit.INSTANCE;
            case 0:
                List options = (List) $options;
                Function1 onSelected = (Function1) $onSelected;
                LazyListScope $this$LazyColumn = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(options, "$options");
                Intrinsics.checkNotNullParameter(onSelected, "$onSelected");
                Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
                // Adds options.size() rows with no keys. OptionIndexNoOp fills the content-type
                // slot, and OptionRowContent renders each row from the list and the selection
                // callback.
                $this$LazyColumn.items(
                 options.size(),
                 null,
                 new OptionIndexNoOp(options),
                 new ComposableLambdaImpl(-632812321, true, new OptionRowContent(options, onSelected))
                );
                return Unit.INSTANCE;
            case 1:
                AnnotatedString ghostButtonAnnotatedString
                        = (AnnotatedString) $options;
                Function1 onIntent = (Function1) $onSelected;
                int offset = (Integer) obj;
                Intrinsics.checkNotNullParameter(ghostButtonAnnotatedString, "$ghostButtonAnnotatedString");
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                // Finds annotations tagged type that cover the tapped offset; with start and end
                // both equal to the offset, a tap at 12 matches a range such as 10 to 15.
                // firstOrNull yields null when none match. Only an item equal to email sends
                // OnChangeEmailEvent.
                AnnotatedString.Range annotation
                        = CollectionsKt.firstOrNull(
                        ghostButtonAnnotatedString.getStringAnnotations("type", offset, offset));
                if (annotation != null && Intrinsics.areEqual(annotation.getItem(), "email")) {
                    onIntent.invoke(OnChangeEmailEvent.INSTANCE);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }

}
