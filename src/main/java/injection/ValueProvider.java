/*
 * Subtype of Provider that adds no methods of its own.
 */
package injection;

import util.Provider;

public interface ValueProvider extends Provider {
}
