/*
 * Draws one circle on a Compose canvas. Its horizontal position follows a state value, and its
 * vertical position is the middle of the canvas. The long, float and state captured at
 * construction are read again on every draw.
 */
package app.multichoice;

import runtime.ComposeState;
import coroutines.AwaitAllKt;
import geometry.Size;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ui.draw.DrawHelper;
import ui.draw.DrawScope;

public final /* synthetic */ class CanvasDrawLambda implements Function1 {
    public final /* synthetic */ long f$0;
    public final /* synthetic */ float f$1;
    public final /* synthetic */ ComposeState f$2;

    public /* synthetic */ CanvasDrawLambda(long j, float f, ComposeState composeState) {
        this.f$0 = j;
        this.f$1 = f;
        this.f$2 = composeState;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        ComposeState animatePosition = this.f$2;
        // A null state or draw scope throws NullPointerException naming that parameter before
        // anything is drawn.
        Intrinsics.checkNotNullParameter(animatePosition, "$animatePosition");
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        // f$1 is converted with the scope's density, so the same value gives more pixels on a
        // denser screen.
        float pixelSize = drawScope.toPx(this.f$1);
        // The x coordinate is read from the state on each draw. For a canvas 80 pixels high, the y
        // coordinate is 40.
        long center = AwaitAllKt.packOffset(((Number) animatePosition.getValue()).floatValue(), Size.getHeight(drawScope.getSize()) / 2);
        DrawHelper.drawCircle(drawScope, this.f$0, pixelSize, center, 120);
        return Unit.INSTANCE;
    }
}
