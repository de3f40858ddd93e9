package app.receiver;

import co.torravel.mivemex.util.update.SelfUpdateReceiver;

/**
 * Supplies the dependencies of a SelfUpdateReceiver.
 */
public interface SelfUpdateReceiverInjector {
    void inject(SelfUpdateReceiver selfUpdateReceiver);
}
