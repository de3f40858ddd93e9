package app.professional2;

import app.ui.textfield.EventJsonUtils;

import app.ui2.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.torravel.mivemex.professional.view.ProfessionalProfileFragment;

import jh.i_2;

/**
 * Builds its injection component lazily and injects itself once. Instances must be
 * ProfessionalProfileFragment, because both onAttach overloads cast this to it.
 */
public abstract class ProfessionalProfileBaseFragment extends BaseFragment implements mh.b_2 {
    public i_2 componentManager;
    public boolean contextInjected;
    public volatile jh.f_2 generatedComponent;
    public final Object componentLock;
    public boolean injected;

    /**
     * Builds the wrapping i_2 only once. contextInjected records gh.a_2.a for the base context at
     * that moment.
     */
    public final void ensureComponentManager(){

   if(componentManager==null)  {
       Context context = super.getContext();
       componentManager = new i_2(
               context,
               this

       );

       contextInjected = gh.a_2.a(super.getContext());
   }


    }

    @Override
    public final Object b() {

        // Double-checked locking on the volatile field ensures only one jh.f_2 is created, even
        // when b() is called from several threads.
        if (this. generatedComponent == null) {
           Object  lock = this. componentLock;

            synchronized(lock) {
                if (this. generatedComponent == null) {
                    this. generatedComponent = new jh.f_2(this);
                }

               jh.f_2 result= this. generatedComponent;
               return result.b();
            }//synch
        }

        jh.f_2 result= this. generatedComponent;
        return result.b();


    }

    @Override
    public final Context getContext() {

        // Returns null only when there is no base context and none was recorded at creation.
        // Otherwise the i_2 wrapper is returned instead of the base context.
        if (super.getContext() == null && !this. contextInjected) {
            return null;
        } else {

            this. ensureComponentManager();
            return this. componentManager;

        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
       ViewModelProvider.Factory provideFactory= ih.a_2.b(this,super.getDefaultViewModelProviderFactory());
       return provideFactory;
    }

    public ProfessionalProfileBaseFragment(){
        // b() synchronizes on this lock, so it must exist before any call to b().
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
            ((ProfessionalProfileInjector) this.b()).injectProfessionalProfile((ProfessionalProfileFragment) this);

        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater( Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Hands out a clone of the inflater bound to a new i_2 built from the original inflater
        // and this fragment.
        return result.cloneInContext(new i_2(result, this));
    }

    @Override
    public final void onAttach( Activity activity) {

        super.onAttach(activity);
        i_2 manager=this.componentManager;
        boolean mannagerNotNull=manager!=null;
        // On a repeat attach, the activity held by the existing manager must be the one now
        // attaching; otherwise checkState fails with this message.
        if(mannagerNotNull){

            Activity activityComponent = jh.f_2.c(manager);
            boolean state=activityComponent==activity;
            EventJsonUtils.checkState(state, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        }


        ensureComponentManager();

        if(!this. injected){
            this. injected = true;
            ((ProfessionalProfileInjector)this.b()).injectProfessionalProfile((ProfessionalProfileFragment) this);
        }


    }//onAttach





}
