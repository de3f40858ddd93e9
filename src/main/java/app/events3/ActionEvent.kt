/*
 * Defines one action-click event that carries a URL and a codename together.
 */
package app.events3

sealed interface ActionEvent {
    data class OnActionClick(val url: String, val codename: String) : ActionEvent
}
