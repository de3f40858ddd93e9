/*
 * Stores the given records through insertCompanies, spreading a copy of the array as varargs.
 */
package app.company

import app.externalentities.model.ExternalEntityRecord

suspend fun insertOrReplaceSuspend(manager: CompanyLocalManagerImpl, companies: Array<ExternalEntityRecord>) {
    manager.localDataSource.insertCompanies(*companies.copyOf())
}
