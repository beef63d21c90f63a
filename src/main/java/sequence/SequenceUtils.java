/*
 * Drains any iterable into a new ArrayList, keeping order, nulls and duplicates; an endless
 * iterable never returns.
 */
package sequence;

import java.util.ArrayList;
import java.util.List;

public class SequenceUtils {
    public static List<Object> toList(Iterable<?> sequence) {
        List<Object> list = new ArrayList<>();
        for (Object item : sequence) {
            list.add(item);
        }
        return list;
    }
}
