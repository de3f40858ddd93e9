package handlers

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import app.events3.BirthdateEvent
import java.time.Instant
import java.time.ZoneOffset

/** The birthdate step's button: the date picked (the picker's UTC day) goes on with OnNext; none, nothing. */
@OptIn(ExperimentalMaterial3Api::class)
class BirthdateHandler(
    private val dialogState: DatePickerState,
    private val onResult: (BirthdateEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val millis = dialogState.selectedDateMillis ?: return
        onResult(BirthdateEvent.OnNext(Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate()))
    }
}
