/*
 * No-op AnalyticsTracker used as the default LocalTracker value; it ignores every call except
 * track, which prints the event to standard output once setEnabled(true) is called.
 */
package app.analytics4

import analytics.events2.AnalyticsTracker
import analytics.events2.MivemexAnalyticsUser
import analytics.events2.EventOptions
import analytics.events2.NamedEvent
import android.content.Intent
import java.time.LocalDateTime

class DebugAnalyticsTracker : AnalyticsTracker {
  /**
   * Starts false, so nothing prints until setEnabled turns it on.
   */
  var debugEnabled = false

  override fun handleIntent(intent: Intent?) {
  }

  override fun setEnabled(enabled: Boolean) {
    debugEnabled = enabled
  }

  override suspend fun fetchPatientId() {
  }

  override suspend fun updateConsent(bool: Boolean, otherValue: Boolean) {
  }

  override fun setObserver(observer: MivemexAnalyticsUser?) {
  }

  override suspend fun flush() {
  }

  override fun track(event: NamedEvent, eventDateTime: LocalDateTime?, eventOptions: EventOptions) {
    if (debugEnabled) println(event)
  }
}
