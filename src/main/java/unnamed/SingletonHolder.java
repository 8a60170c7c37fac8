/*
 * Process-wide holder made of one static instance with an initially empty AtomicReference and a
 * shared static ReferenceHelper.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingletonHolder {

    public static final SingletonHolder INSTANCE = new SingletonHolder();

    public static final ReferenceHelper helper = new ReferenceHelper();

    public final AtomicReference reference = new AtomicReference<>();

}
