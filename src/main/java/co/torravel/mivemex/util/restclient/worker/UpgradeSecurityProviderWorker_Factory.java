/*
 * Declares no members and has no behavior of its own here.
 */
package co.torravel.mivemex.util.restclient.worker;

public final class UpgradeSecurityProviderWorker_Factory {
}
