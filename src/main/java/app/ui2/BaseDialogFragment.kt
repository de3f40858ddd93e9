/*
 * Dialog fragment base that gives every subclass an injected analytics tracker.
 */
package app.ui2

import analytics.events2.AnalyticsTracker
import androidx.appcompat.app.AppCompatDialogFragment
import javax.inject.Inject

abstract class BaseDialogFragment : AppCompatDialogFragment() {

	@Inject
	lateinit var analytics: AnalyticsTracker
}
