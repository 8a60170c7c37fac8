/*
 * Immutable value object pairing an external privacy context with a product-id origin, comparing
 * and hashing by those two values.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ComplianceData extends ComplianceDataBase {
    public final ExternalPrivacyContext privacyContext;
    public final ComplianceDataBase.ProductIdOrigin productIdOrigin;

    public ComplianceData(ExternalPrivacyContext externalPrivacyContext) {
        // The origin is not a parameter, so every instance built here reports EVENT_OVERRIDE.
        ComplianceDataBase.ProductIdOrigin origin = ComplianceDataBase.ProductIdOrigin.EVENT_OVERRIDE;
        this.privacyContext = externalPrivacyContext;
        this.productIdOrigin = origin;
    }

    @Override
    @Nullable
    public final PrivacyContext getPrivacyContext() {
        return this.privacyContext;
    }

    @Override
    @Nullable
    public final ComplianceDataBase.ProductIdOrigin getProductIdOrigin() {
        return this.productIdOrigin;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Matches any ComplianceDataBase, not only this class, and compares through the other
        // object's getters.
        if (!(obj instanceof ComplianceDataBase)) {
            return false;
        }
        ComplianceDataBase other = (ComplianceDataBase) obj;
        ExternalPrivacyContext externalPrivacyContext = this.privacyContext;
        // Two null contexts count as equal; otherwise equals of this context decides, then the
        // origins are compared the same way.
        if (externalPrivacyContext == null ? other.getPrivacyContext() == null : externalPrivacyContext.equals(other.getPrivacyContext())) {
            ComplianceDataBase.ProductIdOrigin origin = this.productIdOrigin;
            if (origin == null) {
                if (other.getProductIdOrigin() == null) {
                    return true;
                }
            } else if (origin.equals(other.getProductIdOrigin())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ExternalPrivacyContext externalPrivacyContext = this.privacyContext;
        int hashCode = externalPrivacyContext == null ? 0 : externalPrivacyContext.hashCode();
        ComplianceDataBase.ProductIdOrigin origin = this.productIdOrigin;
        // Each null field contributes 0, so with both fields null the result is 1000003 multiplied
        // by 1000003, wrapped to int.
        return ((hashCode ^ 1000003) * 1000003) ^ (origin != null ? origin.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Both values are printed through string concatenation, so a null field shows as null.
        return "ComplianceData{privacyContext=" + this.privacyContext + ", productIdOrigin=" + this.productIdOrigin + "}";
    }
}
