package unnamed;

/**
 * Names a digest algorithm by string only; toString returns that name, such as "SHA256".
 */
public final class DigestAlgorithm {
	/** The SHA-256 digest algorithm. */
	public static final DigestAlgorithm SHA256 = new DigestAlgorithm("SHA256");
	/** The SHA-384 digest algorithm. */
	public static final DigestAlgorithm SHA384 = new DigestAlgorithm("SHA384");
	/** The SHA-512 digest algorithm. */
	public static final DigestAlgorithm SHA512 = new DigestAlgorithm("SHA512");

	public final String name;

	public DigestAlgorithm(String name) {
		this.name = name;
	}

	@Override
	public final String toString() {
		return this.name;
	}
}
