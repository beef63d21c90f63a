/*
 * Lazily applies fn to each source element as it is taken. Nothing is cached, so each new iterator
 * calls fn again. For source [1, 2] and fn doubling, iteration yields 2, then 4.
 */
package sequence;

import java.util.Iterator;
import java.util.function.Function;

public class MappedSequence implements Iterable<Object> {
    public final Iterable<?> source;
    public final Function<Object, Object> fn;

    public MappedSequence(Iterable<?> source, Function<Object, Object> fn) {
        this.source = source;
        this.fn = fn;
    }

    @Override
    public Iterator<Object> iterator() {
        Iterator<?> it = source.iterator();
        return new Iterator<Object>() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public Object next() {
                return fn.apply(it.next());
            }
        };
    }
}
