/*
 * CallFactory that fetches a factory from its ProviderSource on every newCall and passes the
 * request to it.
 */
package unnamed;

public final class ProviderFactory implements Call2.CallFactory {
    public final ProviderSource provider;

    public ProviderFactory(ProviderSource providerSource) {
        this.provider = providerSource;
    }

    @Override
    public final Call2 newCall(HttpRequest httpRequest) {
        return ((Call2.CallFactory) this.provider.get()).newCall(httpRequest);
    }
}
