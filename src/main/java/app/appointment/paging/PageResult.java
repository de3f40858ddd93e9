/*
 * Holds one page of appointments with its offset and total count. The list passed in is stored as
 * is.
 */
package app.appointment.paging;

import appointment.Appointment;

import java.util.ArrayList;
import java.util.List;

public final class PageResult {
    public final List<Appointment> items;
    public final int offset;
    public final int total;

    public PageResult(int offset, int total, ArrayList arrayList) {
        this.items = arrayList;
        this.offset = offset;
        this.total = total;
    }
}
