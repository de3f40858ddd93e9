package co.torravel.mivemex.session.ui.viewmodel

import analytics.MivemexAnalytics

import co.torravel.mivemex.base.BaseViewModel

/**
 * Holds only the analytics dependency and declares no state or actions.
 */
class SignUpPractitionerViewModel(private val mivemexAnalytics: MivemexAnalytics) : BaseViewModel()
