/*
 * Subtype of Provider that declares no further methods of its own.
 */
package deps;

import util.Provider;

public interface ProviderFactory extends Provider {
}
