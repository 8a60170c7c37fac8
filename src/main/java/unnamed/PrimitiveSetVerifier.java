package unnamed;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

/**
 * Tries each verifier stored under the empty key and under the signature's first five bytes,
 * and returns as soon as one of them accepts the signature.
 */
public final class PrimitiveSetVerifier implements Verifier {
    public PrimitiveSetVerifier(ByteStringCache byteStringCache) {
        this.byteStringCache = byteStringCache;
    }

    @Override
    public final void verify(final byte[] signature, final byte[] message) throws GeneralSecurityException {
        final ByteStringCache map = this.byteStringCache;
        List<VerifierEntry> rawEntries = (List<VerifierEntry>) map.map.get(ByteStringCache.EMPTY_BYTES);
        Iterable<VerifierEntry> iterator = rawEntries;
        List<VerifierEntry> entry = null;
        // Only signatures of at least five bytes get the prefix lookup. Shorter ones are checked
        // only against the entries under the empty key.
        if (signature.length >= 5) {

            // Inside this branch the length is at least 5, so the slice is always the first five
            // bytes.
            entry = (List<VerifierEntry>) map.map.get(new ByteSequence(signature, 5 > signature.length ? signature.length : 5));
        }
        // With no entries under either key the loop runs zero times and verification fails.
        if (iterator == null && entry == null) {
            iterator = new ArrayList<>();
        } else if (iterator == null) {
            iterator = entry;
        } else if (entry != null) {
            iterator = new CombinedList(map, entry, rawEntries);
        }

        for (VerifierEntry keyOutputPrefixPair : iterator) {
            final Verifier primitive = keyOutputPrefixPair.value;
            try {
                primitive.verify(signature, message);
                // If there is no exception, the signature is valid and we can return.
                return;
            } catch (final GeneralSecurityException e) {
                // A rejection by one verifier is swallowed so the next candidate can still accept.
                continue;
            }
        }
        // nothing works.
        Verification.fail("invalid signature");
    }


    public final ByteStringCache byteStringCache;
}
