/*
 * Handles an int in one of two ways, chosen by kind. For 0 it refreshes that position of a
 * PatientMessagesAdapter. For any other kind it adds the value to a water intake state's quantity.
 */
package co.torravel.mivemex.message.view;


import co.torravel.mivemex.waterintakelog.view.WaterIntakeLogViewModel;

import java.util.function.IntConsumer;

public final class IndexConsumer implements IntConsumer {

    public final Object target;
    public final int kind;

    public IndexConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(int remove) {
        switch (this.kind) {
            case 0:
                ((PatientMessagesAdapter) this.target).notifyItemChanged(remove);
                return;
            default:
                WaterIntakeLogViewModel.State state = (WaterIntakeLogViewModel.State) this.target;
                // Locking on the state keeps the read, add, reformat and notify steps together. A
                // null quantity counts as 0, so 250 gives 250, and a further 500 makes it 750.
                synchronized (state) {
                    if (state.quantity == null) {
                        state.quantity = 0;
                    }
                    state.quantity = Integer.valueOf(state.quantity.intValue() + remove);
                    state.quantityText = state.numberFormat.format(state.quantity);
                    state.notifyPropertyChanged(18);
                    state.validate();
                }
                return;
        }
    }

    /**
     * Both kinds use the interface's default chaining.
     */
    public final IntConsumer andThen(IntConsumer intConsumer) {
        switch (this.kind) {
            case 0:
                return IntConsumer.super.andThen(intConsumer);
            default:
                return IntConsumer.super.andThen(intConsumer);
        }
    }
}
