/*
 * Sends the FormNext intent to the form's intent handler when invoked, but only if confirmation
 * was enabled when this action was built; otherwise invoking it does nothing.
 */
package app.form;

import intent.SignUpPatientFormIntent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissOnConfirmAction implements Function0 {
    public final boolean $confirmationEnabled;
    public final Function1 $onFormIntent;

    /**
     * Parameters arrive as callback then flag, the reverse of the field order.
     */
    public DismissOnConfirmAction(Function1 function1, boolean bl) {
        this.$confirmationEnabled = bl;
        this.$onFormIntent = function1;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = this.$onFormIntent;
        if (this.$confirmationEnabled) {
            function1.invoke(SignUpPatientFormIntent.FormNext.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
