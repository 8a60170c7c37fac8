/*
 * Builds fixed parameter sets once, while the class initializes: seven l5a values through
 * makeEcSpec, three h6a values through makeRsaSpec and two s6a values through makeSsSpec. Each
 * helper fills a fresh builder and returns the result of its finishing call. Static fields and the
 * static block run in textual order, so every field exists before the block builds its four
 * throwaway objects. Any failure is rethrown as q3a, which stops class initialization.
 */
package unnamed;

import java.math.BigInteger;

/** Predefined key parameter sets, built once when the class is loaded. */
public final class KeySpecs {
    /**
     * The seven EC fields are different mixes of the same four argument groups; for example,
     * ecSpecEdDsa differs from defaultEcSpec only in its first argument, h5a.b instead of h5a.c.
     */
    public static final l5a defaultEcSpec = makeEcSpec(
            h5a.c,
            g5a.b,
            f5a.c,
            k5a.b);

    public static final l5a ecSpecAlt = makeEcSpec(
            h5a.c,
            g5a.d,
            f5a.d,
            k5a.b);

    public static final l5a ecSpecNoPadding = makeEcSpec(
            h5a.c,
            g5a.d,
            f5a.e,
            k5a.b);

    public static final l5a ecSpecEdDsa = makeEcSpec(
            h5a.b,
            g5a.b,
            f5a.c,
            k5a.b);

    public static final l5a ecSpecP384 = makeEcSpec(
            h5a.b,
            g5a.d,
            f5a.d,
            k5a.b);

    public static final l5a ecSpecP521 = makeEcSpec(
            h5a.b,
            g5a.b,
            f5a.c,
            k5a.e);

    public static final l5a ecSpecX25519 = makeEcSpec(
            h5a.b,
            g5a.d,
            f5a.e,
            k5a.b);

    /**
     * Sets ecdsaEncoding into builder field c, curve into b, encoding into a and pointFormat into
     * d. These are plain field assignments, so their order has no effect, and the spec comes from
     * builder.a().
     */
    private static l5a makeEcSpec(
            h5a encoding,
            g5a ecdsaEncoding,
            f5a curve,
            k5a pointFormat) {
        try {
            e5a builder = new e5a();
            builder.c = ecdsaEncoding;
            builder.b = curve;
            builder.a = encoding;
            builder.d = pointFormat;
            return builder.a();
        } catch (Exception e) {
            // Every exception, checked or not, is rethrown as q3a, which needs no throws clause
            // and so can be used in a static field initializer.
            throw new q3a(e);
        }
    }

    /**
     * rsa3072Keys and rsa3072AltKeys share size, exponent and digest and differ only in the g6a
     * value; rsa4096Keys changes both the size and the f6a value.
     */
    public static final h6a rsa3072Keys = makeRsaSpec(
            3072,
            h6a.e,
            g6a.b,
            f6a.b);
    public static final h6a rsa3072AltKeys = makeRsaSpec(
            3072,
            h6a.e,
            g6a.e,
            f6a.b);
    public static final h6a rsa4096Keys = makeRsaSpec(
            4096,
            h6a.e,
            g6a.b,
            f6a.d);

    private static h6a makeRsaSpec(
            int modulusSizeBits,
            BigInteger publicExponent,
            g6a outputPrefix,
            f6a digestAlgorithm) {
        try {
            e6a builder = new e6a();
            builder.c = digestAlgorithm;
            builder.a(modulusSizeBits);
            builder.b = publicExponent;
            builder.d = outputPrefix;

            return builder.b();
        } catch (Exception e) {
            throw new q3a(e);
        }
    }

    public static final s6a ss3072Keys = makeSsSpec(
            3072,
            s6a.g,
            r6a.b,
            32,
            q6a.b);
    /**
     * ss4096Keys doubles kemSize to 64 and uses q6a.d instead of q6a.b.
     */
    public static final s6a ss4096Keys = makeSsSpec(
            4096,
            s6a.g,
            r6a.b,
            64,
            q6a.d);

    private static s6a makeSsSpec(
            int modulusSizeBits,
            BigInteger generator,
            r6a padding,
            int kemSize,
            q6a hashType
    ) {
        try {
            p6a builder = new p6a();
            // One hashType value fills both builder fields c and d, so specs made here never have
            // different values in the two.
            builder.d = builder.c = hashType;
            builder.b(kemSize);
            builder.a(modulusSizeBits);
            builder.b = generator;
            builder.f = padding;

            return builder.c();
        } catch (Exception e) {
            throw new q3a(e);
        }
    }

    static {
        // Constructed and discarded; any failure aborts class initialization.
        try {
            // Each construction has its own try, but the first failure still ends the block, so
            // the later objects are never built.
            vb9 curve = vb9.c;
            new s5a(curve);
        } catch (Exception e) {
            throw new q3a(e);
        }
        try {
            vb9 curve = vb9.f;
            new s5a(curve);
        } catch (Exception e) {
            throw new q3a(e);
        }
        try {
            new y5a();
        } catch (Exception e) {
            throw new q3a(e);
        }
        try {
            new g7a();
        } catch (Exception e) {
            throw new q3a(e);
        }
    }
}
