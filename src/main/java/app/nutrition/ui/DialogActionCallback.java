/*
 * A no-argument callback holding three untyped values whose meaning depends on $r8$classId, which
 * the single constructor takes as given. Id 0 launches a coroutine that shows a warning snackbar.
 * Id 1 clears the current-dialog state and forwards the chosen BelteDorRef as a component event.
 * Any other id launches a coroutine that works on a filter sheet. Every branch first null-checks
 * the values it uses, and invoke reads all three fields once at the start.
 */
package app.nutrition.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SnackbarHostState;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.CoroutineScope;

import app.ui.textfield.MultiActionLambda;

import app.sydafen.ui.CloseFilterSheetCoroutine;

import app.privavex.mealedit.MealEditorEvent;

import app.meal.intent.MealEditEvent;

public final /* synthetic */ class DialogActionCallback implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;

    /**
     * The caller picks the id and must pass values of the types that id's branch casts to. A
     * mismatch fails with ClassCastException only when invoke runs, not here.
     */
    public /* synthetic */ DialogActionCallback(int i, Object obj, Object obj2, Object obj3) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MealEditEvent.MealDetailEvent.ComponentEvent componentEvent;
        int iIntValue = this.$r8$classId;
        Object obj = this.f$2;
        Object obj2 = this.f$1;
        Object obj3 = this.f$0;
        switch (iIntValue) {
            // For id 0, f$0 is the scope, f$1 the SnackbarHostState and f$2 the Context. The
            // coroutine uses the default start and an empty extra context, and this branch returns
            // Unit without waiting for it.
            case 0:
                Intrinsics.checkNotNullParameter((CoroutineScope) obj3, "$coroutineScope");
                Intrinsics.checkNotNullParameter((SnackbarHostState) obj2, "$snackbarHostState");
                Intrinsics.checkNotNullParameter((Context) obj, "$context");
                kotlinx.coroutines.BuildersKt.launch((CoroutineScope) obj3, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowWarningSnackbarCoroutine((SnackbarHostState) obj2, (Context) obj, null));
                return Unit.INSTANCE;
            // For id 1, f$0 is onIntent, f$1 a BelteDorRef and f$2 the current-dialog state.
            case 1:
                Intrinsics.checkNotNullParameter((Function1) obj3, "$onIntent");
                Intrinsics.checkNotNullParameter((MutableState) obj, "$currentDialog$delegate");
                ((MutableState) obj).setValue(null);
                MealEditorEvent.BelteDorRef belteDorRef = (MealEditorEvent.BelteDorRef) obj2;
                if (!(belteDorRef instanceof MealEditorEvent.BelteDorRef.PrivaVexBelteDor)) {
                    if (!(belteDorRef instanceof MealEditorEvent.BelteDorRef.BelteDor)) {
                        // Only the two BelteDorRef subtypes are mapped. Any other ref,
                        // including null, throws NoWhenBranchMatchedException.
                        throw new NoWhenBranchMatchedException();
                    }
                    MealEditorEvent.BelteDorRef.BelteDor belteDor = (MealEditorEvent.BelteDorRef.BelteDor) obj2;
                    // A BelteDor ref becomes BelteDorSelected carrying its id, while a
                    // PrivaVexBelteDor ref becomes the matching component event carrying its uuid.
                    componentEvent = new MealEditEvent.MealDetailEvent.ComponentEvent.BelteDorSelected(belteDor.id);
                } else {
                    componentEvent = new MealEditEvent.MealDetailEvent.ComponentEvent.PrivaVexBelteDor(((MealEditorEvent.BelteDorRef.PrivaVexBelteDor) obj2).uuid);
                }
                ((Function1) obj3).invoke(componentEvent);
                return Unit.INSTANCE;
            // For any other id, f$0 is the scope, f$1 the SheetState sheet value and f$2 the
            // filter-dialog state. This branch returns the result of G on the value from Ah.b_2.q,
            // not Unit.
            default:
                Intrinsics.checkNotNullParameter((CoroutineScope) obj3, "$scope");
                Intrinsics.checkNotNullParameter((SheetState) obj2, "$sheetState");
                Intrinsics.checkNotNullParameter((MutableState) obj, "$currentFilterDialog$delegate");
                // The launched coroutine and the MultiActionLambda with id 3 get the same
                // SheetState; the lambda also gets the filter-dialog state.
                return kotlinx.coroutines.BuildersKt.launch((CoroutineScope) obj3, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CloseFilterSheetCoroutine((SheetState) obj2, null)).G(new MultiActionLambda(3, (SheetState) obj2, (MutableState) obj), false, true);
        }
    }
}
