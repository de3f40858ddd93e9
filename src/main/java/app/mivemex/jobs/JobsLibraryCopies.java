package app.mivemex.jobs;

import java.util.List;

import Af.m_2;

/**
 * The branches that R8 merged into FetchCallable and TaskCallable from Firebase Crashlytics: its
 * user metadata's writes of the rollouts and of the user id. The library serves them; the copies
 * name the library's internal classes, so this file stays out of the build. Moved out of the two
 * callables as they stand.
 */
final class JobsLibraryCopies {

    // From FetchCallable.
    static Object writeRollouts(Object source, Object argument) {
        var metadata = (m_2) source;
        var list = (List) argument;
        var store = metadata.a;
        // Hands the argument list to the store under the key in c, and always returns
        // null.
        store.h(metadata.c, list);
        return null;
    }

    // From TaskCallable.
    static Object writeUserId(Object target) {
        var metadata = (m_2) target;
        var atomicMarkableReference = metadata.g;
        String reference;
        boolean flag = false;
        // The mark is read and cleared under one lock, so a marked reference is picked up
        // by one caller only. Two concurrent calls cannot both pass it on.
        synchronized (atomicMarkableReference) {
            if (atomicMarkableReference.isMarked()) {
                reference = atomicMarkableReference.getReference();
                atomicMarkableReference.set(reference, false);
                flag = true;
            } else {
                reference = null;
            }
        }
        // The store call runs after the lock is released, so the lock is not held while it
        // runs.
        if (flag) {
            var store = metadata.a;
            store.i(metadata.c, reference);
        }
        return null;
    }
}
