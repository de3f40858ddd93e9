package appointment.confirmation.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** A row of the confirmation list, emitted from inside a LazyColumn item. */
internal interface ItemContent {
    @Composable
    fun invoke(item: LazyItemScope)
}

/** A row of a selection sheet, shown for one option. */
internal interface ItemIndexedContent<T> {
    @Composable
    fun invoke(item: T)
}
