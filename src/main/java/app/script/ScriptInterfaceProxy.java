/*
 * Builds a dynamic proxy that implements a Java interface by passing each call on to a script
 * engine. When the target is null, a call goes to a top-level script function; otherwise it goes
 * to a method of the target script object. In both cases the script member is matched by the name
 * of the Java method. Argument conversion, result conversion and the implementation check are
 * overridable hooks that here pass values through unchanged. Each call runs under the access
 * control context captured when getInterface was called.
 */
package app.script;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.PrivilegedExceptionAction;

import javax.script.Invocable;
import javax.script.ScriptException;

public class ScriptInterfaceProxy {

    private Invocable engine;

    public ScriptInterfaceProxy(Invocable engine) {
        this.engine = engine;
    }

    /**
     * Always true here, so getInterface never returns null through this check unless a subclass
     * overrides it.
     */
    public boolean isImplemented(Object target, Class<?> clasz) {
        return true;
    }

    public Object[] convertArguments(final Method m, final Object[] args) throws ScriptException {
        return args;
    }

    public Object convertResult(final Method m, final Object res) throws ScriptException {
        return res;
    }

    public <T> T getInterface(final Object target, final Class<T> clasz) throws ScriptException {
        // Null and non-interface classes are rejected, because Proxy can only implement
        // interfaces.
        if (clasz == null || !clasz.isInterface()) {
            throw new IllegalArgumentException("interface Class expected");
        }

        if (!isImplemented(target, clasz)) {
            return null;
        }

        // The context is captured here, not when a call is made, so every later call through the
        // proxy runs with the permissions in effect when the interface was requested.
        final AccessControlContext acc = java.security.AccessController.getContext();
        final InvocationHandler ih =
                new ScriptInvocationHandler(target, acc);
        // The proxy class is defined in the interface's own class loader and implements only that
        // interface.
        return clasz.cast(
                Proxy.newProxyInstance(
                        clasz.getClassLoader(),
                        new Class[] {clasz},
                        ih));
    }

    public final class ScriptInvocationHandler implements InvocationHandler {

        public final Object target;
        public final AccessControlContext accessContext;

        public ScriptInvocationHandler(final Object target, final AccessControlContext acc) {
            this.target = target;
            this.accessContext = acc;
        }

        @Override
        public final Object invoke(final Object proxy, final Method m, final Object[] args)
                throws Throwable {
            // For methods with no parameters the proxy passes null as args, and the default
            // conversion hands that null on to the engine.
            final Object[] fargs = convertArguments(m, args);
            final PrivilegedExceptionAction doInvokeAction =
                    new PrivilegedExceptionAction() {
                        public Object run() throws Exception {
                            // Dispatch uses the method name alone, so overloaded interface methods
                            // reach the same script function.
                            return target == null
                                    ? engine.invokeFunction(m.getName(), fargs)
                                    : engine.invokeMethod(target, m.getName(), fargs);
                        }
                    };

            // Checked exceptions thrown by run, such as ScriptException or NoSuchMethodException,
            // reach the caller wrapped in a PrivilegedActionException.
            final Object res = AccessController.doPrivileged(doInvokeAction, accessContext);
            return convertResult(m, res);
        }
    }
}
