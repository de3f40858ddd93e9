package appointments.ui;

import kotlin.jvm.functions.Function2;

/**
 * Given two adjacent items, returns one header dated with the later item when their dates differ,
 * otherwise an empty Maybe. A null on either side yields no header.
 */
public final class ItemChangeMapper implements Function2 {
    public final AppointmentsViewModel viewModel;

    public ItemChangeMapper(AppointmentsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object previous, Object current) {
        ListItem p = (ListItem) previous;
        ListItem c = (ListItem) current;
        return p != null && c != null && !p.getDate().equals(c.getDate())
                ? io.reactivex.rxjava3.core.Maybe.just(new ListItem.DateHeaderItem(c.getDate()))
                : io.reactivex.rxjava3.core.Maybe.empty();
    }
}
