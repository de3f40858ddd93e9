/*
 * Lifecycle observer that passes each event received through j, together with the stored
 * dispatcher and owning HostActivity, to the static HostActivity.onLifecycleEvent.
 */
package app.back;

public final class LifecycleForwarder implements androidx.lifecycle.B_2 {

    public final BackDispatcher dispatcher;

    public final HostActivity owner;

    public LifecycleForwarder(HostActivity owner, BackDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.owner = owner;
    }

    @Override // androidx.lifecycle.B_2
    public final void j(androidx.lifecycle.E_2 source, androidx.lifecycle.w_2.a_2 event) {
        HostActivity.onLifecycleEvent(this.dispatcher, this.owner, source, event);
    }
}
