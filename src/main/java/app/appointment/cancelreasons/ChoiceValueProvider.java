/*
 * Acts as a no-argument function whose result depends on the index fixed at construction. Each
 * invoke() runs a switch that builds one default value: a list of three cancel-reason types, a
 * zero float, a boolean mutable state, a web view state, a shape set with all-zero corners, a map
 * from account tier to label, or a 180-day span in milliseconds. Several indices yield only Unit.
 * The index is final, so one instance always produces the same kind of value.
 */
package app.appointment.cancelreasons;

import snapshot.StateFactory;

import arrays.CollectionBuilders;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import app.firebase.domain.SubscribeFirebaseTopicsUseCase;

import app.state.FunctionalStateConverter;

import app.theme.AppTheme;
import app.theme.typography.AppShapes;

import app.webview.WebViewState;
import app.webview.WebViewStateSaverKt;

import co.torravel.mivemex.patient.domain.AccountTier;

import kotlin.jvm.functions.Function0;

import sydafen.mediator.SydaFenResultMediator;

import rating.Rating.RatingValue;

import shape.corner.ColorSet;
import shape.corner.CornerShapesKt;
import shape.corner.CornerSize;
import shape.corner.CornerSizes;

import base.KeyedPair;
import base.LabelKeys;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import immutable.EmptyList;

import cancellation.CancellationReason.CancelReasonType;

import java.util.concurrent.TimeUnit;

public final class ChoiceValueProvider implements Function0 {

    /**
     * Selects the switch branch in provide(). Values 0 to 14 have their own cases; anything else,
     * negatives included, falls to the default branch.
     */
    public final int index;

    public ChoiceValueProvider(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return provide();
    }

    public final Object provide() {
        float f = 0.0f;
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        // Indices 1, 2, 5, 6, 11, 12 and 14 return only Unit, so callers of those get no usable
        // value.
        switch (index) {
            case 0:
                // Only three of the reason types are listed here, in this order: bad experience,
                // second opinion, no results.
                return CollectionBuilders.of(new CancelReasonType[]{CancelReasonType.BAD_EXPERIENCE, CancelReasonType.SECOND_OPINION, CancelReasonType.NO_RESULTS});
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Float.valueOf(f);
            case 4:
                // The structural-equality policy compares values with equals(), so writing an
                // equal Boolean again is not treated as a change.
                return StateFactory.mutableStateOf(Boolean.TRUE, policy);
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                // Read only so that the owning class is initialized
                FunctionalStateConverter saver = WebViewStateSaverKt.stateSaver;
                return new WebViewState(RatingValue.INSTANCE);
            case 8:
                // Read only so that the owning class is initialized
                CompositionLocal themeLocal = AppTheme.localTheme;
                CornerSize zero = CornerSizes.Zero;
                ColorSet circle = CornerShapesKt.Circle;
                // Seven ColorSet arguments, each built from the same zero corner size on all four
                // corners; the Circle value read above is not passed in.
                return new AppShapes(new ColorSet(zero, zero, zero, zero), new ColorSet(zero, zero, zero, zero), new ColorSet(zero, zero, zero, zero), new ColorSet(zero, zero, zero, zero), new ColorSet(zero, zero, zero, zero), new ColorSet(zero, zero, zero, zero), new ColorSet(zero, zero, zero, zero));
            case 9:
                return EmptyList.INSTANCE;
            case 10:
                // Read only so that the owning class is initialized
                LabelKeys topicsLazy = SubscribeFirebaseTopicsUseCase.lazyValue;
                // Five tiers map to label strings. A tier not listed here gets no entry, so a
                // lookup for it finds nothing.
                return MapsKt.mapOf(new KeyedPair(AccountTier.FREEMIUM, "freemium"), new KeyedPair(AccountTier.TRIAL_PRE, "trial-pre-appointment"), new KeyedPair(AccountTier.TRIAL_POST, "trial-post-appointment"), new KeyedPair(AccountTier.SUBSCRIBED, "subscription-active"), new KeyedPair(AccountTier.FREEMIUM_POST_TRIAL_OR_SUB, "subscription-freemium"));
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                // Read only so that the owning class is initialized
                LabelKeys mediatorLazy = SydaFenResultMediator.lazyValue;
                // 180 days converted to milliseconds: 180 × 24 × 3600 × 1000 = 15,552,000,000,
                // which is beyond the int range and is boxed as a Long.
                return Long.valueOf(TimeUnit.MILLISECONDS.convert(180, TimeUnit.DAYS));
            case 14:
                return Unit.INSTANCE;
            default:
                // Reached by any index outside 0 to 14. It returns a state starting at false,
                // where index 4 starts at true.
                return StateFactory.mutableStateOf(Boolean.FALSE, policy);
        }
    }
}
