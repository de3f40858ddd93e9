/*
 * Bundles a UI state holder, an input format, display patterns and a Boolean predicate over a
 * Long.
 */
package calendar

import app.lambdas.UiStateHolder

class DateInputConfig(
    val stateData: UiStateHolder,
    val dateInputFormat: DateInputFormat,
    val dateFormatter: DatePatterns,
    val dateValidator: (Long) -> Boolean,
)
