/*
 * Holds static helpers that share no state. One helper builds a class reflectively through its
 * no-argument constructor, and another wires an h to a block. A third returns a copy of a Compose
 * TextStyle in which every unset paragraph and span attribute gets a concrete default, with the
 * text direction resolved against the layout direction. toJsonValue and mapToJsonObject call each
 * other to turn nested maps, collections and arrays into org.json values. toTimeSlot copies a Meal
 * into a MealEntity and cuts its upper time to whole minutes.
 */
package app.professional.notification;

import F2.B_2;

import app.database.DateTimeUtils;
import app.data.entity.MealEntity;
import app.meal.Meal;

import K0.A_2;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import K0.r_2;
import K0.s_2;
import K0.w_2;

import P0.FontStyle;
import P0.FontWeight;
import P0.k_2;
import P0.v_2;

import R0.e_2;
import R0.g_2;

import V0.d_2;
import V0.i_2;
import V0.j_2;
import V0.m_2;
import V0.o_2;

import W0.n_2;

import androidx.lifecycle.o0_2;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function2;

import app.adapters.g0_2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import ui.draw.DrawStyle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import si.h;

/**
 * Pieces that R8 had merged into AppUtils, moved here unchanged: the view-model factory, the flow
 * builder, the Compose text-style defaults, the JSON writers and the meal time-slot mapping, which name
 * library classes under scrambled names (androidx.lifecycle.o0_2, si.h, F2.B_2, K0/P0/R0/V0/W0, ki.b_2,
 * Ii.l_2) and DateTimeUtils members that the built DateTimeUtils lacks (f, D). Not in the build.
 */
final class AppUtilsMergedCopies {
    /**
     * The three inner catches turn a missing constructor, an abstract class or an inaccessible
     * constructor into a RuntimeException naming the class. Any other throwable leaves through the
     * outer catch.
     */
    public static o0_2 createViewModel(Class modelClass) {
        try {
            try {
                return (o0_2) modelClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (NoSuchMethodException exception) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, exception);
            } catch (InstantiationException exception) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, exception);
            } catch (IllegalAccessException exception) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, exception);
            }
        } catch (Throwable throwable) {
            // The outer catch also receives the RuntimeExceptions built just above and rethrows
            // them unchanged. A checked InvocationTargetException from the constructor escapes
            // here without being declared.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * A null block fails the Intrinsics check at once. Otherwise the new object is passed twice to
     * B_2.e with the block, and the result is stored in its p field before the object is returned.
     */
    public static h newFlow(Function2 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        h iterator = new h();
        iterator.p = B_2.e(iterator, iterator, block);
        return iterator;
    }

    /**
     * The platform style is carried over untouched. The layout direction is read only when the
     * text direction holds 3 or Integer.MIN_VALUE, and a layout ordinal other than 0 or 1 throws
     * NoWhenBranchMatchedException.
     */
    public static final TextStyle toPlatformTextStyle(TextStyle style, n_2 layoutDirection) {
        long background;

        int defaultParagraphMarker = s_2.b;
        r_2 paragraph = style.b;
        // An alignment equal to Integer.MIN_VALUE becomes 5, and every other alignment is kept.
        int textAlign = V0.h.a(paragraph.a, Integer.MIN_VALUE) ? 5 : paragraph.a;
        int textDirection = paragraph.b;
        // With direction 3, ordinal 0 gives 4 and ordinal 1 gives 5. With Integer.MIN_VALUE,
        // ordinal 0 gives 1 and ordinal 1 gives 2. For example, direction 3 under ordinal 1
        // resolves to 5.
        if (j_2.a(textDirection, 3)) {
            int ordinal = layoutDirection.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                textDirection = 5;
            } else {
                textDirection = 4;
            }
        } else if (j_2.a(textDirection, Integer.MIN_VALUE)) {
            int unspecifiedOrdinal = layoutDirection.ordinal();
            if (unspecifiedOrdinal != 0) {
                if (unspecifiedOrdinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                textDirection = 2;
            } else {
                textDirection = 1;
            }
        }

        long lineHeight = paragraph.c;
        // Line height, font size and letter spacing each go through DateTimeUtils.o, and a true
        // result swaps in the matching default from s_2 or K0.B_2.
        if (DateTimeUtils.o(lineHeight)) {
            lineHeight = s_2.a;
        }
        o_2 textIndent = paragraph.d;
        if (textIndent == null) {
            textIndent = o_2.c;
        }
        int lineBreak = paragraph.g;
        // A line break of 0 and a hyphens value of Integer.MIN_VALUE are replaced by defaults.
        // Every other value passes through.
        if (lineBreak == 0) {
            lineBreak = V0.e_2.b;
        }
        int hyphens = paragraph.h_2;
        if (d_2.a(hyphens, Integer.MIN_VALUE)) {
            hyphens = 1;
        }
        V0.p_2 textMotion = paragraph.i;
        if (textMotion == null) {
            textMotion = V0.p_2.c;
        }
        r_2 resolvedParagraph = new r_2(textAlign, textDirection, lineHeight, textIndent, paragraph.e, paragraph.f, lineBreak, hyphens, textMotion);
        Object defaultStyle = TextStyle.d;
        SpanStyle span = style.a;
        m_2 defaultForeground = K0.B_2.d;
        // The foreground is never null-checked here: it always comes from calling b on the span's
        // current value with A_2.n.
        m_2 foreground = span.a.b(A_2.n);
        long fontSize = span.b;
        if (DateTimeUtils.o(fontSize)) {
            fontSize = K0.B_2.a;
        }
        FontWeight fontWeight = span.c;
        if (fontWeight == null) {
            fontWeight = FontWeight.q;
        }
        FontStyle fontStyle = span.d;
        // Font style, font synthesis and baseline shift are rebuilt as new wrappers. When the span
        // has none, they fall back to 0, 1 and 0.0f respectively.
        FontStyle resolvedFontStyle = new FontStyle(fontStyle != null ? fontStyle.a : 0);
        v_2 fontSynthesis = span.e;
        v_2 resolvedFontSynthesis = new v_2(fontSynthesis != null ? fontSynthesis.a : 1);
        k_2 fontFamily = span.f;
        if (fontFamily == null) {
            fontFamily = k_2.m;
        }
        String fontFeatureSettings = span.g;
        if (fontFeatureSettings == null) {
            fontFeatureSettings = "";
        }
        long letterSpacing = span.h;
        if (DateTimeUtils.o(letterSpacing)) {
            letterSpacing = K0.B_2.b;
        }
        V0.a_2 baselineShift = span.i;
        V0.a_2 resolvedBaselineShift = new V0.a_2(baselineShift != null ? baselineShift.a : 0.0f);
        V0.n_2 geometricTransform = span.j;
        if (geometricTransform == null) {
            geometricTransform = V0.n_2.c;
        }
        e_2 localeList = span.k;
        if (localeList == null) {
            e_2 localeListDefault = e_2.o;
            localeList = g_2.a.a();
        }
        long backgroundValue = span.l;
        // Only a background exactly equal to 16 is replaced by K0.B_2.c. Any other value,
        // including 0, is kept.
        if (backgroundValue == 16) {
            background = K0.B_2.c;
        } else {
            background = backgroundValue;
        }
        i_2 textDecoration = span.m;
        if (textDecoration == null) {
            textDecoration = i_2.b;
        }
        g0_2 shadow = span.n;
        if (shadow == null) {
            shadow = g0_2.d;
        }
        DrawStyle drawStyle = span.p;
        if (drawStyle == null) {
            drawStyle = m0.k_2.a;
        }
        // span.o is passed through unchanged with no default applied.
        SpanStyle resolvedSpan = new SpanStyle(foreground, fontSize, fontWeight, resolvedFontStyle, resolvedFontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, resolvedBaselineShift, geometricTransform, localeList, background, textDecoration, shadow, span.o, drawStyle);
        w_2 platformStyle = style.c;
        return new TextStyle(resolvedSpan, resolvedParagraph, platformStyle);
    }

    /**
     * Maps become a JSONObject, and collections and Object arrays become a JSONArray whose
     * elements are converted recursively. Anything else, null included, is returned as it is. For
     * example, a list of 1 and a map {"a": [2]} becomes the array [1, {"a": [2]}].
     */
    public static final Object toJsonValue(Object value) throws JSONException {
        Object result;

        JSONArray array;
        boolean isMap = value instanceof Map;
        if (isMap) {
            result = mapToJsonObject((Map) value);
        } else {

            boolean isCollection = value instanceof Collection;

            if (isCollection) {
                Collection collection = (Collection) value;

                JSONArray missingArray;

                if (collection == null) {
                    missingArray = null;

                    result = missingArray;

                    return result;
                }
                array = new JSONArray();
                Iterator elements = collection.iterator();
                while (elements.hasNext()) {
                    array.put(toJsonValue(elements.next()));
                }
            } else if (!(value instanceof Object[])) {
                // Strings, numbers, booleans, null and values that are already JSON all leave
                // through this branch untouched.
                return value;
            } else {
                Object[] values = (Object[]) value;
                if (values == null) {
                    array = null;
                } else {
                    array = new JSONArray();
                    ki.b_2 valueIterator = Ii.l_2.p(values);
                    while (valueIterator.hasNext()) {
                        array.put(toJsonValue(valueIterator.next()));
                    }
                }
            }
            result = array;

        }
        return result;
    }

    /**
     * Entries are written in the map's iteration order, with each value converted by toJsonValue.
     * JSONObject.put drops the key when the converted value is null, and it throws JSONException
     * for a NaN or infinite number.
     */
    public static final JSONObject mapToJsonObject(Map map) throws JSONException {

        JSONObject object;

        JSONObject result;

        if (map == null) {
            result = null;
        } else {
            object = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {

                String entryKey;

                String keyString;
                Object entryName = entry.getKey();
                boolean isString = entryName instanceof String;

                if (isString) {
                    keyString = (String) entryName;
                } else {
                    keyString = null;
                }
                entryKey = keyString;
                // Entries whose key is not a string are skipped
                if (entryKey != null) {
                    object.put(entryKey, toJsonValue(entry.getValue()));
                }
            }

            result = object;

        }
        return result;

    }

    /**
     * toTimeSlot reads the meal's id with longValue, so a null id throws NullPointerException. The
     * Intrinsics checks also throw, naming the getter, when the lower or upper time is null.
     */
    public static final MealEntity toTimeSlot(Meal meal) {
        long id = meal.id.longValue();
        long mealPlanVersionId = meal.mealPlanVersionId;
        int mealType = meal.mealType;
        LocalTime lowerTime = meal.getTime();
        Intrinsics.checkNotNullExpressionValue(lowerTime, "getLowerTimeAsLocalTime(...)");
        Date upperTime = meal.upperTime;
        Intrinsics.checkNotNullExpressionValue(upperTime, "getUpperTime(...)");
        // The upper time is converted through DateTimeUtils.D and then f before its time of day is
        // taken. The created and updated dates go through D alone.
        LocalDateTime upperDateTime = DateTimeUtils.f(DateTimeUtils.D(upperTime));
        LocalTime localTime = upperDateTime.toLocalTime();

        // The upper time is cut to whole minutes so that seconds and nanoseconds are dropped, for
        // example 12:30:45.500 becomes 12:30. The lower time is stored as getTime returns it.
        LocalTime truncatedUpperTime = localTime.truncatedTo(ChronoUnit.MINUTES);

        Intrinsics.checkNotNullExpressionValue(truncatedUpperTime, "truncatedTo(...)");

        MealEntity mealEntity = new MealEntity(id, mealPlanVersionId, mealType, lowerTime, truncatedUpperTime, meal.energyKcal, meal.protein, meal.carbohydrate, meal.fat, meal.customName, meal.displayName, meal.notes, DateTimeUtils.D(meal.createdAt), DateTimeUtils.D(meal.updatedAt));

        return mealEntity;
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type never produces a value; it only lets callers write throw
        // sneakyThrow(...) so the compiler accepts the branch.
        throw (T) thrown;
    }
}
