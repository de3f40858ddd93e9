/*
 * Functional interface that supplies the DatabaseMigrationRunner that ContextActionHandler uses
 * when the database opens.
 */
package app.nav

import app.di.DatabaseMigrationRunner

fun interface NavigatorProvider {

    fun getNavigator(): DatabaseMigrationRunner
}
