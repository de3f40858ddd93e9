/*
 * Re-runs RatingEntries.EntryRow with the location-and-language state, two entry-content slots, a
 * modifier, a text and three float spacings captured at construction, passing along the Composer
 * it receives.
 */
package app.ui.content;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import alrevio.LocationAndLanguageAlreVioState;

public final class LocationContent implements Function2 {
    public final LocationAndLanguageAlreVioState uiState;
    public final Function3 textEntryContent;
    public final Function3 iconEntryContent;
    public final float padding;
    public final float iconSize;
    public final float spacing;
    public final Modifier modifier;
    public final String text;
    public final int changedFlags;
    public final int changedFlags2;


    /**
     * The floats f, f2 and f3 are stored as spacing, padding and iconSize and are passed back to
     * EntryRow in that same order.
     */
    public LocationContent(LocationAndLanguageAlreVioState locationAndLanguageAlreVioState, Function3 textEntryContent, Function3 iconEntryContent, Modifier modifier, String text, float f, float f2, float f3, int i, int i2) {
        this.uiState = locationAndLanguageAlreVioState;
        this.textEntryContent = textEntryContent;
        this.iconEntryContent = iconEntryContent;
        this.modifier = modifier;
        this.text = text;
        this.spacing = f;
        this.padding = f2;
        this.iconSize = f3;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        LocationAndLanguageAlreVioState uiState = this.uiState;
        // uiState and both content slots are null-checked; modifier and text go through unchecked.
        Intrinsics.checkNotNullParameter(uiState, "$uiState");
        Function3 textEntryContent = this.textEntryContent;
        Intrinsics.checkNotNullParameter(textEntryContent, "$textEntryContent");
        Function3 iconEntryContent = this.iconEntryContent;
        Intrinsics.checkNotNullParameter(iconEntryContent, "$iconEntryContent");
        // Bit 0 is set on changedFlags before updateChangedFlags to force the restarted call;
        // changedFlags2 passes unchanged.
        RatingEntries.EntryRow(uiState, textEntryContent, iconEntryContent, this.modifier, this.text, this.spacing, this.padding, this.iconSize, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
        return Unit.INSTANCE;
    }
}
