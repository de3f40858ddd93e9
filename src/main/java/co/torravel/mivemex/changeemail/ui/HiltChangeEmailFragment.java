/*
 * Hooks the change-email fragment into Hilt. It keeps a ContextWrapper tied to this fragment in
 * componentContext, which getContext, onGetLayoutInflater and both onAttach overloads share;
 * initializeComponentContext fills it only while it is null. generatedComponent creates the
 * FragmentComponentManager behind a lock and reuses it on later calls. The injected flag makes the
 * first onAttach do the injection and turns every later attach into a no-op. The Activity overload
 * also checks that a re-attach comes from the activity recorded in the existing wrapper.
 */
package co.torravel.mivemex.changeemail.ui;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseFragment;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.ContextWrapper;

/**
 * Hilt base for ChangeEmailFragment, in the style of HiltTeldeTecFragment. It builds the component lazily and injects the
 * fragment once, from whichever onAttach overload runs first.
 */
public abstract class HiltChangeEmailFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread finished building under the lock.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    /**
     * Built once by initializeComponentContext and kept after detach. onAttach(Activity) compares
     * its activity with the newly attaching one.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the context at the moment the wrapper is built. When true, getContext keeps
     * handing out the stored wrapper even after super.getContext() has become null.
     */
    public boolean worldFragmentContext;
    public final Object fragmentComponentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Idempotent: only the first call with a null wrapper builds it. The wrapper and the flag
     * therefore both come from the first attached context.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.worldFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The first null test skips the lock once the manager exists, and
        // the second test, made under the lock, stops two racing threads from each creating a
        // manager.
        if (this.fragmentComponentManager == null) {
            synchronized (this.fragmentComponentManagerLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached this returns null, unless the flag recorded at initialisation is set. In
        // that case the earlier ContextWrapper is returned.
        if (super.getContext() == null && !this.worldFragmentContext) {
            return null;
        }
        // Reaching here means either the fragment is attached or the flag keeps the stale wrapper.
        // In both cases the wrapper is built on demand, so a getContext call before onAttach
        // finishes still works.
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the base factory to Hilt's fragment factory, so view models requested from this
        // fragment go through the Hilt-aware factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // Called first so that super.getContext() is non-null when the wrapper is built next.
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        // The flag is set before inject runs, so an attach that starts during injection returns
        // early instead of injecting twice.
        this.injected = true;
        ((ChangeEmailInjector) generatedComponent()).inject((ChangeEmailFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get an ContextWrapper built from the inflater and this
        // fragment.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper built for an earlier activity must point to the same activity that is
        // attaching now. A fragment re-attached to a recreated activity fails this check with the
        // given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ChangeEmailInjector) generatedComponent()).inject((ChangeEmailFragment) this);
    }
}
