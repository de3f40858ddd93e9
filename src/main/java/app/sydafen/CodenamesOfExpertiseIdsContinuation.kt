/*
 * Looks up expertise codenames for the given ids through expertiseApi.
 */
package app.sydafen

internal suspend fun SydaFenManagerImpl.getCodenamesOfExpertiseIds(fieldOfExpertiseIds: List<Int>) = expertiseApi.getCodenamesByIds(fieldOfExpertiseIds)
