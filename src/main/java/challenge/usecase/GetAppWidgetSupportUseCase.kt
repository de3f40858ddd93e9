package challenge.usecase

import android.appwidget.AppWidgetManager
import android.content.Context

/** Whether the launcher lets the app ask the patient to pin its progress widget to the home screen. */
class GetAppWidgetSupportUseCase(private val context: Context) {
    suspend operator fun invoke(): Boolean =
        AppWidgetManager.getInstance(context)?.isRequestPinAppWidgetSupported == true
}
