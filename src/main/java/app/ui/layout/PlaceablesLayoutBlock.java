/*
 * Walks a captured list of placeables in list order, handing each to PlacementScope.f at a running
 * x offset with y fixed at 0.
 */
package app.ui.layout;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import z0.Placeable;

public final class PlaceablesLayoutBlock implements Function1 {
    public final List placeables;
    public final int spacing;

    public PlaceablesLayoutBlock(int spacing, ArrayList placeables) {
        this.placeables = placeables;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object placementScope) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) placementScope;
        List placeables = this.placeables;
        Intrinsics.checkNotNullParameter(placeables, "$placeables");
        Intrinsics.checkNotNullParameter(scope, "$this$layout");
        Iterator it = placeables.iterator();
        int x = 0;
        while (it.hasNext()) {
            Placeable placeable = (Placeable) it.next();
            Placeable.PlacementScope.f(scope, placeable, x, 0);
            // The next offset is the previous x plus the placeable's m plus spacing. Example: with
            // spacing 8 and m values 100 then 50, the offsets are 0, 108 and 166.
            x = this.spacing + placeable.m + x;
        }
        return Unit.INSTANCE;
    }
}
