/*
 * Serves two unrelated callbacks over one captured list, picked by classId. With 0 it places every
 * Placeable in the list; with any other value it appends the Long argument to the list, which must
 * therefore be mutable.
 */
package app.dialog;

import androidx.compose.ui.layout.Placeable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceablesLambda implements Function1 {
    public final int classId;
    public final List list;

    public PlaceablesLambda(int classId, List list) {
        this.classId = classId;
        this.list = list;
    }

    @Override
    public final Object invoke(Object p0) {
        final int classId = this.classId;
        final List list = this.list;
        switch (classId) {
            default: {
                final Long value = (Long) p0;
                list.add(value);
                return Unit.INSTANCE;
            }
            case 0: {
                final Placeable.PlacementScope scope = (Placeable.PlacementScope) p0;
                Intrinsics.checkNotNullParameter(list, "$placeables");
                Intrinsics.checkNotNullParameter(scope, "$this$layout");
                final int size = list.size();
                // Each placeable goes at offset (0, 0) with zIndex 0, so all of them stack at the
                // layout's origin. With equal zIndex, the one placed later, later in the list, is
                // drawn on top.
                for (int i = 0; i < size; ++i) {
                    scope.place((Placeable) list.get(i), 0, 0, 0f);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
