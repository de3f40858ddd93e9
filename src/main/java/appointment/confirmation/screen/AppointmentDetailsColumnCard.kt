package appointment.confirmation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import avatar.AvatarImage

/**
 * The card of an appointment's details: the professional's name over the caller's rows (date, time...).
 * The avatar is passed along with the name; this plain card shows the name only.
 */
@Composable
fun AppointmentDetailsColumnCard(
    professionalImage: AvatarImage,
    professionalName: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface, AppTheme.shapes.rounded20)
            .padding(AppTheme.dimensions.spacingM),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingS)
    ) {
        Text(text = professionalName, color = AppTheme.colors.textPrimary, style = AppTheme.typography.medium.title)
        content()
    }
}
