/*
 * Collects saved shopping lists from a stream. Each list yields a page entry carrying the page
 * numbers on either side of it, and the list itself is kept too. The caller owns both lists, fills
 * them through forEach and reads them afterwards.
 */
package shoppinglist;

import app.data.model2.ListEntry;
import app.data.model2.RankedEntity;
import app.shared.BaseRecord;


import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

public final class EntryCollector implements Consumer {
    public final Integer previousPage;
    public final Integer nextPage;
    public final List pageEntries;
    public final List shoppingLists;

    public EntryCollector(Integer previousPage, Integer nextPage, ArrayList pageEntries, ArrayList shoppingLists) {
        this.previousPage = previousPage;
        this.nextPage = nextPage;
        this.pageEntries = pageEntries;
        this.shoppingLists = shoppingLists;
    }

    @Override // java.util.function.Consumer
    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        BaseRecord record = (ListEntry) obj;
        Long recordId = record.recordId;
        // Unboxing makes a list with no record id fail with NullPointerException before either
        // list changes.
        recordId.longValue();
        Date createdAt = new Date();
        Date updatedAt = new Date();
        RankedEntity entry = new RankedEntity(recordId, createdAt, updatedAt);
        // rank takes the previous page and score the next page, as passed in, where null means
        // there is no such page.
        entry.rank = previousPage;
        entry.score = nextPage;
        pageEntries.add(entry);
        shoppingLists.add(record);
    }
}
