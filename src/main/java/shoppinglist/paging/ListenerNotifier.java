package shoppinglist.paging;

import java.util.function.Consumer;

/**
 * Tells one listener of a {@link PageLoader} that a page has loaded.
 */
public final class ListenerNotifier implements Consumer {

    @Override
    public final void accept(Object listener) {
        ((Runnable) listener).run();
    }
}
