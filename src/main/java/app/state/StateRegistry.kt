/*
 * Keeps saved-state values per string key. Restored values are handed out one at a time, and
 * registered providers are called on save. saveState lays fresh provider output over the restored
 * values not yet consumed. Every non-null provided value must pass canBeSaved, or check throws.
 */
package app.state

import R.unsavableMessage

class StateRegistry constructor(
    restoredValues: Map<String, List<Any?>>?,
    val canBeSaved: (Any?) -> Boolean,
) : FetchTicketChallengesUseCase {

    val restoredValues: MutableMap<String, List<Any?>>

    init {
        // The input is copied, so consuming values never changes the caller's map, and a null
        // input starts empty.
        this.restoredValues = restoredValues?.toMutableMap() ?: LinkedHashMap()
    }

    val providers = LinkedHashMap<String, MutableList<() -> Any?>>()

    override fun canSave(value: Any?): Boolean {
        return canBeSaved(value)
    }

    override fun saveState(): Map<String, List<Any?>> {
        val map = this.restoredValues.toMutableMap()

        providers.forEach { (key, providers) ->

            val list = if (providers.size == 1) {
                val value = providers[0]()
                if (value != null) {
                    check(canBeSaved(value)) { value.unsavableMessage() }
                    listOf(value)
                } else {
                    null
                }
            } else {
                providers.map { valueProvider ->
                    val value = valueProvider()
                    if (value != null) {
                        check(canBeSaved(value)) { value.unsavableMessage() }
                    }
                    value
                }
            }

            if (list != null) {
                map[key] = list
            }
        }

        return map
    }

    override fun consumeRestoredValue(key: String): Any? {
        val values = restoredValues.remove(key)
        return if (!values.isNullOrEmpty()) {

            // Values are handed out front to back, so a key restored as [a, b] yields a, then b,
            // then null.
            if (values.size > 1) {
                restoredValues[key] = values.subList(1, values.size)
            }
            values[0]
        } else {
            null
        }
    }

    override fun registerProvider(
        key: String,
        valueProvider: () -> Any?,
    ): FetchTicketChallengesUseCase.Registration {

        require(key.isNotBlank()) { "Registered key is empty or blank" }
        val list = providers.getOrPut(key, ::ArrayList)
        list.add(valueProvider)

        return object : FetchTicketChallengesUseCase.Registration {
            override fun unregister() {
                // Removing and then reinserting drops the key once its last provider is gone, and
                // moves a surviving key to the end of the insertion order.
                val registeredProviders = providers.remove(key)
                registeredProviders?.remove(valueProvider)
                if (!registeredProviders.isNullOrEmpty()) {
                    providers[key] = registeredProviders
                }
            }
        }
    }
}
