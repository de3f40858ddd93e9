/*
 * Gives the patient menu fragment Hilt injection. It wraps the fragment's context in a Hilt
 * context wrapper, builds the component manager lazily, and injects the fragment once when it is
 * attached. onAttach casts the generatedComponent() result to PatientMenuInjector and casts this
 * to PatientMenuFragment, so a subclass or component of any other type makes attach throw
 * ClassCastException.
 */
package app.patientmenu;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseFragment;

import co.torravel.mivemex.patientmenu.ui.PatientMenuFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

public abstract class HiltPatientMenuFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
   /**
    * The wrapper is created once by ensureComponentManager and then handed out by getContext.
    */
   public android.content.ContextWrapper componentManager;
   public boolean contextReady;
   public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;
   public final Object componentLock = new Object();
   public boolean injected = false;

   /**
    * The wrapper is built only while componentManager is null, so later calls keep the first
    * wrapper. contextReady is read from the FragmentGetContextFix flag at that same moment.
    */
   public final void ensureComponentManager() {
      if (this.componentManager == null) {
         Context context = super.getContext();
         this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
         this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field lets the fast path skip the lock, and the
      // second null check under componentLock stops two threads from each building a manager.
      if (this.generatedComponent == null) {
         synchronized (this.componentLock) {
            if (this.generatedComponent == null) {
               this.generatedComponent = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
            }
         }
      }

      return this.generatedComponent.generatedComponent();
   }

   @Override
   public final Context getContext() {
      Context context;
      // With no base context and contextReady false, the fragment reports null as if detached.
      // Otherwise it returns the wrapper, building it on first use.
      if (super.getContext() == null && !this.contextReady) {
         context = null;
      } else {
         this.ensureComponentManager();
         context = this.componentManager;
      }

      return context;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameContext;
      // The state check fails only when a wrapper already exists and belongs to a different
      // activity than the one now attaching. In that case checkState throws.
      if (this.componentManager != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentManager) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      // injected is set before inject runs and both onAttach overloads test it, so repeated attach
      // callbacks inject the fragment at most once.
      if (!this.injected) {
         this.injected = true;
         ((PatientMenuInjector)this.generatedComponent()).inject((PatientMenuFragment)this);
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      if (!this.injected) {
         this.injected = true;
         ((PatientMenuInjector)this.generatedComponent()).inject((PatientMenuFragment)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned onto a Hilt wrapper built from it, so views it inflates get that
      // wrapper as their context.
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
