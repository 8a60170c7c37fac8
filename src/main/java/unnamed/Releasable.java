/*
 * Single-method interface whose release behavior is left to implementers.
 */
package unnamed;

public interface Releasable
{

    public abstract void release();
}
