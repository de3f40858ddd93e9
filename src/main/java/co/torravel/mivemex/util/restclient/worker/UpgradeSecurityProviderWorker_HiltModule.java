/*
 * Declares no members, so it adds no behavior of its own.
 */
package co.torravel.mivemex.util.restclient.worker;

public interface UpgradeSecurityProviderWorker_HiltModule {
}
