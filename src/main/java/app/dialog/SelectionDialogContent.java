/*
 * Restarts showSelectionDialog with every argument captured from the first call, so Compose can
 * rerun the dialog when its scope is invalidated. invoke casts p0 to the Composer and null-checks
 * each reference argument. It then sets the force bit on changed and runs the dialog, passing
 * defaults as captured.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionDialogContent implements Function2 {
    public final Function0 onDismissRequest;
    public final Modifier modifier;
    public final String title;
    public final boolean showDialog;
    public final List items;
    public final Function1 isSelected;
    public final Function1 onItemSelected;
    public final Function3 itemText;
    public final int changed;
    public final int defaults;

    /**
     * The parameters mirror showSelectionDialog's list apart from the Composer, so invoke can
     * replay the same values in the same order.
     */
    public SelectionDialogContent(Function0 onDismissRequest, Modifier modifier, String title, boolean showDialog, List items,
            Function1 isSelected, Function1 onItemSelected, Function3 itemText, int changed, int defaults) {
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.title = title;
        this.showDialog = showDialog;
        this.items = items;
        this.isSelected = isSelected;
        this.onItemSelected = onItemSelected;
        this.itemText = itemText;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final Composer composer = (Composer) p0;
        final Function0 onDismissRequest = this.onDismissRequest;
        // The six object arguments are checked in parameter order. modifier is not checked, and
        // showDialog, changed and defaults are primitives.
        Intrinsics.checkNotNullParameter(onDismissRequest, "$onDismissRequest");
        final String title = this.title;
        Intrinsics.checkNotNullParameter(title, "$title");
        final List items = this.items;
        Intrinsics.checkNotNullParameter(items, "$items");
        final Function1 isSelected = this.isSelected;
        Intrinsics.checkNotNullParameter(isSelected, "$isSelected");
        final Function1 onItemSelected = this.onItemSelected;
        Intrinsics.checkNotNullParameter(onItemSelected, "$onItemSelected");
        final Function3 itemText = this.itemText;
        Intrinsics.checkNotNullParameter(itemText, "$itemText");
        // Example: a captured changed of 8 becomes 9 before updateChangedFlags. defaults goes
        // through untouched because it only says which parameters the first call left out.
        final int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ListSelectionDialogKt.showSelectionDialog(onDismissRequest, modifier, title, showDialog, items, isSelected, onItemSelected,
                itemText, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
