package app.professional2;

import dagger.hilt.internal.Preconditions;

import app.ui2.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.torravel.mivemex.professional.view.ProfessionalProfileFragment;

import android.content.ContextWrapper;

/**
 * Builds its injection component lazily and injects itself once. Instances must be
 * ProfessionalProfileFragment, because both onAttach overloads cast this to it.
 */
public abstract class ProfessionalProfileBaseFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ContextWrapper componentManager;
    public boolean contextInjected;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;
    public final Object componentLock;
    public boolean injected;

    /**
     * Builds the wrapping ContextWrapper only once. contextInjected records dagger.hilt.android.flags.FragmentGetContextFix.a for the base context at
     * that moment.
     */
    public final void ensureComponentManager(){

   if(componentManager==null)  {
       Context context = super.getContext();
       componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
               context,
               this

       );

       contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
   }


    }

    @Override
    public final Object generatedComponent() {

        // Double-checked locking on the volatile field ensures only one dagger.hilt.android.internal.managers.FragmentComponentManager is created, even
        // when generatedComponent() is called from several threads.
        if (this. generatedComponent == null) {
           Object  lock = this. componentLock;

            synchronized(lock) {
                if (this. generatedComponent == null) {
                    this. generatedComponent = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }

               dagger.hilt.android.internal.managers.FragmentComponentManager result= this. generatedComponent;
               return result.generatedComponent();
            }//synch
        }

        dagger.hilt.android.internal.managers.FragmentComponentManager result= this. generatedComponent;
        return result.generatedComponent();


    }

    @Override
    public final Context getContext() {

        // Returns null only when there is no base context and none was recorded at creation.
        // Otherwise the ContextWrapper wrapper is returned instead of the base context.
        if (super.getContext() == null && !this. contextInjected) {
            return null;
        } else {

            this. ensureComponentManager();
            return this. componentManager;

        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
       ViewModelProvider.Factory provideFactory= dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
       return provideFactory;
    }

    public ProfessionalProfileBaseFragment(){
        // generatedComponent() synchronizes on this lock, so it must exist before any call to generatedComponent().
        this.componentLock = new Object();
        this.injected = false;


    }//constructor

    @Override
    public final void onAttach(Context context) {

        super.onAttach(context);
        this. ensureComponentManager();
        // The injected flag limits injection to one run, even if both onAttach overloads are
        // called.
        if (!this. injected) {
            this. injected = true;
            ((ProfessionalProfileInjector) this.generatedComponent()).injectProfessionalProfile((ProfessionalProfileFragment) this);

        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater( Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Hands out a clone of the inflater bound to a new ContextWrapper built from the original inflater
        // and this fragment.
        return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final void onAttach( Activity activity) {

        super.onAttach(activity);
        ContextWrapper manager=this.componentManager;
        boolean mannagerNotNull=manager!=null;
        // On a repeat attach, the activity held by the existing manager must be the one now
        // attaching; otherwise checkState fails with this message.
        if(mannagerNotNull){

            Context activityComponent = dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(manager);
            boolean state=activityComponent==activity;
            Preconditions.checkState(state, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        }


        ensureComponentManager();

        if(!this. injected){
            this. injected = true;
            ((ProfessionalProfileInjector)this.generatedComponent()).injectProfessionalProfile((ProfessionalProfileFragment) this);
        }


    }//onAttach





}
