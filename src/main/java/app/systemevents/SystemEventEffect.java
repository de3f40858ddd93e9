/*
 * Registers a context broadcast receiver for one action each time the effect starts, through
 * ContextCompat and the caller's flags. BroadcastHelper's local-broadcast path is not used here.
 */
package app.systemevents;

import android.content.Context;
import android.content.IntentFilter;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Body of a DisposableEffect. It registers a receiver for one action and returns a
 * ReceiverDisposable holding the same context and receiver, which the effect keeps as its
 * disposal handle.
 */
public final class SystemEventEffect implements Function1 {
    public final String action;
    public final Context context;
    /**
     * Passed unchanged to ContextCompat.registerReceiver, which expects an export flag such as
     * RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED.
     */
    public final int flags;
    public final State onSystemEvent;

    /**
     * The MutableState is kept as a read-only State, and the receiver below is handed the State,
     * not the callback it holds.
     */
    public SystemEventEffect(String action, Context context, int flags, MutableState onSystemEvent) {
        this.action = action;
        this.context = context;
        this.flags = flags;
        this.onSystemEvent = onSystemEvent;
    }

    @Override
    public final Object invoke(Object arg) {
        DisposableEffectScope scope = (DisposableEffectScope) arg;
        String action = this.action;
        Intrinsics.checkNotNullParameter(action, "$systemAction");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        State onSystemEvent = this.onSystemEvent;
        Intrinsics.checkNotNullParameter(onSystemEvent, "$currentOnSystemEvent$delegate");
        Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
        // A new filter and receiver are created on each invoke, so every start of the effect
        // registers a fresh receiver instead of reusing one.
        IntentFilter intentFilter = new IntentFilter(action);
        SystemEventReceiver receiver = new SystemEventReceiver(onSystemEvent);
        ContextCompat.registerReceiver(context, receiver, intentFilter, this.flags);
        return new ReceiverDisposable(context, receiver);
    }
}
