/*
 * Empty Sentinel2 implementation; its shared instance is Sentinel2.DEFAULT.
 */
package unnamed;

public final class SentinelImpl implements Sentinel2 {
}
