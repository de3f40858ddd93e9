/*
 * Returns its input, so a filter keeps only true values.
 */
package co.torravel.mivemex.measurement.worker

import io.reactivex.rxjava3.functions.Predicate

object BooleanTruthPredicate : Predicate<Boolean> {
  override fun test(t: Boolean) = t
}
