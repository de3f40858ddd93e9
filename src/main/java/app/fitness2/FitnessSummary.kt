/*
 * Pairs a step count with an energy amount as an immutable value.
 */
package app.fitness2

data class FitnessSummary(val steps: Int, val energy: Double)
