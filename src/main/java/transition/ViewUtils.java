/*
 * Static helpers for argument checks, Compose string lookup, span detection, coroutine
 * interception, 4x4 matrix inversion, navigation arguments and ISO-8601 offset date-times. The
 * instance methods supply the WorkManager clock and reach hidden View members by reflection. Those
 * reflective lookups run lazily on first use and are cached in static fields, so every instance
 * shares one result per process.
 */
package transition;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

public class ViewUtils implements androidx.work.Clock {

    /**
     * Stays null when the lookup failed. setFrameLookupDone keeps a failed lookup from being
     * retried.
     */
    public static Method setFrameMethod;
    public static boolean setFrameLookupDone;

    /**
     * Same caching scheme as setFrameMethod, for the mViewFlags field.
     */
    public static Field mViewFlagsField;
    public static boolean mViewFlagsLookupDone;


    /**
     * Each check throws on failure and returns normally otherwise. checkNonNegative accepts zero,
     * and its exception carries no message.
     */
    public static void checkArgument(boolean z, String str) {
        if (!z) {
            throw new IllegalArgumentException(str);
        }
    }

    public static void checkNonNegative(int i) {
        if (i < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }




    /**
     * Reading the configuration local makes this call depend on configuration changes, so the
     * string is fetched again after, for example, a locale change, even though the value itself is
     * unused.
     */
    public static final String getStringResource(int i, androidx.compose.runtime.Composer composer) {
        composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        return ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources().getString(i);
    }

    public static final boolean hasSpanOfType(android.text.Spanned spanned, Class cls) {
        // nextSpanTransition returns the limit when no span of cls starts or ends after -1.
        // Starting at -1 lets a span at offset 0 count. For example, length 10 with no span gives
        // 10 and false, while a span beginning at 0 gives 0 and true.
        return spanned.nextSpanTransition(-1, spanned.length(), cls) != spanned.length();
    }

    public static kotlin.coroutines.Continuation intercepted(kotlin.coroutines.Continuation continuation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "<this>");
        kotlin.coroutines.Continuation<Object> intercepted;
        kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl = continuation instanceof kotlin.coroutines.jvm.internal.ContinuationImpl ? (kotlin.coroutines.jvm.internal.ContinuationImpl) continuation : null;
        // Only kotlin.coroutines.jvm.internal.ContinuationImpl continuations are intercepted. Any other continuation, or a null result,
        // returns the continuation unchanged.
        return (continuationImpl == null || (intercepted = continuationImpl.intercepted()) == null) ? continuation : intercepted;
    }

    // Inverts a row-major 4x4 matrix via its 2x2 sub-determinants; returns false if it is singular.
    public static final boolean invertMatrix(float[] src, float[] dst) {
        float m00 = src[0], m01 = src[1], m02 = src[2], m03 = src[3];
        float m10 = src[4], m11 = src[5], m12 = src[6], m13 = src[7];
        float m20 = src[8], m21 = src[9], m22 = src[10], m23 = src[11];
        float m30 = src[12], m31 = src[13], m32 = src[14], m33 = src[15];

        // Each A term is a 2x2 minor from rows 0-1 (suffix 01) or rows 2-3 (suffix 23), using the
        // columns named by its first two digits. For example, A0223 takes columns 0 and 2 of rows
        // 2 and 3.
        float A0101 = m00 * m11 - m01 * m10;
        float A0201 = m00 * m12 - m02 * m10;
        float A0301 = m00 * m13 - m03 * m10;
        float A1201 = m01 * m12 - m02 * m11;
        float A1301 = m01 * m13 - m03 * m11;
        float A2301 = m02 * m13 - m03 * m12;
        float A0123 = m20 * m31 - m21 * m30;
        float A0223 = m20 * m32 - m22 * m30;
        float A0323 = m20 * m33 - m23 * m30;
        float A1223 = m21 * m32 - m22 * m31;
        float A1323 = m21 * m33 - m23 * m31;
        float A2323 = m22 * m33 - m23 * m32;

        // Laplace expansion over the two row pairs, summing signed products of complementary
        // minors. For the identity, A0101 = A2323 = 1 and the other terms are 0, so det = 1.
        float det = A2301 * A0123 + (A1201 * A0323 + (A0301 * A1223 + (A0101 * A2323 - A0201 * A1323)) - A1301 * A0223);

        // Only an exact zero is rejected, so a nearly singular matrix still yields very large
        // entries. On false, dst is left unwritten.
        if (det == 0.0f) {
            return false;
        }

        // Every src entry is already in a local, so dst may be the same array as src. Each entry
        // below is a cofactor times 1/det; for the identity, dst[0] = 1*1 - 0 = 1.
        float invDet = 1.0f / det;

        dst[0]  = (m13 * A1223 + (m11 * A2323 - m12 * A1323)) * invDet;
        dst[1]  = (m02 * A1323 + -m01 * A2323 - m03 * A1223) * invDet;
        dst[2]  = (m33 * A1201 + (m31 * A2301 - m32 * A1301)) * invDet;
        dst[3]  = (m22 * A1301 + -m21 * A2301 - m23 * A1201) * invDet;

        float negM10 = -m10;
        dst[4]  = (m12 * A0323 + negM10 * A2323 - m13 * A0223) * invDet;
        dst[5]  = (m03 * A0223 + (A2323 * m00 - m02 * A0323)) * invDet;
        float negM30 = -m30;
        dst[6]  = (m32 * A0301 + negM30 * A2301 - m33 * A0201) * invDet;
        dst[7]  = (m23 * A0201 + (A2301 * m20 - m22 * A0301)) * invDet;

        dst[8]  = (m13 * A0123 + (m10 * A1323 - m11 * A0323)) * invDet;
        dst[9]  = (A0323 * m01 + -m00 * A1323 - m03 * A0123) * invDet;
        dst[10] = (m33 * A0101 + (m30 * A1301 - m31 * A0301)) * invDet;
        dst[11] = (A0301 * m21 + -m20 * A1301 - m23 * A0101) * invDet;

        dst[12] = (m11 * A0223 + negM10 * A1223 - m12 * A0123) * invDet;
        dst[13] = (m02 * A0123 + (m00 * A1223 - m01 * A0223)) * invDet;
        dst[14] = (m31 * A0201 + negM30 * A1201 - m32 * A0101) * invDet;
        dst[15] = (m22 * A0101 + (m20 * A1201 - m21 * A0201)) * invDet;

        return true;
    }




    /**
     * The caller's function configures a fresh builder before it is built and paired with the name
     * str.
     */
    public static final androidx.navigation.NamedNavArgument buildNavRoute(String str, kotlin.jvm.functions.Function1 function1) {
        androidx.navigation.NavArgumentBuilder navBuilder = new androidx.navigation.NavArgumentBuilder();
        function1.invoke(navBuilder);
        return new androidx.navigation.NamedNavArgument(str, navBuilder.build());
    }

    public static final OffsetDateTime parseOffsetDateTime(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "text");
        // The text must carry an explicit offset such as Z or +02:00. Without one, parse throws
        // DateTimeParseException.
        OffsetDateTime parse = OffsetDateTime.parse(str, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
        return parse;
    }


    public static final Date toDate(OffsetDateTime offsetDateTime) {
        // Only the instant survives: the offset is dropped, and precision below a millisecond is
        // truncated.
        Date from = Date.from(offsetDateTime.toInstant());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        return from;
    }

    public static final String formatOffsetDateTime(OffsetDateTime offsetDateTime) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offsetDateTime, "<this>");
        // The value keeps its own offset in the output rather than being shifted to UTC.
        String format = offsetDateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public static final LocalDateTime toLocalDateTime2(OffsetDateTime offsetDateTime) {
        // Same instant seen in the device's default zone, with the zone then dropped. For example,
        // 12:00+00:00 in a +02:00 zone gives 14:00.
        LocalDateTime localDateTime = offsetDateTime.atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(localDateTime, "toLocalDateTime(...)");
        return localDateTime;
    }




    @Override
    public long currentTimeMillis() {
        // Wall-clock time, which can jump when the system clock is changed.
        return System.currentTimeMillis();
    }



    public void setFrameReflective(View view, int left, int top, int right, int bottom) {
        // The lookup runs at most once per process. The flag is set even when setFrame is missing,
        // so later calls skip both the lookup and the frame change.
        if (!setFrameLookupDone) {
            try {
                Method m = View.class.getDeclaredMethod("setFrame", Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
                setFrameMethod = m;
                m.setAccessible(true);
            } catch (NoSuchMethodException e) {
            }
            setFrameLookupDone = true;
        }
        if (setFrameMethod != null) {
            try {
                // An access failure is ignored, but an exception thrown inside setFrame is
                // rethrown with its cause wrapped in a RuntimeException.
                setFrameMethod.invoke(view, left, top, right, bottom);
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }

    // Replaces the bits 0xc of the view's mViewFlags with the given flags.
    public void setViewFlagsReflective(View view, int viewFlags) {
        // Same once-only lookup as in setFrameReflective; a missing field makes later calls do
        // nothing.
        if (!mViewFlagsLookupDone) {
            try {
                Field f = View.class.getDeclaredField("mViewFlags");
                mViewFlagsField = f;
                f.setAccessible(true);
            } catch (NoSuchFieldException e) {
            }
            mViewFlagsLookupDone = true;
        }
        if (mViewFlagsField != null) {
            try {
                int currentFlags = mViewFlagsField.getInt(view);
                // -13 is ~0xc, which clears bits 2 and 3 before OR-ing. For example, flags 0x1d
                // with viewFlags 0x4 become 0x11 | 0x4 = 0x15. Bits of viewFlags outside 0xc are
                // OR-ed in too, so they can only set bits, never clear them.
                mViewFlagsField.setInt(view, (currentFlags & -13) | viewFlags);
            } catch (IllegalAccessException e) {
            }
        }
    }
}
