/*
 * Runnable that reports a failed IntentSender launch back through the activity result registry. It
 * dispatches the stored requestCode with result code 0 and an intent that carries the
 * SendIntentException as an extra under the intent-sender request action.
 */
package app.back;

import android.content.Intent;
import android.content.IntentSender;

import activityresult.ResultRegistry;

import kotlin.jvm.internal.Intrinsics;

public final class IntentSenderRunnable implements Runnable {

    public final HostActivity.ResultRegistryImpl host;

    public final int requestCode;

    public final IntentSender.SendIntentException exception;

    public IntentSenderRunnable(HostActivity.ResultRegistryImpl host, int requestCode, IntentSender.SendIntentException exception) {
        this.host = host;
        this.requestCode = requestCode;
        this.exception = exception;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ResultRegistry registry = this.host;
        Intrinsics.checkNotNullParameter(registry, "this$0");
        IntentSender.SendIntentException e = this.exception;
        Intrinsics.checkNotNullParameter(e, "$e");
        // Result code 0 is Activity.RESULT_CANCELED, so the caller's result callback sees a
        // cancellation with the exception attached.
        registry.dispatchResult(this.requestCode, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e));
    }
}
