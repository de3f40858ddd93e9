package app.fitness;

import app.intent.PickerResult;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Two entry points feed the same onResult.g, one for the picker result and one for a task success.
 */
public final class PickerResultListener implements OnSuccessListener, f.a_2 {
   public final Function1 onResult;

   public PickerResultListener(Function1 onResult) {
      this.onResult = onResult;
   }

   @Override
   public final void c(Object result) {
      // c requires a PickerResult and throws ClassCastException on anything else. onSuccess
      // forwards whatever the task delivered without a cast.
      PickerResult resultState = (PickerResult)result;
      Function1 onResult = this.onResult;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResult, "$onPickerResult");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultState, "resultState");
      onResult.g(resultState);
   }

   @Override
   public final void onSuccess(Object result) {
      Function1 onResult = this.onResult;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResult, "$tmp0");
      onResult.g(result);
   }
}
