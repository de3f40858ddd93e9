/*
 * Checks how EventEffect and NavigationEventEffectAction turn a one-shot event held in Compose
 * state into a single run of an action. The composed tests hold the event in mutableStateOf and
 * pass an onConsumed callback that writes the consumed value back. After each state change they
 * advance ComposeNodes so that recomposition runs the effect. The last test calls the navigation
 * action directly, with no composition, to see whether consumption happens even when the action
 * throws.
 */
package app.ui.event

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.ui.ComposeNodes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventEffectTest {

    @Test
    fun triggeredEventRunsTheActionOnceWithItsValueThenIsConsumed() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Starting from ConsumedEvent lets the test check that composing an already consumed event
        // runs nothing.
        var event by mutableStateOf<ConsumableEvent<String>>(ConsumedEvent())
        val handled = mutableListOf<String>()
        activity.setContent {
            // onConsumed writes ConsumedEvent back into the state. That write is what the later
            // assertion "event is ConsumedEvent" relies on.
            EventEffect(event, onConsumed = { event = ConsumedEvent() }, action = { handled += it })
        }
        ComposeNodes.advance(100)
        assertTrue(handled.isEmpty())

        // Assigning a TriggeredEvent changes the state and triggers recomposition. After the
        // advance, the action has received "open-profile" once and onConsumed has reset the state.
        event = TriggeredEvent("open-profile")
        ComposeNodes.advance(100)
        assertEquals(listOf("open-profile"), handled)
        assertTrue(event is ConsumedEvent)

        // A new event with the same value is another event and runs again.
        event = TriggeredEvent("open-profile")
        ComposeNodes.advance(100)
        assertEquals(2, handled.size)
    }

    @Test
    fun plainEventRunsOnlyWhenTriggered() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Event carries no value, so only the count of runs and the final Event.Consumed state are
        // checked.
        var event by mutableStateOf<Event>(Event.Consumed)
        var runs = 0
        activity.setContent { EventEffect(event, onConsumed = { event = Event.Consumed }, action = { runs++ }) }
        ComposeNodes.advance(100)
        assertEquals(0, runs)

        event = Event.Triggered
        ComposeNodes.advance(100)
        assertEquals(1, runs)
        assertEquals(Event.Consumed, event)
    }

    @Test
    fun navigationEventIsConsumedBeforeItsActionRuns() {
        var consumed = false
        val action = NavigationEventEffectAction(
            TriggeredEvent("home"),
            onConsumed = { consumed = true },
            action = { throw IllegalStateException("navigation failed") },
        )

        // runCatching swallows the IllegalStateException thrown by the action, so the test reaches
        // the assertion. consumed being true shows that onConsumed ran even though the action
        // failed.
        runCatching { runBlocking { action() } }
        assertTrue(consumed)
    }
}
