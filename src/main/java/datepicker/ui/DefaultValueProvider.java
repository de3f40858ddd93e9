/*
 * Produces a default value chosen by variant each time it is invoked. Variants 0, 7, 10 and 11
 * build a new mutable Boolean state on every call, so separate calls never share one state. Other
 * variants return Unit, a color scheme with a single color, a coroutine object, a gender-to-name
 * map, or a date-time default. The result is typed Object, so callers cast it to what their
 * variant yields.
 */
package datepicker.ui;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import app.adapters.ColorValues;
import kotlin.collections.MapsKt;
import app.database.DateTimeUtils;
import app.firebase.domain.SubscribeFirebaseTopicsUseCase;
import app.theme.AppTheme;
import app.theme.typography.ColorScheme;

import co.torravel.mivemex.enums.Gender;

import coroutines.CoroutineDefault;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared provider of default values; variant selects which one is produced.
public final class DefaultValueProvider implements Function0 {
    public final int variant;

    public DefaultValueProvider(int variant) {
        this.variant = variant;
    }

    /**
     * Every color slot of the scheme receives the same value, read once from
     * ColorValues.defaultColor into g.
     */
    private static ColorScheme defaultColorScheme() {
        CompositionLocal compositionLocal = AppTheme.themeLocal;
        long g;
        return new ColorScheme(g = ColorValues.defaultColor, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g,
                g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g,
                g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g,
                g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g, g,
                g);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        // One equality policy is fetched before the switch and shared by all the Boolean states
        // built below.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        switch (i) {
            case 0:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
            case 1:
                return Unit.INSTANCE;
            case 2:
                return defaultColorScheme();
            case 3:
                return CoroutineDefault.INSTANCE;
            case 4:
                Lazy genderNames = SubscribeFirebaseTopicsUseCase.genderNames;
                // Builds a new map on each call with lowercase names for MALE, FEMALE and OTHER.
                // Looking up any other key returns null.
                return MapsKt.mapOf(new Pair<>(Gender.MALE, "male"), new Pair<>(Gender.FEMALE, "female"), new Pair<>(Gender.OTHER, "other"));
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                // Variant 10 is the only Boolean state that starts as true.
                return SnapshotStateKt.mutableStateOf(Boolean.TRUE, policy);
            case 11:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
            default:
                // Reached for variant 12 and for any value outside 0–11, negative ones included.
                return DateTimeUtils.defaultValue(-1);
        }
    }
}
