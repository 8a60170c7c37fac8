/*
 * Supplier whose get never returns: each call throws SupplierException carrying the stored
 * message.
 */
package unnamed;

public final class ErrorSupplier implements Supplier {
    public final String message;

    public ErrorSupplier(String message) {
        this.message = message;
    }

    @Override
    public final Object get() {
        throw new SupplierException(message);
    }
}
