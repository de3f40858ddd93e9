package app.dashboard.coroutines

import co.torravel.mivemex.enums.ConversationCategory

internal suspend fun PatientDashboardViewModel.showConversationCategoriesDialog() {
    // Offers only the categories from valuesWithoutPrivaVex.
    categoriesEvents.emit(ConversationCategory.valuesWithoutPrivaVex())
}
