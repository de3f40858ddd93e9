/*
 * Restart lambda for PageTopBar.TopBar: it captures one call's arguments and replays them with the
 * Composer it is invoked with, setting the low changed bit through updateChangedFlags on every
 * replay.
 */
package app.options;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenTitleLambda implements Function2 {

    public final String parentScreenTitle;
    public final String pageTitle;
    public final Function0 onNavigationUp;
    public final Modifier modifier;
    public final Function0 onAction;
    public final boolean enabled;
    public final int changed;
    /**
     * Default-parameter bitmask of the captured call, forwarded unchanged.
     */
    public final int defaultMask;

    public ScreenTitleLambda(
        String parentScreenTitle,
        String pageTitle,
        Function0 onNavigationUp,
        Modifier modifier,
        Function0 onAction,
        boolean enabled,
        int changed,
        int defaultMask
    ) {
        this.parentScreenTitle = parentScreenTitle;
        this.pageTitle = pageTitle;
        this.onNavigationUp = onNavigationUp;
        this.modifier = modifier;
        this.onAction = onAction;
        this.enabled = enabled;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        ((Integer) $changed).intValue();
        String parentScreenTitle = this.parentScreenTitle;
        String pageTitle = this.pageTitle;
        Function0 onNavigationUp = this.onNavigationUp;
        Modifier modifier = this.modifier;
        Function0 onAction = this.onAction;
        boolean enabled = this.enabled;
        int changed = this.changed;
        int defaultMask = this.defaultMask;
        // Only the two titles and onNavigationUp are checked for null. onAction and modifier are
        // forwarded as captured, so a null in them raises no exception here.
        Intrinsics.checkNotNullParameter(parentScreenTitle, "$parentScreenTitle");
        Intrinsics.checkNotNullParameter(pageTitle, "$pageTitle");
        Intrinsics.checkNotNullParameter(onNavigationUp, "$onNavigationUp");

        // Argument order follows TopBar's parameters: the six captured values, then the Composer,
        // then the changed and default masks.
        PageTopBar.TopBar(
            parentScreenTitle,
            pageTitle,
            onNavigationUp,
            modifier,
            onAction,
            enabled,
            $composer2,
            RecomposeScopeImplKt.updateChangedFlags(changed | 1),
            defaultMask
        );

        return Unit.INSTANCE;
    }

}
