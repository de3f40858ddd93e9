package transition;

import A.N_2;

import H0.n_2$a;

import N2.T_2;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import country.LocalizedCountry;
import country.ProfessionalCountry;

import model.location.AdministrativeDivision;
import model.location.LocalizedAdministrativeDivision;

import region.Platform;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

public class ViewUtils implements M2.b_2, Platform {

    public static Method setFrameMethod;
    public static boolean setFrameLookupDone;

    public static Field mViewFlagsField;
    public static boolean mViewFlagsLookupDone;

    // Packs the raw bits of both floats into one long, the first in the high half.
    public static final long packFloatBits(float f, float f2) {
        int i = j0.a_2.b;
        // The mask keeps the second float's sign from spreading into the high half. For (1.0f,
        // -1.0f), the bits 0x3F800000 and 0xBF800000 give 0x3F800000BF800000. Without the mask,
        // the sign-extended low word would set all 32 high bits.
        return (((long) Float.floatToRawIntBits(f)) << 32) | (4294967295L & ((long) Float.floatToRawIntBits(f2)));
    }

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

    public static kotlin.coroutines.Continuation createCoroutine(Object receiver, kotlin.coroutines.Continuation completion, kotlin.jvm.functions.Function2 function2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function2, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        // A ci.a_2 lambda builds its coroutine itself. Anything else is wrapped, and the wrapper
        // type depends on whether the completion's context is exactly ai.h.m.
        if (function2 instanceof ci.a_2) {
            return ((ci.a_2) function2).create(receiver, completion);
        }
        ai.f_2 context = completion.getContext();
        return context == ai.h.m ? new bi.c_2(receiver, completion, function2) : new bi.d_2(completion, context, function2, receiver);
    }


    public static final vi.B_2 getQueryDispatcher(androidx.room.RoomDatabase roomDatabase) {
        // The dispatcher is made once per database and stored in its map under "QueryDispatcher",
        // so later calls return that same object.
        Map map = roomDatabase.k;
        Object obj = map.get("QueryDispatcher");
        if (obj == null) {
            Executor executor = roomDatabase.b;
            if (executor != null) {
                obj = Ah.b_2.k(executor);
                map.put("QueryDispatcher", obj);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("internalQueryExecutor");
                throw null;
            }
        }
        return (vi.B_2) obj;
    }

    public static final String getStringResource(int i, androidx.compose.runtime.Composer composer) {
        // The value of this first read is never used. The string comes only from the Context given
        // by the second local.
        composer.consume(AndroidCompositionLocals_androidKt.a_8);
        return ((Context) composer.consume(AndroidCompositionLocals_androidKt.b_5)).getResources().getString(i);
    }

    public static final boolean hasSpanOfType(android.text.Spanned spanned, Class cls) {
        // Starting at -1 lets a span that begins at index 0 count. A result equal to the length
        // means no span of cls starts or ends before the end, so empty text always gives false.
        return spanned.nextSpanTransition(-1, spanned.length(), cls) != spanned.length();
    }

    public static kotlin.coroutines.Continuation intercepted(kotlin.coroutines.Continuation continuation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "<this>");
        kotlin.coroutines.Continuation<Object> intercepted;
        ci.c_2 continuationImpl = continuation instanceof ci.c_2 ? (ci.c_2) continuation : null;
        // Only ci.c_2 continuations are intercepted. Any other continuation, or a null result,
        // returns the continuation unchanged.
        return (continuationImpl == null || (intercepted = continuationImpl.intercepted()) == null) ? continuation : intercepted;
    }

    // Inverts a row-major 4x4 matrix via its 2x2 sub-determinants; returns false if it is singular.
    public static final boolean invertMatrix(float[] src, float[] dst) {
        // All sixteen inputs are copied to locals before dst is written, so src and dst may be the
        // same array. Both need at least 16 elements.
        float m00 = src[0], m01 = src[1], m02 = src[2], m03 = src[3];
        float m10 = src[4], m11 = src[5], m12 = src[6], m13 = src[7];
        float m20 = src[8], m21 = src[9], m22 = src[10], m23 = src[11];
        float m30 = src[12], m31 = src[13], m32 = src[14], m33 = src[15];

        // Each Aabcd is the 2x2 determinant of columns a and b, taken from rows c and d.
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

        // This is a Laplace expansion that pairs each top-row minor with its complementary
        // bottom-row minor.
        float det = A2301 * A0123 + (A1201 * A0323 + (A0301 * A1223 + (A0101 * A2323 - A0201 * A1323)) - A1301 * A0223);

        // Only an exact zero is rejected, and dst is then left untouched. Nearly singular input
        // passes and yields very large entries. For the identity matrix, det is 1 and dst becomes
        // the identity.
        if (det == 0.0f) {
            return false;
        }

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


    public static final boolean isRootSemanticsNode(B0.E_2 layoutNode) {
        // A node qualifies only if its o is set and either no parent has o set or its L.b flag is
        // on.
        if (layoutNode.o != null) {
            B0.E_2 parent = layoutNode.w();
            if ((parent != null ? parent.o : null) == null || layoutNode.L.b) {
                return true;
            }
        }
        return false;
    }


    public static final j2.d_2 buildNavRoute(String str, kotlin.jvm.functions.Function1 function1) {
        androidx.navigation.c_2 navBuilder = new androidx.navigation.c_2();
        function1.g(navBuilder);
        return new j2.d_2(str, navBuilder.a.a());
    }

    public static final OffsetDateTime parseOffsetDateTime(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "text");
        // The text must carry an offset such as +02:00 or Z; anything else throws
        // DateTimeParseException.
        OffsetDateTime parse = OffsetDateTime.parse(str, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
        return parse;
    }

    public static final S4.a_2 rememberScope(androidx.compose.runtime.Composer composer) {
        R.F_2 rememberedScope;
        // Each K group start is closed by one of the two C calls below. Keep them paired and in
        // this order, since the composer matches remembered slots by position.
        composer.startReplaceGroup(982352909);
        Object composerEmpty = androidx.compose.runtime.Composer.Companion.getEmpty();
        Object rememberedValue = composer.rememberedValue();
        // The coroutine scope is created once and then reused on every recomposition.
        if (rememberedValue == composerEmpty) {
            Ai.f_2 context = R.U_2.h(composer);
            R.F_2 rememberedScope2 = new R.F_2(context);
            composer.updateRememberedValue(rememberedScope2);
            rememberedScope = rememberedScope2;
            rememberedValue = rememberedScope2;
        } else {
            rememberedScope = (R.F_2) rememberedValue;
        }
        kotlinx.coroutines.CoroutineScope scope = rememberedScope.m;
        composer.startReplaceGroup(-143702400);
        boolean changed = composer.changed(scope);
        Object rememberedValue2 = composer.rememberedValue();
        // The S4.a_2 wrapper is rebuilt only when the scope differs from the one remembered last
        // time.
        if (changed || rememberedValue2 == composerEmpty) {
            rememberedValue2 = new S4.a_2(scope);
            composer.updateRememberedValue(rememberedValue2);
        }
        S4.a_2 webViewScope = (S4.a_2) rememberedValue2;
        composer.endReplaceGroup();
        composer.endReplaceGroup();
        return webViewScope;
    }

    public static final Date toDate(OffsetDateTime offsetDateTime) {
        // Date holds milliseconds, so any sub-millisecond part of the instant is dropped.
        Date from = Date.from(offsetDateTime.toInstant());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        return from;
    }

    public static final String formatOffsetDateTime(OffsetDateTime offsetDateTime) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offsetDateTime, "<this>");
        String format = offsetDateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public static final LocalDateTime toLocalDateTime2(OffsetDateTime offsetDateTime) {
        // The local time depends on the device's default zone at the moment of the call.
        LocalDateTime localDateTime = offsetDateTime.atZoneSameInstant(ZoneId.systemDefault()).D();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(localDateTime, "toLocalDateTime(...)");
        return localDateTime;
    }

    // Depth-first walk: reports each scrollable node with non-empty bounds and searches inside it one level deeper.
    public static final void collectSemanticNodes(I0.q_2 semanticsNode, int i, n_2$a adder) {
        T.b_2 mutableVector = new T.b_2(new I0.q_2[16]);
        List list = semanticsNode.g(false, false, false);
        loop0: while (true) {
            // Children are pushed onto the end of the stack and popped from the end, so the last
            // child is visited first.
            mutableVector.e(mutableVector.o, list);
            while (mutableVector.o()) {
                I0.q_2 semanticsNode2 = (I0.q_2) mutableVector.q(mutableVector.o - 1);
                B0.a0_2 nodeCoordinates = semanticsNode2.c();
                // A node that fails this check or the next one is dropped with its whole subtree,
                // because its children are never pushed.
                if ((nodeCoordinates == null || !nodeCoordinates.t1()) && !semanticsNode2.d.m.containsKey(I0.t_2.n)) {
                    I0.l_2 settingsWriter = semanticsNode2.d;
                    if (!settingsWriter.m.containsKey(I0.t_2.j)) {
                        B0.a0_2 nodeCoordinates2 = semanticsNode2.c();
                        if (nodeCoordinates2 != null) {
                            W0.l_2 bounds = Ii.o_2.H(Pc.d_2.k(nodeCoordinates2));
                            // Bounds with zero or negative width or height also drop the node and
                            // its subtree.
                            if (bounds.a >= bounds.c || bounds.b >= bounds.d) {
                                continue;
                            } else {
                                kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) N_2.t(settingsWriter, I0.k_2.e);
                                Object obj = settingsWriter.m.get(I0.t_2.q);
                                if (obj == null) {
                                    obj = null;
                                }
                                I0.j_2 accessibilityAction = (I0.j_2) obj;
                                // A node is reported only with function2, the action and a
                                // positive b.c() value. Reported nodes and their descendants sit
                                // one level deeper.
                                if (function2 != null && accessibilityAction != null && ((Number) accessibilityAction.b.c()).floatValue() > 0.0f) {
                                    int i2 = i + 1;
                                    adder.g(new H0.o_2(semanticsNode2, i2, bounds, nodeCoordinates2));
                                    collectSemanticNodes(semanticsNode2, i2, adder);
                                } else {
                                    // Otherwise the node's children are searched at the same
                                    // depth.
                                    list = semanticsNode2.g(false, false, false);
                                    continue loop0;
                                }
                            }
                        } else {
                            // A node with null coordinates passes the first check and ends up
                            // here, which throws.
                            T_2.y("Expected semantics node to have a coordinator.");
                            throw null;
                        }
                    }
                }
            }
            // This is reached once the stack is empty.
            return;
        }
    }


    public static Object runWithContinuation(Object receiver, kotlin.coroutines.Continuation completion, kotlin.jvm.functions.Function2 function2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function2, "<this>");
        ai.f_2 context = completion.getContext();
        // The wrapper type depends on whether the completion's context is exactly ai.h.m.
        ci.a_2 suspendLambda = context == ai.h.m ? new bi.e_2(completion) : new bi.f_2(completion, context);
        ki.F_2.d(2, function2);
        return function2.invoke(receiver, suspendLambda);
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public List getZonesForCountry(String countryCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        ProfessionalCountry.Companion companion = ProfessionalCountry.companion;
        // Only the code "US" has divisions; every other code returns Xh.w_2.m.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(countryCode, "US")) {
            return Xh.w_2.m;
        }
        di.b_2 adminDivisions = AdministrativeDivision.divisions;
        ArrayList result = new ArrayList<>(Xh.o_2.J(adminDivisions));
        Xh.c_2.b_2 itr = adminDivisions.new b_2();
        while (itr.hasNext()) {
            AdministrativeDivision division = (AdministrativeDivision) itr.next();
            // The division's label is used as its name as it stands.
            result.add(new LocalizedAdministrativeDivision(division, division.label));
        }
        return result;
    }

    public ArrayList getCountries() {
        di.b_2 countries = ProfessionalCountry.countries;
        ArrayList result = new ArrayList();
        Xh.c_2.b_2 itr = countries.new b_2();
        while (itr.hasNext()) {
            ProfessionalCountry country = (ProfessionalCountry) itr.next();
            String key = country.code;
            LocalizedCountry localized = null;
            // Entries whose code is null or fails ti.r_2.M are skipped. The locale is built from
            // countryCode, a separate field from code.
            if (key != null && !ti.r_2.M(key)) {
                // Display name from the locale, falling back to the stored country name
                Locale locale = new Locale("", country.countryCode);
                String localeName = locale.getDisplayCountry();
                kotlin.jvm.internal.Intrinsics.checkNotNull(localeName);
                // getDisplayCountry returns the code itself for an unknown region, so only an
                // empty countryCode reaches the fallback.
                if (localeName.length() <= 0) localeName = null;
                String name = localeName;
                if (name == null && (name = country.countryName) == null) {
                    name = null;
                }
                // The name is still null when countryName is null, and the entry is kept anyway.
                localized = new LocalizedCountry(country, name);
            }
            if (localized != null) result.add(localized);
        }
        return result;
    }

    public void setFrameReflective(View view, int left, int top, int right, int bottom) {
        // The lookup runs once per process. If setFrame is absent, the method stays null and every
        // call does nothing.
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
                setFrameMethod.invoke(view, left, top, right, bottom);
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
                // Exceptions thrown by setFrame itself are rethrown unchecked with their cause,
                // while access failures are ignored.
                throw new RuntimeException(e.getCause());
            }
        }
    }

    // Replaces the bits 0xc of the view's mViewFlags with the given flags.
    public void setViewFlagsReflective(View view, int viewFlags) {
        // The lookup runs once per process. If the field is absent, every call does nothing.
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
                // -13 is ~0xC, so only bits 2 and 3 are cleared. Bits of viewFlags outside 0xC are
                // ORed in and never cleared. For current 0x1D and flags 0x8, this gives 0x11 | 0x8
                // = 0x19.
                mViewFlagsField.setInt(view, (currentFlags & -13) | viewFlags);
            } catch (IllegalAccessException e) {
            }
        }
    }
}
