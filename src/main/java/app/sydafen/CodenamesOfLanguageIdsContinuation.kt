/*
 * Looks up language names for the given ids through reviewApi.
 */
package app.sydafen

internal suspend fun SydaFenManagerImpl.getCodenamesOfLanguageIds(languageIds: List<Int>) = reviewApi.getNamesByIds(languageIds)
