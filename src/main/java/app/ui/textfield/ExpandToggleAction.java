/*
 * When invoked, passes the opposite of a captured expanded flag to onExpandedChange and returns
 * Unit.
 */
package app.ui.textfield;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExpandToggleAction implements Function0 {

    public final Function1 onExpandedChange;
    public final boolean expanded;

    public ExpandToggleAction(Function1 onExpandedChange, boolean expanded) {
        this.onExpandedChange = onExpandedChange;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke() {
        Function1 onExpandedChange = this.onExpandedChange;
        Intrinsics.checkNotNullParameter(onExpandedChange, "$onExpandedChange");
        // The callback gets the negation of the value captured at construction, so true sends
        // false. The field never changes, so repeated invokes send the same value.
        onExpandedChange.invoke(Boolean.valueOf(!this.expanded));
        return Unit.INSTANCE;
    }
}
