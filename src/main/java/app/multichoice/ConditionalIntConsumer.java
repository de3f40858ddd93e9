/*
 * Gates an Int callback: each incoming Integer is forwarded to onValueChange only while the
 * captured enabled flag is true, and is dropped otherwise.
 */
package app.multichoice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConditionalIntConsumer implements Function1 {
    public final boolean enabled;
    public final Function1 onValueChange;

    public ConditionalIntConsumer(Function1 onValueChange, boolean enabled) {
        this.enabled = enabled;
        this.onValueChange = onValueChange;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Integer it = (Integer) obj;
        // Unboxing makes a null argument throw before the gate is checked.
        it.intValue();
        // When disabled, the value is discarded but Unit is still returned.
        if (this.enabled) {
            this.onValueChange.invoke(it);
        }
        return Unit.INSTANCE;
    }
}
