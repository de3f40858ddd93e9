/*
 * A sealed step interface whose only event is an OnNext with no payload.
 */
package app.events3

sealed interface NextEvent : OnboardingEvent {
    data object OnNext : NextEvent
}
