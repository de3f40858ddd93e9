package co.torravel.mivemex.b2b.challenge.ui;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for TicketChallengeModalDialog (in the style of Hilt_ChallengeOnboardingFragment): it builds the dialog's
 * component lazily and gives the dialog the app's view model factory. The dialog has no injected field it reads.
 */
public abstract class Hilt_TicketChallengeModalDialog extends BaseDialogFragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object fragmentComponentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
