/*
 * Chooses between a long and a short version string inside a subcomposing layout. The long text is
 * measured first. Only when it is wider than the maximum width is the short one subcomposed and
 * measured instead. The kept placeable goes into an ObjectRef handed to a LayoutBlock, and the
 * layout is sized from it.
 */
package app.ui.content;

import measure.AwaitAllKt;
import unit.Constraints;
import app.collections.Alignments;
import composable.ComposableLambda;
import composable.ComposableLambdaFactory;
import app.collections.CollectionsKt2;
import app.richtext.LayoutBlock;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import jvm.ObjectRef;
import androidx.compose.ui.layout.Placeable;
import layout.SubcomposeMeasureScope;

public final class VersionMeasure implements Function2 {
    public final Function3 textEntryContent;
    public final String longVersion;
    public final String shortVersion;

    public VersionMeasure(Function3 textEntryContent, String longVersion, String shortVersion) {
        this.textEntryContent = textEntryContent;
        this.longVersion = longVersion;
        this.shortVersion = shortVersion;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final SubcomposeMeasureScope this_SubcomposeLayout = (SubcomposeMeasureScope) obj;
        final Constraints constraints = (Constraints) obj2;
        Function3 textEntryContent = this.textEntryContent;
        Intrinsics.checkNotNullParameter(textEntryContent, "$textEntryContent");
        String longVersion = this.longVersion;
        Intrinsics.checkNotNullParameter(longVersion, "$longVersion");
        String shortVersion = this.shortVersion;
        Intrinsics.checkNotNullParameter(shortVersion, "$shortVersion");
        Intrinsics.checkNotNullParameter(this_SubcomposeLayout, "$this$SubcomposeLayout");
        ObjectRef result = new ObjectRef();
        TextEntryContents.TextEntryContentWrapper longContent = new TextEntryContents.TextEntryContentWrapper(textEntryContent, longVersion);
        Object obj3 = ComposableLambdaFactory.instance;
        // Measured with constraints from AwaitAllKt.constraints(0, 0, 15) rather than the incoming
        // ones; the check below compares the result against the incoming maximum width.
        Placeable longPlaceable = CollectionsKt2.first(this_SubcomposeLayout.subcompose("longVersion", new ComposableLambda(1138917409, longContent, true))).measure(AwaitAllKt.constraints(0, 0, 15));
        // Stored first so the long version is kept whenever it fits, including a width exactly
        // equal to the maximum.
        result.element = longPlaceable;
        // Fall back to the short version when the long one is wider than allowed
        if (longPlaceable.getWidth() > Constraints.getMaxWidth(constraints.value)) {
            // Example: maximum width 200 and a long text 260 wide leads here; a 120-wide short
            // text is then kept even if it also overflowed, since it is not checked again.
            TextEntryContents.TextEntryContent shortContent = new TextEntryContents.TextEntryContent(textEntryContent, shortVersion);
            result.element = CollectionsKt2.first(this_SubcomposeLayout.subcompose("shortVersion", new ComposableLambda(1631344453, shortContent, true))).measure(AwaitAllKt.constraints(0, 0, 15));
        }
        // The layout takes the width of the chosen placeable, but no less than the minimum incoming
        // width. Its height comes from whichever version was kept.
        int minWidth = Math.max(Constraints.getMinWidth(constraints.value), ((Placeable) result.element).getWidth());
        int height = ((Placeable) result.element).getHeight();

        // Separate keys, longVersion and shortVersion, keep the two subcompositions apart; the
        // holder rather than the placeable is passed on with the value 1.
        return this_SubcomposeLayout.layout(minWidth, height, Alignments.TOP_START, new LayoutBlock(1, result));
    }
}
