package shoppinglist.paging;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the shopping list pages; the listeners run once a page has loaded.
 */
public final class PageLoader {
    public boolean loaded;
    public final List<Runnable> listeners = new ArrayList<>();
}
