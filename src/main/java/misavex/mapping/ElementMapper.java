/*
 * Function whose mapping depends on kind: 0 turns a RestElement into its MisaVexItem model, 1
 * takes an appointment's begin date, and any other kind returns the input unchanged.
 * MisaVexListMapper uses kind 0 on every list element.
 */
package misavex.mapping;

import appointment.Appointment;

import co.torravel.mivemex.util.restclient.response.RestElement;

import app.misavex.MisaVexItem;


import java.util.function.Function;

public final class ElementMapper implements Function {
    public final int kind;

    public ElementMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Function andThen(Function function) {
        // andThen and compose only delegate to the interface defaults, so chaining behaves as for
        // any Function.
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                RestElement restElement = (RestElement) obj;
                return (MisaVexItem) restElement.getModel(MisaVexItem.class);
            case 1:
                Appointment appointment = (Appointment) obj;
                return appointment.beginDate;
            default:
                return obj;
        }
    }

    @Override
    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
