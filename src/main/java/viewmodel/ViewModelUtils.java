/*
 * Looks up or creates a view model of the given class from a store owner inside a Compose
 * composition, wrapped in one replaceable group. The factory and extras are chosen in order: the
 * Hilt factory when given, with the caller's extras; else the owner's own default factory, with
 * the caller's extras; else the library default factory with empty extras. provider.get returns
 * the instance the owner's store already holds for that class, so calls on later recompositions
 * get the same object.
 */
package viewmodel;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ViewModelUtils {
    public static final ViewModel resolveViewModel(Class modelClass, ViewModelStoreOwner owner, HiltViewModelFactory factory, CreationExtras extras, Composer composer) {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        CreationExtras defaultViewModelCreationExtras;
        ViewModelProvider provider;
        // Opened here and closed after the lookup, so the composer treats the whole call as one
        // group.
        composer.startReplaceableGroup(-1566358618);
        ki.e_2 kClass = Reflection.a(modelClass);

        Intrinsics.checkNotNullParameter(owner, "<this>");
        // extras must be non-null even when the last branch does not use it.
        Intrinsics.checkNotNullParameter(extras, "extras");

        // Example: a Hilt screen passes its HiltViewModelFactory, so the provider uses it with the
        // given extras and the owner's defaults are ignored.
        if (factory != null) {
            ViewModelStore viewModelStore = owner.getViewModelStore();
            Intrinsics.checkNotNullParameter(viewModelStore, "store");
            provider = new ViewModelProvider(viewModelStore, factory, extras);
        } else {
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                ViewModelStore viewModelStore2 = owner.getViewModelStore();
                // The owner's default factory is paired with the caller's extras, not with the
                // owner's default extras.
                ViewModelProvider.Factory defaultViewModelProviderFactory2 = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullParameter(viewModelStore2, "store");
                Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory2, "factory");
                provider = new ViewModelProvider(viewModelStore2, defaultViewModelProviderFactory2, extras);
            } else {
                // Owner has no defaults of its own: use the global default factory and empty extras
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    defaultViewModelProviderFactory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
                } else {
                    defaultViewModelProviderFactory = DefaultViewModelProviderFactory.INSTANCE;
                }

                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    defaultViewModelCreationExtras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
                }

                Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
                Intrinsics.checkNotNullParameter(defaultViewModelCreationExtras, "extras");
                // In this branch the caller's extras are not passed; CreationExtras.Empty goes in
                // instead.
                provider = new ViewModelProvider(owner.getViewModelStore(), defaultViewModelProviderFactory, defaultViewModelCreationExtras);
            }
        }

        // Keyed by class, so a second call with the same owner and class returns the stored
        // instance and creates no new one.
        ViewModel viewModel = provider.get(kClass);
        composer.endReplaceableGroup();
        return viewModel;
    }
}
