/*
 * Builds an OpenHelper from a HelperConfiguration supplied by the caller.
 */
package openhelper;

public interface HelperFactory {
    OpenHelper create(HelperConfiguration configuration);
}
