/*
 * A single shared instance of extras that holds nothing; the private constructor prevents other
 * instances.
 */
package extras;

public class EmptyExtras extends CreationExtras {
    public static final EmptyExtras INSTANCE = new EmptyExtras();

    private EmptyExtras() {
    }
}
