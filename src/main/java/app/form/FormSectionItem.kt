/*
 * Header lazy-item content that delegates to the header-and-title column.
 */
package app.form

import androidx.compose.runtime.Composable

object FormSectionItem {

    @Composable
    operator fun invoke() {
        FormComposables()
    }
}
