/*
 * Builds a dynamic proxy that implements only iface and routes every call to handler, then returns
 * it typed as iface.
 */
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class ReflectionHelper {
    public static <T> T castToBoundary(Class<T> iface, InvocationHandler handler) {
        return iface.cast(Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] {iface}, handler));
    }
}
