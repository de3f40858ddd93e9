/*
 * Adapts a Kotlin no-argument function to the platform OnBackInvokedCallback: each onBackInvoked
 * call checks that the stored function is non-null, invokes it and ignores its return value.
 */
package app.back;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class OnBackInvokedForwarder implements OnBackInvokedCallback {

    public final Function0 callback;

    public OnBackInvokedForwarder(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onBackInvoked() {
        Function0 onBackInvoked = this.callback;
        Intrinsics.checkNotNullParameter(onBackInvoked, "$onBackInvoked");
        onBackInvoked.invoke();
    }
}
