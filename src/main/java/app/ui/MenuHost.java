/*
 * Keeps a list of menu providers and ties each one to a lifecycle through an observer.
 * addMenuProvider replaces any earlier binding for the same provider with a new MenuHostObserver
 * bound to the owner's lifecycle. removeMenuProvider drops the provider from both the list and the
 * binding map, then runs the invalidate callback.
 */
package app.ui;

import android.annotation.SuppressLint;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuHost {
    public final Runnable invalidateCallback;
    /**
     * A copy-on-write list, so iterating it while providers are added or removed does not throw.
     */
    public final CopyOnWriteArrayList<MenuProvider> providers = new CopyOnWriteArrayList();
    /**
     * Keyed by provider through equals and hashCode, so each provider has at most one binding.
     */
    public final HashMap lifecycleBindings = new HashMap();

    public static final class LifecycleBinding {
        public final Lifecycle lifecycle;
        /**
         * Set to null once the binding is released, so the binding no longer refers to the
         * observer.
         */
        public LifecycleObserver observer;

        public LifecycleBinding(Lifecycle lifecycle, LifecycleObserver lifecycleObserver) {
            this.lifecycle = lifecycle;
            this.observer = lifecycleObserver;
            // The observer is passed to lifecycle.a as soon as the binding is built, so no
            // separate registration step is needed.
            lifecycle.a(lifecycleObserver);
        }
    }

    public MenuHost(Runnable callback) {
        this.invalidateCallback = callback;
    }

    @SuppressLint("LambdaLast")
    public final void addMenuProvider(MenuProvider menuProvider, LifecycleOwner owner, Lifecycle.State minState) {
        Lifecycle lifecycle = owner.getLifecycle();
        HashMap lifecycleBindings = this.lifecycleBindings;
        // Rebinding the same provider first releases the old observer through lifecycle.c, so the
        // old one is not left attached next to the new one.
        LifecycleBinding removed = (LifecycleBinding) lifecycleBindings.remove(menuProvider);
        if (removed != null) {
            removed.lifecycle.c(removed.observer);
            removed.observer = null;
        }
        MenuHostObserver menuHostObserver = new MenuHostObserver(this, minState, menuProvider);
        // This method neither adds the provider to the providers list nor runs the invalidate
        // callback.
        lifecycleBindings.put(menuProvider, new LifecycleBinding(lifecycle, menuHostObserver));
    }

    public final void removeMenuProvider(MenuProvider menuProvider) {
        this.providers.remove(menuProvider);
        LifecycleBinding binding = (LifecycleBinding) this.lifecycleBindings.remove(menuProvider);
        if (binding != null) {
            binding.lifecycle.c(binding.observer);
            binding.observer = null;
        }
        // This runs even when the provider was not present in either collection.
        this.invalidateCallback.run();
    }
}
