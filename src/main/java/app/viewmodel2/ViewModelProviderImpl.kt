package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.scope.ViewModelKey
import kotlin.reflect.KClass

/**
 * Provider that returns the [ViewModel] kept in [store] or builds a new one.
 *
 * @property [store] Target store where [ViewModel] should be stored.
 * @property [factory] Initializer to build models from.
 * @property [extras] Default extras to build [ViewModel] from.
 */
internal class ViewModelProviderImpl(
    val store: ViewModelStore,
    val factory: ViewModelProvider.Factory,
    val extras: CreationExtras,
) {

    /**
     * Computes and store [ViewModel] based on given initializer properties.
     *
     * @param [T] Type of [ViewModel] working with.
     *
     * @param [key] Used to unique identify [ViewModel] in store.
     * @param [modelClass] Type of [ViewModel] working with.
     */
    public fun <T : ViewModel> getViewModel(
        key: String,
        modelClass: KClass<T>,
    ): T {
        val map = store.map
        val location = map[key]

        return when {
            // A model of another type stored under this key fails this check and is replaced
            // below.
            modelClass.isInstance(location) -> {
                if (factory is ViewModelProvider.OnRequeryFactory)
                    // isInstance returned true, so location is non-null here.
                    factory.onRequery(location!!)
                location as T
            }
            else -> {
                val modelExtras = MutableCreationExtras(extras).also {
                    // The factory can read the store key through ViewModelKey.
                    it.extras[ViewModelKey] = key
                }
                // Older factories may not implement the newer create overloads.
                val next = try {
                    factory.create(modelClass, modelExtras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.create(modelClass.java, modelExtras)
                    } catch (e: AbstractMethodError) {
                        factory.create(modelClass.java)
                    }
                }
                // A model previously stored under the same key is cleared once replaced.
                map.put(key, next)?.clear()
                next
            }
        }
    }
}
