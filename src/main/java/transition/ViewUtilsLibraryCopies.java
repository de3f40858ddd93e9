/*
 * Standalone static helpers that share no state. They pack two floats into one long, and build or
 * start a coroutine from a two-argument function and its completion. They also cache a query
 * dispatcher in a database's map and test a layout node for a semantics root. Others remember a
 * scope-holding value across recompositions and walk the semantics tree for scrollable nodes,
 * recursing once per reported node.
 */
package transition;

import A.N_2;

import H0.n_2$a;

import N2.T_2;

/**
 * Members that R8 merged into ViewUtils from library code: Compose's packFloats and scroll-capture
 * search, the Kotlin library's coroutine intrinsics, Room's query dispatcher and accompanist's
 * web-view navigator. The libraries serve them; the copies name library internals that are not
 * reachable from outside (anonymous and package-private classes, fields Room 2.8 no longer has),
 * so this file stays out of the build. Moved out of ViewUtils as they stand.
 */
final class ViewUtilsLibraryCopies {

    // Packs the raw bits of both floats into one long, the first in the high half.
    public static final long packFloatBits(float f, float f2) {
        int i = j0.a_2.b;
        // The mask keeps only the low 32 bits of the second float; without it a negative float
        // such as -1.0f (0xBF800000) would sign-extend and overwrite the high half. For example,
        // packFloatBits(1.0f, 2.0f) gives 0x3F80000040000000.
        return (((long) Float.floatToRawIntBits(f)) << 32) | (4294967295L & ((long) Float.floatToRawIntBits(f2)));
    }

    public static kotlin.coroutines.Continuation createCoroutine(Object receiver, kotlin.coroutines.Continuation completion, kotlin.jvm.functions.Function2 function2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function2, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        // An instance of ci.a_2 builds its own continuation; any other function is wrapped in one
        // of two classes, chosen by whether completion's context is identical to ai.h.m.
        if (function2 instanceof ci.a_2) {
            return ((ci.a_2) function2).create(receiver, completion);
        }
        ai.f_2 context = completion.getContext();
        return context == ai.h.m ? new bi.c_2(receiver, completion, function2) : new bi.d_2(completion, context, function2, receiver);
    }

    public static final vi.B_2 getQueryDispatcher(androidx.room.RoomDatabase roomDatabase) {
        // The dispatcher is built once per database from executor b, stored under
        // "QueryDispatcher", and every later call returns the stored one.
        Map map = roomDatabase.k;
        Object obj = map.get("QueryDispatcher");
        if (obj == null) {
            Executor executor = roomDatabase.b;
            if (executor != null) {
                obj = Ah.b_2.k(executor);
                map.put("QueryDispatcher", obj);
            } else {
                // This call throws, naming internalQueryExecutor, and the following throw only
                // satisfies Java's flow analysis.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("internalQueryExecutor");
                throw null;
            }
        }
        return (vi.B_2) obj;
    }

    public static final boolean isRootSemanticsNode(B0.E_2 layoutNode) {
        // True only when o is set and either there is no parent, the parent's o is null, or L.b is
        // set.
        if (layoutNode.o != null) {
            B0.E_2 parent = layoutNode.w();
            if ((parent != null ? parent.o : null) == null || layoutNode.L.b) {
                return true;
            }
        }
        return false;
    }

    public static final S4.a_2 rememberScope(androidx.compose.runtime.Composer composer) {
        R.F_2 rememberedScope;
        // Each startReplaceGroup is closed by an endReplaceGroup before the return, innermost
        // first; leaving one open would unbalance the composer's groups.
        composer.startReplaceGroup(982352909);
        Object composerEmpty = androidx.compose.runtime.Composer.Companion.getEmpty();
        Object rememberedValue = composer.rememberedValue();
        // The composer's empty sentinel marks the first composition, so the scope holder is
        // created once and reused afterwards.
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
        // The wrapper is rebuilt when the scope differs from the one seen last time, or on first
        // composition.
        if (changed || rememberedValue2 == composerEmpty) {
            rememberedValue2 = new S4.a_2(scope);
            composer.updateRememberedValue(rememberedValue2);
        }
        S4.a_2 webViewScope = (S4.a_2) rememberedValue2;
        composer.endReplaceGroup();
        composer.endReplaceGroup();
        return webViewScope;
    }

    // Depth-first walk: reports each scrollable node with non-empty bounds and searches inside it one level deeper.
    public static final void collectSemanticNodes(I0.q_2 semanticsNode, int i, n_2$a adder) {
        // Used as a stack: elements are appended at the end and taken from the last index, so the
        // walk is depth-first.
        T.b_2 mutableVector = new T.b_2(new I0.q_2[16]);
        List list = semanticsNode.g(false, false, false);
        loop0: while (true) {
            mutableVector.e(mutableVector.o, list);
            while (mutableVector.o()) {
                I0.q_2 semanticsNode2 = (I0.q_2) mutableVector.q(mutableVector.o - 1);
                B0.a0_2 nodeCoordinates = semanticsNode2.c();
                // A node is passed over, children included, when its coordinates report t1() or
                // its configuration holds I0.t_2.n or I0.t_2.j.
                if ((nodeCoordinates == null || !nodeCoordinates.t1()) && !semanticsNode2.d.m.containsKey(I0.t_2.n)) {
                    I0.l_2 settingsWriter = semanticsNode2.d;
                    if (!settingsWriter.m.containsKey(I0.t_2.j)) {
                        B0.a0_2 nodeCoordinates2 = semanticsNode2.c();
                        if (nodeCoordinates2 != null) {
                            W0.l_2 bounds = Ii.o_2.H(Pc.d_2.k(nodeCoordinates2));
                            // Zero or negative size skips the node and its subtree; bounds with a
                            // = c = 10 are zero wide and are skipped.
                            if (bounds.a >= bounds.c || bounds.b >= bounds.d) {
                                continue;
                            } else {
                                kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) N_2.t(settingsWriter, I0.k_2.e);
                                Object obj = settingsWriter.m.get(I0.t_2.q);
                                if (obj == null) {
                                    obj = null;
                                }
                                I0.j_2 accessibilityAction = (I0.j_2) obj;
                                // A reported node's children are searched by the recursive call at
                                // depth i + 1, not pushed onto this stack. A node failing the test
                                // instead pushes its children and restarts the outer loop.
                                if (function2 != null && accessibilityAction != null && ((Number) accessibilityAction.b.c()).floatValue() > 0.0f) {
                                    int i2 = i + 1;
                                    adder.g(new H0.o_2(semanticsNode2, i2, bounds, nodeCoordinates2));
                                    collectSemanticNodes(semanticsNode2, i2, adder);
                                } else {
                                    list = semanticsNode2.g(false, false, false);
                                    continue loop0;
                                }
                            }
                        } else {
                            // Every visited node must have coordinates; one without them throws.
                            T_2.y("Expected semantics node to have a coordinator.");
                            throw null;
                        }
                    }
                }
            }
            return;
        }
    }

    public static Object runWithContinuation(Object receiver, kotlin.coroutines.Continuation completion, kotlin.jvm.functions.Function2 function2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function2, "<this>");
        ai.f_2 context = completion.getContext();
        // The same context test as createCoroutine chooses how completion is wrapped, and
        // function2's result is returned unchanged.
        ci.a_2 suspendLambda = context == ai.h.m ? new bi.e_2(completion) : new bi.f_2(completion, context);
        ki.F_2.d(2, function2);
        return function2.invoke(receiver, suspendLambda);
    }

}
