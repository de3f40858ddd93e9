package app.fitness;

import app.intent.ImageCaptureResult;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Two entry points feed the same onResult, one for the picker result and one for a task success.
 */
public final class PickerResultListener implements OnSuccessListener, androidx.activity.result.ActivityResultCallback {
   public final Function1 onResult;

   public PickerResultListener(Function1 onResult) {
      this.onResult = onResult;
   }

   @Override
   public final void onActivityResult(Object result) {
      // onActivityResult requires an ImageCaptureResult and throws ClassCastException on anything else. onSuccess
      // forwards whatever the task delivered without a cast.
      ImageCaptureResult resultState = (ImageCaptureResult)result;
      Function1 onResult = this.onResult;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResult, "$onPickerResult");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultState, "resultState");
      onResult.invoke(resultState);
   }

   @Override
   public final void onSuccess(Object result) {
      Function1 onResult = this.onResult;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResult, "$tmp0");
      onResult.invoke(result);
   }
}
