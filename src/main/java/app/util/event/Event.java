package app.util.event;

/**
 * Wraps a value with a handled flag so observers can deliver it only once.
 */
public final class Event<T> {
    public final T content;
    public boolean handled;

    public Event(T t) {
        this.content = t;
        this.handled = false;
    }
}
