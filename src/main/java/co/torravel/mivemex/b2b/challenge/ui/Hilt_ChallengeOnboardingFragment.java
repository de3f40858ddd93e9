package co.torravel.mivemex.b2b.challenge.ui;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for ChallengeOnboardingFragment (in the style of Hilt_ChallengesFragment): it builds the fragment's
 * component lazily and gives the fragment the app's view model factory. The fragment has no injected field.
 */
public abstract class Hilt_ChallengeOnboardingFragment extends BaseDialogFragment implements GeneratedComponentManager {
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
