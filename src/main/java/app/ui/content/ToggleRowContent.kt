/*
 * Renders a settings block with a themed title, a description and a toggle, all driven by three
 * MutableState holders the caller owns. The description reports each of its text layouts, together
 * with expanded and shortText, to updateTextExpandability. The toggle row's visibility is then
 * decided from expanded and checked. Tapping the toggle writes checked first and then passes the
 * new value to onCheckedChange.
 */
package app.ui.content

import app.theme.AppTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.R

/**
 * titleFontSize sizes the description text, not the title, whose size comes from the theme's
 * sectionTitle style.
 */
@Composable
fun ToggleRowContent(
    title: String,
    description: String,
    titleFontSize: Int,
    expanded: MutableState<Boolean>,
    shortText: MutableState<Boolean>,
    checked: MutableState<Boolean>,
    onCheckedChange: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme.dimensions.horizontalPadding,
                vertical = AppTheme.dimensions.verticalPadding),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = AppTheme.dimensions.verticalPadding,
                    bottom = AppTheme.dimensions.spacing
                ),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title is inserted as the argument of the formatting_1 string resource, so the
            // text shown depends on that resource's pattern.
            Text(
                text = stringResource(R.string.formatting_1, title),
                color = AppTheme.colors.titleText,
                style = AppTheme.typography.heading.sectionTitle
            )
        }
        Column(modifier = Modifier.padding(), horizontalAlignment = Alignment.Start) {
            // onTextLayout runs after each layout pass, so changes it makes to expanded or
            // shortText cause a recomposition, which can reveal the toggle row.
            TextWithLinks(
                text = description,
                style = AppTheme.typography.body.description,
                color = AppTheme.colors.bodyText,
                fontSize = titleFontSize,
                overflow = TextOverflow.Ellipsis,
                onTextLayout = { updateTextExpandability(it, expanded, shortText) }
            )

            // The toggle is shown once the text can be expanded or the option is already on
            if (expanded.value || checked.value) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = AppTheme.dimensions.spacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ToggleRow(checked = checked.value ) {
                        // The new value is computed from the current state, so checked going from
                        // false to true passes true to the callback.
                        val isChecked = !checked.value
                        checked.value = isChecked
                        onCheckedChange.invoke(isChecked) }
                }
            }
        }
    }
}
