/*
 * Stores the arguments of a RefreshableScreen.renderContent call so the composition can run it
 * again. invoke receives the Composer, null-checks the stored inputs, updates the stored change
 * flags and calls renderContent with them.
 */
package app.ui.screen;

import composeruntime.ComposeUtils;
import composeruntime.Composer;

import kotlincore.Unit;

import androidx.compose.ui.Modifier;

import kotlinfunctions.Function1;
import kotlinfunctions.Function2;

import kotlin.jvm.internal.Intrinsics;

import alrevio.SyvaZaState;

/**
 * Implements Function2 so it can be called with a Composer and an Integer. Its only work is to
 * call renderContent again with the arguments it stored.
 */
public final class SyvaZaLambda implements Function2 {
    public final Modifier $modifier;
    public final SyvaZaState.HeaderUiState $syvaZaHeaderUiState;
    public final SyvaZaState.DetailsUiState $syvaZaDetailsUiState;
    public final SyvaZaState.ScheduleSectionUiState $syvaZaScheduleSectionUiState;
    public final SyvaZaState.SectionUiState $syvaZaSectionUiState;
    public final Function1 $onIntent;
    /**
     * The change flags from the original call. invoke sets bit 0 on them before passing them
     * through ComposeUtils.updateChangedFlags.
     */
    public final int $$changed;

    /**
     * Stores every argument as given. Null checks wait until invoke runs, not construction.
     */
    public SyvaZaLambda(Modifier modifier, SyvaZaState.HeaderUiState headerUiState, SyvaZaState.DetailsUiState detailsUiState, SyvaZaState.ScheduleSectionUiState scheduleSectionUiState, SyvaZaState.SectionUiState sectionUiState, Function1 function1, int changed) {
        this.$modifier = modifier;
        this.$syvaZaHeaderUiState = headerUiState;
        this.$syvaZaDetailsUiState = detailsUiState;
        this.$syvaZaScheduleSectionUiState = scheduleSectionUiState;
        this.$syvaZaSectionUiState = sectionUiState;
        this.$onIntent = function1;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer and unboxed. A null or non-Integer value throws,
        // but the number itself is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.$modifier;
        // Every captured input is checked for null except
        // `$syvaZaSectionUiState`. That one is passed on as is and may be null.
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        SyvaZaState.HeaderUiState headerUiState = this.$syvaZaHeaderUiState;
        Intrinsics.checkNotNullParameter(headerUiState, "$syvaZaHeaderUiState");
        SyvaZaState.DetailsUiState detailsUiState = this.$syvaZaDetailsUiState;
        Intrinsics.checkNotNullParameter(detailsUiState, "$syvaZaDetailsUiState");
        SyvaZaState.ScheduleSectionUiState scheduleSectionUiState = this.$syvaZaScheduleSectionUiState;
        Intrinsics.checkNotNullParameter(scheduleSectionUiState, "$syvaZaScheduleSectionUiState");
        Function1 onIntent = this.$onIntent;
        Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
        // For example, stored flags of 6 become 7 before updateChangedFlags adjusts them.
        int updatedFlags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        RefreshableScreen.renderContent(modifier, headerUiState, detailsUiState, scheduleSectionUiState, this.$syvaZaSectionUiState, onIntent, composer, updatedFlags);
        // Returns Unit.INSTANCE because renderContent's result is not used.
        return Unit.INSTANCE;
    }
}
