/*
 * Three transport priority levels; their declaration order fixes the ordinals at 0, 1 and 2.
 */
package transport;

public enum TransportPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
