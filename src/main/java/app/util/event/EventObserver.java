/*
 * LiveData observer that passes each Event's content to a callback at most once, marking the event
 * handled on first delivery.
 */
package app.util.event;

import androidx.lifecycle.Observer;

public final class EventObserver<T> implements Observer {
    public final EventCallback<T> callback;

    public EventObserver(EventCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        Event event = (Event) obj;
        if (event != null) {
            Object content = null;
            if (!event.handled) {
                event.handled = true;
                content = event.content;
            }
            // An already handled event, or null content, skips the callback; an event with null
            // content is still marked handled.
            if (content != null) {
                this.callback.onEvent((T) content);
            }
        }
    }

    public interface EventCallback<T> {
        void onEvent(T t);
    }
}
