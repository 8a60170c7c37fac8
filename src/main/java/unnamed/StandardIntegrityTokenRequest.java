/*
 * Integrity token request value: an optional request hash plus a set of verdict opt-outs. It
 * compares equal to any TokenRequest implementation holding the same values, so equality and
 * hashing depend only on those two accessors. The set is stored as given.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Set;

public final class StandardIntegrityTokenRequest extends IntegrityManager.TokenRequest {
    @Nullable
    public final String requestHash;
    public final Set verdictOptOut;

    public StandardIntegrityTokenRequest(String requestHash, Set verdictOptOut) {
        this.requestHash = requestHash;
        this.verdictOptOut = verdictOptOut;
    }

    @Override
    @Nullable
    public final String requestHash() {
        return requestHash;
    }

    @Override
    public final Set<Integer> verdictOptOut() {
        return verdictOptOut;
    }

    /**
     * True for itself, or for any TokenRequest whose hash matches, with two null hashes counting
     * as a match, and whose opt-out set is equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof IntegrityManager.TokenRequest) {
                IntegrityManager.TokenRequest request = (IntegrityManager.TokenRequest) obj;
                String str = requestHash;
                if (str == null ? request.requestHash() == null : str.equals(request.requestHash())) {
                    if (verdictOptOut.equals(request.verdictOptOut())) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = requestHash;
        return ((verdictOptOut.hashCode() ^ ((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003));
    }

    @Override
    public final String toString() {
        // Builds the text from the class name, the request hash and the set's own toString.
        String obj = verdictOptOut.toString();
        StringBuilder sb = new StringBuilder("StandardIntegrityTokenRequest{requestHash=");
        return ToStringBuilder.join(sb, requestHash, ", verdictOptOut=", obj, "}");
    }
}
