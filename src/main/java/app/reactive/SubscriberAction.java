package app.reactive;

import rx.functions.Func1;

/**
 * The value that a consent answer's stream gives instead of its error (onErrorReturn): false, the
 * answer was not sent.
 */
public final class SubscriberAction implements Func1<Throwable, Boolean> {

    @Override
    public final Boolean call(Throwable error) {
        return Boolean.FALSE;
    }
}
