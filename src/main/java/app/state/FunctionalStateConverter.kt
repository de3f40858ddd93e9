/*
 * Adapts two lambdas into a StateConverter over Any? and forwards save and restore calls straight
 * to them.
 */
package app.state

class FunctionalStateConverter constructor(
    val saver: (StateSaveChecker, Any?) -> Any?,
    val restorer: (Any?) -> Any?,
) : StateConverter<Any?, Any?> {

    override fun save(scope: StateSaveChecker, value: Any?) = saver(scope, value)

    override fun restore(value: Any?) = restorer(value)
}
