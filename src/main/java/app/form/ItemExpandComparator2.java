/*
 * When invoked with a previous and a new value, reports their difference to the expand callback,
 * but only if notification was enabled at construction.
 */
package app.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemExpandComparator2 implements Function2 {
    public final boolean $shouldNotify;
    public final Function1 $onItemExpand;

    /**
     * Takes callback first and flag second.
     */
    public ItemExpandComparator2(Function1 function1, boolean bl) {
        this.$shouldNotify = bl;
        this.$onItemExpand = function1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        W0.m_2 packedSize = (W0.m_2)object;
        W0.m_2 packedSize2 = (W0.m_2)object2;
        Function1 function1 = this.$onItemExpand;
        // Low bits of 80 before and 120 now report 40, and a shrink reports a negative number;
        // when disabled nothing is reported.
        if (this.$shouldNotify) {
            // Reports the difference of the lower 32 bits of the new and the previous packed values.
            function1.invoke((int)(packedSize2.a & 0xffffffffL) - (int)(packedSize.a & 0xffffffffL));
        }
        return Unit.INSTANCE;
    }
}
