// Stand-in for the WebView support library's boundary interface of a web message port,
// served by a Proxy over the WebView's InvocationHandler.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessagePortBoundaryInterface {
    void postMessage(InvocationHandler message);
    void close();
}
