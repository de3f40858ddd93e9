/*
 * Measures a location group and a language group inside a subcomposing layout and decides how to
 * fit them into the maximum width. Both icons are subcomposed and measured first, then both entry
 * lists are built with full texts. If the single-row width overflows, shorter text lists are
 * tried, language first and then location. As a last resort the language group moves to a second
 * line. The chosen lists and break flag go into ObjectRef and BooleanRef holders handed to
 * LocationLayout, which places everything at the computed size.
 */
package app.ui.content;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import app.collections.Alignments;
import composable.ComposableLambda;
import composable.ComposableLambdaFactory;
import app.collections.CollectionsKt2;
import unit.Constraints;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import jvm.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import jvm.ObjectRef;
import alrevio.LocationAndLanguageAlreVioState;
import layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import layout.SubcomposeMeasureScope;

public final class LocationMeasure implements Function2 {
    public final float horizontalSpacing;
    public final float verticalSpacing;
    public final float iconSpacing;
    public final LocationAndLanguageAlreVioState uiState;
    public final String text;
    public final Function3 textEntryContent;
    public final Function3 iconEntryContent;

    public LocationMeasure(float horizontalSpacing, float verticalSpacing, float iconSpacing, LocationAndLanguageAlreVioState uiState, String str, Function3 textEntryContent, Function3 iconEntryContent) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.iconSpacing = iconSpacing;
        this.uiState = uiState;
        this.text = str;
        this.textEntryContent = textEntryContent;
        this.iconEntryContent = iconEntryContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final SubcomposeMeasureScope this_SubcomposeLayout = (SubcomposeMeasureScope) obj;
        final Constraints constraints = (Constraints) obj2;
        LocationAndLanguageAlreVioState uiState = this.uiState;
        Intrinsics.checkNotNullParameter(uiState, "$uiState");
        Function3 textEntryContent = this.textEntryContent;
        Intrinsics.checkNotNullParameter(textEntryContent, "$textEntryContent");
        Function3 iconEntryContent = this.iconEntryContent;
        Intrinsics.checkNotNullParameter(iconEntryContent, "$iconEntryContent");
        Intrinsics.checkNotNullParameter(this_SubcomposeLayout, "$this$SubcomposeLayout");
        // Spacings are converted to pixels through the scope and truncated to int. px, from
        // horizontalSpacing, separates the groups on one row. px2, from verticalSpacing, pads each
        // group's texts. px3, from iconSpacing, separates the rows after a break.
        int px = (int) this_SubcomposeLayout.toPx(horizontalSpacing);
        int px2 = (int) this_SubcomposeLayout.toPx(verticalSpacing);
        int px3 = (int) this_SubcomposeLayout.toPx(iconSpacing);

        RatingEntries.ScoreEntryContent locationIconContent = new RatingEntries.ScoreEntryContent(iconEntryContent, uiState);
        Object obj7 = ComposableLambdaFactory.instance;
        // Each subcompose call uses its own slot key, so the two icon contents are tracked
        // separately; the first measurable of each is used.
        Measurable locationIconMeasurable = CollectionsKt2.first(this_SubcomposeLayout.subcompose("locationIcon", new ComposableLambda(-594035344, locationIconContent, true)));
        long iconConstraints = RatingEntries.EntryPadding;
        // Both icons are measured with the fixed RatingEntries.EntryPadding constraints rather
        // than the incoming ones.
        Placeable placeableLocationIcon = locationIconMeasurable.measure(iconConstraints);

        RatingEntries.IconEntryContent languageIconContent = new RatingEntries.IconEntryContent(iconEntryContent, uiState);
        Placeable placeableLanguageIcon = CollectionsKt2.first(this_SubcomposeLayout.subcompose("languageIcon", new ComposableLambda(238605267, languageIconContent, true))).measure(iconConstraints);

        ObjectRef locationEntries = new ObjectRef();
        String text = this.text;
        // The true argument pairs with the fullText keys, the false argument used below with the
        // initText keys, so full and short lists occupy different slots.
        locationEntries.element = RatingEntries.buildEntries(this_SubcomposeLayout, uiState.locationEntries, text, true, "fullTextLO", textEntryContent);
        ObjectRef languageEntries = new ObjectRef();
        languageEntries.element = RatingEntries.buildEntries(this_SubcomposeLayout, uiState.languageEntries, text, true, "fullTextLA", textEntryContent);

        int initLocationWidth = 0;
        int locationTextsWidth = 0;
        for (Placeable placeable : (Iterable<Placeable>) locationEntries.element) {
            locationTextsWidth += placeable.getWidth();
        }
        int languageTextsWidth = 0;
        for (Placeable placeable : (Iterable<Placeable>) languageEntries.element) {
            languageTextsWidth += placeable.getWidth();
        }
        // Each group's width is icon + padding + texts + padding, and the single-row total adds px
        // between groups. Example: icons 24, px2 8, texts 100 and 60, px 16 give location 140,
        // language 100, total 256.
        final int totalLocationWidth = placeableLocationIcon.getWidth() + px2 + locationTextsWidth + px2;
        final int totalRequiredWidth = totalLocationWidth + px + (placeableLanguageIcon.getWidth() + px2 + languageTextsWidth + px2);
        final BooleanRef breakLine = new BooleanRef();
        // maxWidth is read once for the first test; later tests read the same value again from
        // constraintsValue.
        int maxWidth = Constraints.getMaxWidth(constraints.value);
        long constraintsValue = constraints.value;

        // Too wide with the full texts: try the shorter texts, language first, then location
        if (totalRequiredWidth > maxWidth) {
            final ArrayList initLanguageTexts = RatingEntries.buildEntries(this_SubcomposeLayout, uiState.languageEntries, text, false, "initTextLA", textEntryContent);
            int initLanguageWidth = 0;
            for (final Placeable placeable : (ArrayList<Placeable>) initLanguageTexts) {
                initLanguageWidth += placeable.getWidth();
            }
            // Swaps only the language texts' width: continuing the example, a total of 256 with
            // short language texts 30 wide gives 256 - 60 + 30 = 226.
            int widthWithInitLanguage = totalRequiredWidth - languageTextsWidth + initLanguageWidth;
            if (widthWithInitLanguage > Constraints.getMaxWidth(constraintsValue)) {
                ArrayList initLocationTexts = RatingEntries.buildEntries(this_SubcomposeLayout, uiState.locationEntries, text, false, "initTextLO", textEntryContent);
                for (final Placeable placeable : (ArrayList<Placeable>) initLocationTexts) {
                    initLocationWidth += placeable.getWidth();
                }
                // Tests both short lists together: with short location texts 70 wide, 226 - 100 +
                // 70 = 196.
                if (widthWithInitLanguage - locationTextsWidth + initLocationWidth > Constraints.getMaxWidth(constraintsValue)) {
                    // Still too wide: put the language group on a second line
                    breakLine.element = true;
                    // With a break, the location group switches to short texts only when its whole
                    // full width overflows. The language group switches only when its whole full
                    // width does.
                    if (totalLocationWidth > Constraints.getMaxWidth(constraintsValue)) {
                        // On a break the location group uses short texts only when its full width
                        // alone overflows.
                        locationEntries.element = initLocationTexts;
                    }
                    if (placeableLanguageIcon.getWidth() + px2 + languageTextsWidth + px2 > Constraints.getMaxWidth(constraintsValue)) {
                        languageEntries.element = initLanguageTexts;
                    }
                } else {
                    // Both short lists fit on one row, so both replace the full lists.
                    languageEntries.element = initLanguageTexts;
                    locationEntries.element = initLocationTexts;
                }
            } else {
                // Short language texts alone make the row fit; location keeps its full texts.
                languageEntries.element = initLanguageTexts;
            }
        }
        // The layout always takes the full maximum width, whatever the groups need.
        int width = Constraints.getMaxWidth(constraintsValue);
        int locationIconHeight = placeableLocationIcon.getHeight();
        Iterator locationIterator = ((Iterable) locationEntries.element).iterator();
        // An empty entry list throws NoSuchElementException here, so each group needs at least one
        // text entry.
        if (!locationIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        int locationTextHeight = ((Placeable) locationIterator.next()).getHeight();
        while (locationIterator.hasNext()) {
            int height = ((Placeable) locationIterator.next()).getHeight();
            if (locationTextHeight < height) {
                locationTextHeight = height;
            }
        }
        // A group's height is the taller of its icon and its tallest text.
        int locationHeight = Math.max(locationIconHeight, locationTextHeight);
        final int languageIconHeight = placeableLanguageIcon.getHeight();
        Iterator languageIterator = ((Iterable) languageEntries.element).iterator();
        if (!languageIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        int languageTextHeight = ((Placeable) languageIterator.next()).getHeight();
        while (languageIterator.hasNext()) {
            int height = ((Placeable) languageIterator.next()).getHeight();
            if (languageTextHeight < height) {
                languageTextHeight = height;
            }
        }
        int languageHeight = Math.max(languageIconHeight, languageTextHeight);
        // Example: group heights 48 and 40 with px3 12 give 100 with a break and 48 on one row.
        int totalHeight = breakLine.element ? locationHeight + px3 + languageHeight : Math.max(locationHeight, languageHeight);

        // px2 becomes the placement padding, px3 the gap between rows and px the gap between
        // groups on one row.
        LocationLayout placement = new LocationLayout(placeableLocationIcon, locationHeight, px2, locationEntries, breakLine, px3, px, placeableLanguageIcon, languageHeight, languageEntries);
        // Placement reads the holders, so it sees the final chosen lists and break flag.
        return this_SubcomposeLayout.layout(width, totalHeight, Alignments.TOP_START, placement);
    }

}
