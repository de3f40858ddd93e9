package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.`a_2$e`
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass

/**
 * [ViewModelProvider.Factory] initializer instance.
 *
 * @param [T] Type of [ViewModel] built.
 *
 * @property [modelClass] [ViewModel] built.
 * @property [initializer] Builds the [ViewModel] from [CreationExtras].
 */
public class ViewModelInitializer<T : ViewModel>(
    modelClass: ClassReference,
) {
    /**
     * Unchecked cast; the reference is trusted to describe T, since the factory compares it
     * against the requested class.
     */
    public val modelClass: KClass<T> = modelClass as KClass<T>

    // The initializer is always the navigation library's fixed lambda.
    public val initializer: (CreationExtras) -> T = `a_2$e`.n as (CreationExtras) -> T
}
