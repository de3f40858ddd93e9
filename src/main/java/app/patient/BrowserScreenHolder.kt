package app.patient

import Z.a_2

object BrowserScreenHolder {

    /**
     * Single shared instance wrapping BrowserScreenContent, created once on first access.
     */
    val browserContent: a_2 = a_2(-1380297504, BrowserScreenContent, false)

}
