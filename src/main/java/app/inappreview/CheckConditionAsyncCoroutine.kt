package app.inappreview

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class CheckConditionAsyncCoroutine(
  private val condition: suspend CoroutineScope.() -> Boolean,
  private val counter: AtomicInteger
) {

  /**
   * The counter is shared between checks, so any passing check that sees two or more cancels the
   * scope.
   */
  suspend operator fun CoroutineScope.invoke() {
    if (condition.invoke(this)) {
      counter.incrementAndGet()
      // Cancel the scope once at least two conditions have passed
      if (counter.get() >= 2)
        cancel()
    }
  }

}
