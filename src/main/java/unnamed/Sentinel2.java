/*
 * Interface exposing one shared SentinelImpl instance as DEFAULT.
 */
package unnamed;

public interface Sentinel2 {
    SentinelImpl DEFAULT = new SentinelImpl();
}
