/*
 * The contract for creating a CreatedInstance from one untyped parameters object.
 */
package unnamed;

public interface InstanceFactory {
    CreatedInstance newInstance(Object params);
}
