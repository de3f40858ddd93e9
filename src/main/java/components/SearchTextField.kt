/*
 * Provides Compose building blocks for a search bar: a tinted icon button and a bordered one-line
 * text field. TintedIcon bundles the colour, drawable and size that TintedIconButton draws inside
 * an IconButton, so such a button can be handed to SearchTextField as its trailing icon lambda.
 * searchFieldColors supplies SearchTextField's default colours from AppTheme. The field's shape
 * and its border both use AppTheme.shapes.pill, so the outline follows the rounded background. The
 * text is hoisted: the caller owns the TextFieldValue and must pass each onValueChange result back
 * in, or typing shows nothing.
 */
package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** An icon drawn in one colour at a given size. */
data class TintedIcon(val color: Color, @DrawableRes val iconRes: Int, val size: Dp)

/**
 * Clicks go straight to onClick; with enabled false the IconButton ignores them and draws its
 * disabled state.
 */
@Composable
fun TintedIconButton(icon: TintedIcon, onClick: () -> Unit, enabled: Boolean = true) =
    IconButton(onClick = onClick, enabled = enabled) {
        /**
         * The null description keeps accessibility services from reading the icon. The size
         * modifier replaces Icon's default size with the one carried by TintedIcon.
         */
        Icon(painterResource(icon.iconRes), contentDescription = null, modifier = Modifier.size(icon.size), tint = icon.color)
    }

/** The search field's colours: no underline, the given colour for the cursor. */
@Composable
fun searchFieldColors(color: Color): TextFieldColors = TextFieldDefaults.colors(
    focusedContainerColor = AppTheme.colors.surface,
    unfocusedContainerColor = AppTheme.colors.surface,
    cursorColor = color,
    focusedIndicatorColor = Color.Transparent,
    unfocusedIndicatorColor = Color.Transparent,
)

/** A one-line search field of the given height with a border and a trailing icon. */
@Composable
fun SearchTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    colors: TextFieldColors = searchFieldColors(AppTheme.colors.primary),
    borderColor: Color = AppTheme.colors.outline,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    height: Dp,
    trailingIcon: @Composable () -> Unit = {},
    placeholder: String = "",
    onFocusChanged: (FocusState) -> Unit = {},
) = TextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier.fillMaxWidth().heightIn(min = height)
        .border(1.dp, borderColor, AppTheme.shapes.pill).onFocusChanged(onFocusChanged),
    placeholder = { Text(placeholder) },
    trailingIcon = trailingIcon,
    singleLine = true,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    colors = colors,
    shape = AppTheme.shapes.pill,
)
