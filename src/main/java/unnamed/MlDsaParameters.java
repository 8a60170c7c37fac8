/*
 * Fixed parameter set: instance ML_DSA_65 with the TINK variant. Equality compares both fields by
 * reference, and hashCode mixes in the class.
 */
package unnamed;

import java.util.Objects;

/** Parameters for ML-DSA signatures. */
public final class MlDsaParameters extends AlgorithmParameters {

    public final MlDsaInstance instance = MlDsaInstance.ML_DSA_65;

    public final BundleKeyUtils variant = BundleKeyUtils.TINK;


    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof MlDsaParameters)) {
            return false;
        }
        MlDsaParameters that = (MlDsaParameters) o;
        return that.instance == instance && that.variant == variant;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(MlDsaParameters.class, instance, variant);
    }

    @Override
    public final String toString() {
        // The getClass calls only dereference the fields; the returned text is constant.
        instance.getClass();
        variant.getClass();
        return "ML-DSA Parameters (ML-DSA instance: ML_DSA_65, variant: TINK)";
    }
}
