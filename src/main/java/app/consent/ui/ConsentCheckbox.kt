/*
 * Renders a consent row: a toggle, a primary label beside it and a line of tappable link text
 * below both, placed with ConstraintLayout. Tapping anywhere on the row asks for the opposite
 * state through onCheckedChange, and taps on the link text report a character offset through
 * onPrivacyPolicyClick. The link text comes from a string resource whose Annotation spans become
 * colored, tagged ranges.
 */
package app.consent.ui

import android.text.Annotation
import android.text.Spanned
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.R
import app.components.ToggleRow
import app.theme.AppTheme

/**
 * State is hoisted: the row only reports !checked and relies on the caller to pass the new value
 * back, and indication is null so the row-wide click shows no ripple.
 */
@Composable
fun PrivacyCheckbox(
	checked: Boolean,
	onCheckedChange: (Boolean) -> Unit,
	onPrivacyPolicyClick: (Int) -> Unit,
	modifier: Modifier = Modifier,
	enabled: Boolean = true,
	interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) = ConstraintLayout(
	modifier = modifier
		.selectable(
			selected = checked,
			interactionSource = interactionSource,
			indication = null,
			enabled = enabled,
			onClick = { onCheckedChange(!checked) }
		)
) {
	
	val context = LocalContext.current
	val themeColors = AppTheme.LocalColors.current
	val themeDims = AppTheme.LocalDimensions.current
	val themeTypography = AppTheme.LocalTypography.current
	
	val (checkboxRef,
	     textRef,
	     linkTextRef) = createRefs()
	
	// The barrier follows whichever bottom is lower, the toggle's or the label's, so the link text
	// starts below both even when the label wraps.
	val checkboxBarrierHorizontal = createBottomBarrier(
		checkboxRef,
		textRef
	)
	
	ToggleRow(
		checked = checked,
		onCheckedChange = onCheckedChange,
		enabled = enabled,
		modifier = Modifier
			.constrainAs(ref = checkboxRef)
			{
				start.linkTo(parent.start)
				top.linkTo(parent.top)
				bottom.linkTo(checkboxBarrierHorizontal)
				width = Dimension.wrapContent
			}
			.padding(
				start = 0.dp,
				end = themeDims.spacingS,
				top = 0.dp,
				bottom = 0.dp
			)
	)
	
	Text(
		text = stringResource(R.string.privacy_checkbox_text_content),
		style = themeTypography.book.body,
		color = themeColors.textPrimary,
		overflow = TextOverflow.Clip,
		modifier = Modifier
			.constrainAs(ref = textRef)
			{
				// fillToConstraints stretches the label between the parent top and the barrier, to
				// the right of the toggle.
				start.linkTo(anchor = checkboxRef.end)
				end.linkTo(anchor = parent.end)
				top.linkTo(anchor = parent.top)
				bottom.linkTo(anchor = checkboxBarrierHorizontal)
				width = Dimension.wrapContent
				height = Dimension.fillToConstraints
			}
	)
	
	ClickableText(
		text = remember(R.string.privacy_checkbox_text_link) {
			buildAnnotatedString {
				val annotatedTextResource =
					context.resources.getText(R.string.privacy_checkbox_text_link)
				// The characters are appended unchanged, so span indices read from the Spanned
				// resource match offsets here; an annotation over characters 10 to 24 styles those
				// same positions.
				append(text = annotatedTextResource.toString())
				// A resource without markup is not Spanned and renders as plain secondary text
				// with no colored ranges.
				when (annotatedTextResource) {
					is Spanned -> {
						
						val annotations = annotatedTextResource.getSpans(
							0,
							annotatedTextResource.length,
							Annotation::class.java
						)
						annotations.forEach {
							
							val type = it.value
							
							// apply the link color to each annotated range and tag it with its type:
							addStyle(
								style = SpanStyle(color = themeColors.link),
								start = annotatedTextResource.getSpanStart(it),
								end = annotatedTextResource.getSpanEnd(it)
							)
							
							// Each range carries its annotation value under the "type" tag.
							addStringAnnotation(
								tag = "type",
								annotation = type,
								start = annotatedTextResource.getSpanStart(it),
								end = annotatedTextResource.getSpanEnd(it)
							)
						}
					}
				}
			}
		},
		style = themeTypography.book.body.copy(color = themeColors.textSecondary),
		overflow = TextOverflow.Clip,
		modifier = Modifier
			.constrainAs(ref = linkTextRef)
			{
				start.linkTo(anchor = checkboxRef.end)
				end.linkTo(anchor = parent.end)
				top.linkTo(anchor = checkboxBarrierHorizontal)
				bottom.linkTo(anchor = parent.bottom)
				width = Dimension.wrapContent
				height = Dimension.fillToConstraints
			}
			.padding(
				start = 0.dp,
				end = 0.dp,
				top = themeDims.spacingXs,
				bottom = 0.dp
			),
		onClick = { offset ->
			// links only react while the checkbox is enabled
			if (enabled) {
				// Passes the raw character offset of the tap, not the annotation value.
				onPrivacyPolicyClick(offset)
			}
		}
	)
}
