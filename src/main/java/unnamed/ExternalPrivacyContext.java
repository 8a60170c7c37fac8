/*
 * Value wrapper around an optional prequest context: getPrequest exposes it, and equals, hashCode
 * and toString all derive from that single field, so two instances holding equal prequests behave
 * as one value.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ExternalPrivacyContext extends PrivacyContext {

    public final DefaultPrequestContext prequest;

    public ExternalPrivacyContext(DefaultPrequestContext prequest) {
        this.prequest = prequest;
    }

    @Override
    @Nullable
    public final PrequestContext getPrequest() {
        return this.prequest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            // Any PrivacyContext qualifies, so an instance of another subclass with an equal
            // prequest compares equal; two null prequests are also equal.
            if (obj instanceof PrivacyContext) {
                PrivacyContext other = (PrivacyContext) obj;
                DefaultPrequestContext prequest = this.prequest;
                if (prequest != null) {
                    return prequest.equals(other.getPrequest());
                }
                if (other.getPrequest() == null) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        DefaultPrequestContext prequest = this.prequest;
        // A null prequest hashes to 1000003; equal prequests give equal hashes, so equal instances
        // of this class hash alike.
        return 1000003 ^ (prequest == null ? 0 : prequest.hashCode());
    }

    @Override
    public final String toString() {
        return "ExternalPrivacyContext{prequest=" + String.valueOf(this.prequest) + "}";
    }
}
