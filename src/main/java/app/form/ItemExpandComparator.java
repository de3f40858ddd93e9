/*
 * Takes two m_2 values and reads their a fields. Only when enabled is set does it pass
 * onItemExpand the second value's low 32 bits minus the first's, and it returns Unit in every
 * case.
 */
package app.form;

import W0.m_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ItemExpandComparator implements Function2 {
    public final boolean enabled;
    public final Function1 onItemExpand;

    public ItemExpandComparator(Function1 function1, boolean z) {
        this.enabled = z;
        this.onItemExpand = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        long j = ((m_2) obj).a;
        long j2 = ((m_2) obj2).a;
        Function1 function1 = this.onItemExpand;
        Intrinsics.checkNotNullParameter(function1, "$onItemExpand");
        if (this.enabled) {
            // Reports the difference of the lower 32-bit halves of the packed values
            function1.invoke(Integer.valueOf(((int) (j2 & 4294967295L)) - ((int) (j & 4294967295L))));
        }
        return Unit.INSTANCE;
    }
}
