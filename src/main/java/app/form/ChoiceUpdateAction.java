/*
 * Handles edits to a list of ExpertiseInputState choices and reports the rebuilt list through
 * onFormIntent. Variant 0 accepts a TextFieldValue from the custom-choice text field, while any
 * other variant accepts a Boolean from the custom-choice toggle, and each branch sends a different
 * event type. Both branches share customChoiceTextValue: the text branch writes it and the toggle
 * branch reads it, so the custom entry added on checking carries the last typed text.
 * currentChoices itself is not modified; a new list is built on each call.
 */
package app.form;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.text.input.TextFieldValue;

import Ah.b_2;

import Xh.o_2;
import kotlin.collections.CollectionsKt;

import app.events3.ExpertiseListEvent;
import app.events3.ExpertisesEvent;

import auth.ui.state.ExpertiseCategory;
import auth.ui.state.ExpertiseInputState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ChoiceUpdateAction implements Function1 {
    public final Function1 onFormIntent;
    public final int variant;
    public final MutableState customChoiceTextValue;
    /**
     * Captured at construction, so every call works from this snapshot, not from choices sent by
     * earlier calls.
     */
    public final List currentChoices;

    public ChoiceUpdateAction(List list, Function1 function1, MutableState mutableState, int i) {
        this.currentChoices = list;
        this.onFormIntent = function1;
        this.customChoiceTextValue = mutableState;
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List newChoices;
        int i = this.variant;
        MutableState mutableState = this.customChoiceTextValue;
        Function1 function1 = this.onFormIntent;
        List list = this.currentChoices;
        switch (i) {
            case 0:
                // The custom choice takes the new text
                TextFieldValue textFieldValue2 = (TextFieldValue) obj;
                Intrinsics.checkNotNullParameter(list, "$currentChoices");
                Intrinsics.checkNotNullParameter(function1, "$onFormIntent");
                Intrinsics.checkNotNullParameter(mutableState, "$customChoiceTextValue$delegate");
                Intrinsics.checkNotNullParameter(textFieldValue2, "value");
                // Stored before the list is rebuilt, so a later check of the toggle reads this
                // same text.
                mutableState.setValue(textFieldValue2);
                List<ExpertiseInputState> list2 = list;
                ArrayList arrayList = new ArrayList(o_2.J(list2));
                // Keeps order and size: each Custom entry becomes a copy with the new text and
                // every other entry is added unchanged. An empty list yields an empty list in the
                // event.
                for (ExpertiseInputState expertiseInputState : list2) {
                    if (expertiseInputState instanceof ExpertiseInputState.Custom) {
                        expertiseInputState = ExpertiseInputState.Custom.copy((ExpertiseInputState.Custom) expertiseInputState, textFieldValue2.annotatedString.text);
                    }
                    arrayList.add(expertiseInputState);
                }
                function1.invoke(new ExpertisesEvent.ExpertisesSelected(arrayList));
                return Unit.INSTANCE;
            default:
                // Checking adds the custom choice in place of None; unchecking removes it
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(list, "$currentChoices");
                Intrinsics.checkNotNullParameter(function1, "$onFormIntent");
                Intrinsics.checkNotNullParameter(mutableState, "$customChoiceTextValue$delegate");
                if (booleanValue) {
                    List<ExpertiseInputState> list3 = list;
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj2 : list3) {
                        // Only None entries are dropped, so an existing Custom entry stays and
                        // checking again adds a second one.
                        if (!((ExpertiseInputState) obj2 instanceof ExpertiseInputState.None)) {
                            arrayList2.add(obj2);
                        }
                    }
                    ExpertiseCategory expertiseCategory = ExpertiseCategory.RESTRICTION;
                    String text = ((TextFieldValue) mutableState.getValue()).annotatedString.text;
                    // The new Custom entry, built with category RESTRICTION, goes through b_2.r
                    // and is concatenated ahead of the filtered entries.
                    newChoices = CollectionsKt.plus((Iterable) b_2.r(new ExpertiseInputState.Custom(text, expertiseCategory)), arrayList2);
                } else {
                    Iterable iterable = (Iterable) list;
                    Collection arrayList3 = new ArrayList();
                    for (Object obj3 : iterable) {
                        // Every Custom entry is removed, whatever its text; None entries are kept
                        // as they are.
                        if (!((ExpertiseInputState) obj3 instanceof ExpertiseInputState.Custom)) {
                            arrayList3.add(obj3);
                        }
                    }
                    newChoices = (List) arrayList3;
                }
                function1.invoke(new ExpertiseListEvent.ExpertiseListSelected(newChoices));
                return Unit.INSTANCE;
        }
    }
}
