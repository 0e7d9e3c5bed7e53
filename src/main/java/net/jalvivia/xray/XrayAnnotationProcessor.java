/*
 * An invocation handler that answers every call on a proxy with null.
 */
package net.jalvivia.xray;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class XrayAnnotationProcessor implements InvocationHandler {
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // On a proxy method with a primitive return type, this null return throws
        // NullPointerException.
        return null;
    }
}
