/*
 * Turns a pair of PackedOffset values into an int delta for onItemExpand, but only while enabled
 * is true; either way invoke returns Unit.
 */
package app.scheduling.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import geometry.PackedOffset;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ItemExpandLambda implements Function2 {
    public final boolean enabled;
    public final Function1 onItemExpand;

    public ItemExpandLambda(Function1 onItemExpand, boolean enabled) {
        this.enabled = enabled;
        this.onItemExpand = onItemExpand;
    }

    @Override
    public final Object invoke(Object previousObject, Object currentObject) {
        PackedOffset previous = (PackedOffset) previousObject;
        PackedOffset current = (PackedOffset) currentObject;
        Function1 onItemExpand = this.onItemExpand;
        Intrinsics.checkNotNullParameter(onItemExpand, "$onItemExpand");
        // When disabled the callback is skipped. With a previous low half of 10 and a current low
        // half of 25, onItemExpand receives 15. The int subtraction wraps on overflow.
        if (this.enabled) {
            // Difference between the low 32-bit components of the two packed offsets.
            onItemExpand.invoke(Integer.valueOf(((int) (current.packedValue & 4294967295L)) - ((int) (previous.packedValue & 4294967295L))));
        }
        return Unit.INSTANCE;
    }
}
