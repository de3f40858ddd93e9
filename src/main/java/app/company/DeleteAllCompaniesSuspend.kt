/*
 * Clears every stored company through the manager's local data source.
 */
package app.company

suspend fun deleteAllCompaniesSuspend(manager: CompanyLocalManagerImpl) {
    manager.localDataSource.clearAll()
}
