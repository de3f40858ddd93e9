/*
 * Wraps one AppCompat search view passed in, kept in a final field.
 */
package app.databinding;

import androidx.appcompat.widget.SearchView;

public final class SearchBarBinding {

    public final SearchView searchView;

    public SearchBarBinding(SearchView root) {
        this.searchView = root;
    }
}
