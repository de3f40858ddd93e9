package app.fitness;

import app.intent.PickerResult;

import com.google.android.gms.tasks.OnSuccessListener;

import ji.l_2;

/**
 * Two entry points feed the same onResult.g, one for the picker result and one for a task success.
 */
public final class PickerResultListener implements OnSuccessListener, f.a_2 {
   public final l_2 onResult;

   public PickerResultListener(l_2 onResult) {
      this.onResult = onResult;
   }

   @Override
   public final void c(Object result) {
      // c requires a PickerResult and throws ClassCastException on anything else. onSuccess
      // forwards whatever the task delivered without a cast.
      PickerResult resultState = (PickerResult)result;
      l_2 onResult = this.onResult;
      ki.l_2.h(onResult, "$onPickerResult");
      ki.l_2.h(resultState, "resultState");
      onResult.g(resultState);
   }

   @Override
   public final void onSuccess(Object result) {
      l_2 onResult = this.onResult;
      ki.l_2.h(onResult, "$tmp0");
      onResult.g(result);
   }
}
