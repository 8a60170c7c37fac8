/*
 * Pairs a display name with a java.security ECParameterSpec for three NIST prime curves. toString
 * returns only the name, e.g. "NIST_P256", not the curve parameters.
 */
package unnamed;

import java.security.spec.ECParameterSpec;

public final class EcCurve {

	public static final EcCurve P256 = new EcCurve("NIST_P256", EcParameterSpecs.nistP256);

	public static final EcCurve P384 = new EcCurve("NIST_P384", EcParameterSpecs.nistP384);

	public static final EcCurve P521 = new EcCurve("NIST_P521", EcParameterSpecs.nistP521);

	public final String curveName;
	public final ECParameterSpec parameterSpec;

	public EcCurve(String curveName, ECParameterSpec parameterSpec) {
		this.curveName = curveName;
		this.parameterSpec = parameterSpec;
	}

	@Override
	public final String toString() {
		return this.curveName;
	}
}
