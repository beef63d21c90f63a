/*
 * Lazily filters another iterable, pulling source elements only as callers ask for them. Each
 * iterator keeps one look-ahead element and a ready flag, which hasNext and next share.
 */
package sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Function;

public class FilteredSequence implements Iterable<Object> {
    public final Iterable<?> source;
    public final Function<Object, Object> predicate;

    public FilteredSequence(Iterable<?> source, Function<Object, Object> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    // Keeps the elements for which the predicate returns TRUE, testing each only when reached.
    @Override
    public Iterator<Object> iterator() {
        Iterator<?> it = source.iterator();
        return new Iterator<Object>() {
            Object next;
            boolean ready;

            public boolean hasNext() {
                while (!ready && it.hasNext()) {
                    next = it.next();
                    // Only a Boolean TRUE keeps the element; false, null or any other value skips
                    // it. For source [1, 2, 3] and predicate x > 1, the first hasNext skips 1 and
                    // holds 2.
                    ready = Boolean.TRUE.equals(predicate.apply(next));
                }
                return ready;
            }

            public Object next() {
                // hasNext can be called repeatedly: it keeps the same held element until next
                // clears ready.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // Clearing ready makes the next hasNext fetch a new element instead of returning
                // this one again.
                ready = false;
                return next;
            }
        };
    }
}
