/*
 * Single-method contract for creating an object from one context argument.
 */
package unnamed;

public interface InstanceFactory2 {

    Object newInstance(Object context);
}
