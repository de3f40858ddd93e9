/*
 * State provider whose saveState() result depends on kind: kind 0 collects a HostActivity's saved
 * state, and any other kind delegates to V() on a FragmentManager target.
 */
package app.back;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import savedstate.StateRegistry;

public final class BundleProvider implements StateRegistry.StateProvider {

    public final int kind;

    public final Object target;

    public BundleProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                return HostActivity.collectSavedState((HostActivity) this.target);
            default:
                return ((FragmentManager) this.target).V();
        }
    }
}
