/*
 * Invocation wrapper that holds a static Method and its two arguments, a class and an int, and
 * calls it reflectively when invokeTarget runs.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvoker extends InvocationBase {

    public final Method method;

    public final Class targetClass;
    public final int argument;

    public ReflectiveInvoker(Method method, Class cls, int i) {
        super(6);
        this.method = method;
        this.targetClass = cls;
        this.argument = i;
    }

    @Override
    public final Object invokeTarget() throws InvocationTargetException, IllegalAccessException {
        // The null receiver requires a static method; the int is boxed, and exceptions thrown by
        // the method arrive wrapped in InvocationTargetException.
        return this.method.invoke(null, this.targetClass, Integer.valueOf(this.argument));
    }

    @Override
    public final String toString() {
        // Describes the invoker by the target class's name alone.
        return this.targetClass.getName();
    }
}
