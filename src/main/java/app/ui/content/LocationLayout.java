/*
 * Places a location group and a language group in a layout scope, each group an icon followed by a
 * row of texts. Vertical centering uses the group heights computed by the measurer. breakLine
 * decides whether the language group sits beside the location group or on a row below it. The text
 * lists and the break flag are read through shared ObjectRef and BooleanRef holders, so placement
 * sees whatever values are in them when it runs.
 */
package app.ui.content;

import kotlin.jvm.functions.Function1;
import jvm.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import jvm.ObjectRef;
import kotlin.Unit;
import androidx.compose.ui.layout.Placeable;

public final class LocationLayout implements Function1 {
    public final int locationHeight;
    public final int padding;
    public final Placeable locationIcon;
    public final ObjectRef locationTexts;
    public final BooleanRef breakLine;
    public final int gap;
    public final int gap2;
    public final Placeable languageIcon;
    public final ObjectRef languageTexts;
    public final int languageHeight;

    public LocationLayout(Placeable locationIcon, int locationHeight, int padding, ObjectRef locationTexts, BooleanRef breakLine, int gap, int gap2, Placeable languageIcon, int languageHeight, ObjectRef languageTexts) {
        this.locationIcon = locationIcon;
        this.locationHeight = locationHeight;
        this.padding = padding;
        this.locationTexts = locationTexts;
        this.breakLine = breakLine;
        this.gap = gap;
        this.gap2 = gap2;
        this.languageIcon = languageIcon;
        this.languageHeight = languageHeight;
        this.languageTexts = languageTexts;
    }

    @Override
    public final Object invoke(Object obj) {
        return handle(obj);
    }

    public final Object handle(Object obj) {
        Placeable.PlacementScope layout = (Placeable.PlacementScope) obj;
        final Placeable locationIcon = this.locationIcon;
        Intrinsics.checkNotNullParameter(locationIcon, "$locationIcon");

        final ObjectRef locationTexts = this.locationTexts;
        Intrinsics.checkNotNullParameter(locationTexts, "$locationTexts");

        final BooleanRef breakLine = this.breakLine;
        Intrinsics.checkNotNullParameter(breakLine, "$breakLine");

        final Placeable languageIcon = this.languageIcon;
        Intrinsics.checkNotNullParameter(languageIcon, "$languageIcon");

        final ObjectRef languageTexts = this.languageTexts;
        Intrinsics.checkNotNullParameter(languageTexts, "$languageTexts");

        Intrinsics.checkNotNullParameter(layout, "$this$layout");

        final int locationHeight = this.locationHeight;
        // Centers the icon in the row: locationHeight 48 and icon height 24 give y = 12; integer
        // division rounds an odd remainder down.
        final int first = (locationHeight - locationIcon.getHeight()) / 2;
        int languageX = 0;
        layout.placeRelative(locationIcon, 0, first, 0f);
        // Texts start after the icon plus padding and sit edge to edge with no space between them.
        int textX = locationIcon.getWidth() + padding;

        for (Placeable placeable : (Iterable<Placeable>) locationTexts.element) {
            layout.placeRelative(placeable, textX, (locationHeight - placeable.getHeight()) / 2, 0f);
            textX += placeable.getWidth();
        }
        // locationEnd adds trailing padding after the last text and matters only when the language
        // group shares the row.
        int locationEnd = textX + padding;
        int languageY;
        // On a line break the language group starts below the location group, else beside it
        if (breakLine.element) {
            // languageX stays 0 here, so the second row starts at the left edge.
            languageY = locationHeight + gap;
        } else {
            // Example: icon 24, padding 8, texts 40 and 30, gap2 16 give locationEnd 24 + 8 + 70 +
            // 8 = 110 and languageX 126.
            languageX = locationEnd + gap2;
            languageY = 0;
        }
        int languageHeight = this.languageHeight;
        // languageY offsets the icon and every text alike, so the whole language group moves as
        // one.
        layout.placeRelative(languageIcon, languageX, (languageHeight - languageIcon.getHeight()) / 2 + languageY, 0f);
        // Language texts also start after their icon and padding, shifted by languageX when on the
        // same row.
        int languageTextX = languageIcon.getWidth() + padding + languageX;
        for (Placeable placeable : (Iterable<Placeable>) languageTexts.element) {
            layout.placeRelative(placeable, languageTextX, (languageHeight - placeable.getHeight()) / 2 + languageY, 0f);
            languageTextX += placeable.getWidth();
        }
        return Unit.INSTANCE;
    }
}
