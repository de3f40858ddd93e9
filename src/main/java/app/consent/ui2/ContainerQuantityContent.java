/*
 * Replays one GalbeTorScreenKt.LiquidContainerOption call. invoke takes the Composer and
 * null-checks the two texts and the select callback. It then forwards all nine stored values in
 * the order that function expects, which differs from the constructor's order.
 */
package app.consent.ui2;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import layout.OptionScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ContainerQuantityContent implements Function2 {
    public final OptionScope $scope;
    public final int $changed;
    public final String $containerText;
    /**
     * Passed on unchanged, unlike $changed, which gets its lowest bit set and goes through
     * updateChangedFlags first.
     */
    public final int $defaultFlags;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final Function0 $onSelect;
    public final int $quantity;
    public final String $quantityText;

    /**
     * The first string is the container text and the second the quantity text. Swapping them at a
     * call site would swap them in the replayed call without any error here.
     */
    public ContainerQuantityContent(Modifier modifier, int quantity, String str, String str2, boolean enabled, Function0 function0, OptionScope scope, int changed, int defaultFlags) {
        this.$modifier = modifier;
        this.$quantity = quantity;
        this.$containerText = str;
        this.$quantityText = str2;
        this.$enabled = enabled;
        this.$onSelect = function0;
        this.$scope = scope;
        this.$changed = changed;
        this.$defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String str = this.$containerText;
        Intrinsics.checkNotNullParameter(str, "$containerText");
        String str2 = this.$quantityText;
        Intrinsics.checkNotNullParameter(str2, "$quantityText");
        Function0 function0 = this.$onSelect;
        Intrinsics.checkNotNullParameter(function0, "$onSelect");
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // LiquidContainerOption takes the quantity, updated mask and default flags first, then the
        // scope and Composer, then the modifier, both texts and the callback, with the enabled
        // flag last.
        GalbeTorScreenKt.LiquidContainerOption(this.$quantity, changed, this.$defaultFlags, this.$scope, composer, this.$modifier, str, str2, function0, this.$enabled);
        return Unit.INSTANCE;
    }
}
