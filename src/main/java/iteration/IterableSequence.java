/*
 * Returns source's own iterator unchanged, so removal and concurrent-modification behavior are
 * those of source. kind is stored alongside it.
 */
package iteration;

import java.util.Iterator;

public class IterableSequence implements Iterable<Object> {
    public final int kind;
    public final Iterable<?> source;

    public IterableSequence(int kind, Iterable<?> source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator<Object> iterator() {
        return (Iterator<Object>) source.iterator();
    }
}
