/*
 * A ViewModel factory that builds models only through the create overload taking CreationExtras.
 * It finds the first initializer registered for the requested class and runs it with the extras.
 * The plain create overload always throws.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [ViewModelProvider.Factory] that passes [CreationExtras] to the given
 * [initializers].
 *
 * @see ViewModelProvider.Factory
 * @see ViewModelInitializer
 */
public class InitializerViewModelFactory(
    vararg initializers: ViewModelInitializer<*>,
) : ViewModelProvider.Factory {

    /**
     * Kept in the order given to the constructor, so lookup order follows argument order.
     */
    val initializers = initializers

    /**
     * Throws [UnsupportedOperationException].
     */
    public override fun <T : ViewModel> create(modelClass: Class<T>): T =
        throw UnsupportedOperationException(
            "`Factory.create(String, CreationExtras)` is not implemented. You may need to " +
                "override the method and provide a custom implementation. Note that using " +
                "`Factory.create(String)` is not supported and considered an error."
        )

    public override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T {
        val kClass = modelClass.kotlin
        // When two initializers share a model class, only the first one is ever used.
        val key = initializers
            .firstOrNull { it.modelClass == kClass }
        // A null here covers both a missing initializer and an initializer that returned null.
        val viewModel = key?.initializer?.invoke(extras)
        // requireNotNull throws IllegalArgumentException naming the class. The cast to T is
        // unchecked, and it relies on the initializer being registered for that class.
        return requireNotNull(viewModel) {
            "No initializer set for given class ${kClass.qualifiedName}"
        } as T
    }

}
