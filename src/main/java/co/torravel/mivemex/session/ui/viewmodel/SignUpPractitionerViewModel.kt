/*
 * Declares a practitioner sign-up view model that holds only an analytics tracker.
 */
package co.torravel.mivemex.session.ui.viewmodel

import analytics.events2.AnalyticsTracker

import co.torravel.mivemex.base.BaseViewModel

class SignUpPractitionerViewModel(private val mivemexAnalytics: AnalyticsTracker) : BaseViewModel()
