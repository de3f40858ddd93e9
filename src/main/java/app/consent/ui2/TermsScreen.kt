/*
 * Shows a titled page with a back action, followed by a terms body given as HTML that scrolls
 * vertically. The caller supplies the title, the HTML string and the navigate-up callback. The
 * composable keeps no state of its own apart from the remembered scroll position.
 */
package app.consent.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.actionmenu.PageWithTitle
import app.actionmenu.ToolbarContent
import app.richtext.HtmlText
import app.theme.AppTheme

@Composable
fun Content(
    title: String,
    terms: String,
    modifier: Modifier = Modifier,
    onNavigateUp: () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // The header sits outside the scrolling column, so it stays in place while the terms text
        // scrolls beneath it.
        PageWithTitle(
            title = title,
            topContent = ToolbarContent.TitleWithIcon(null, false),
            onBack = onNavigateUp
        )
        // padding comes after verticalScroll, so the spacing is part of the scrolled content and
        // moves with the text instead of insetting the viewport.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(AppTheme.dimensions.layout2xs),
            horizontalAlignment = Alignment.Start
        ) {
            HtmlText(
                html = terms,
                modifier = Modifier.fillMaxWidth(),
                textStyle = AppTheme.typography.book.body,
                color = AppTheme.colors.textDefault
            )
        }
    }
}
