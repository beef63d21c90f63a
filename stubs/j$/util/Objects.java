// Stand-in for the desugared java.util.Objects of the Android core library.
package j$.util;

public class Objects {
    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
