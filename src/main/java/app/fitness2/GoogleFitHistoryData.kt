/*
 * Holds a step count and a calorie amount as an immutable value.
 */
package app.fitness2

data class GoogleFitHistoryData(val steps: Int, val calories: Double)
