package com.belrelix.second.phone.secondphone.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * The device's RSA key pair for the old API's sign-in, its storage form (Base64 of the encoded
 * key), signing of the server's authentication token, and the bitmap downscaling that images get before they are sent or saved.
 */
public final class JavaSecurityClass {

    private static final String KEY_ALGORITHM = "RSA";
    private static final int KEY_SIZE = 2048;
    private static final String SIGNATURE_ALGORITHM = "SHA256withRSA";

    private JavaSecurityClass() {
    }

    public static KeyPair getRsaKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KEY_ALGORITHM);
            generator.initialize(KEY_SIZE);
            return generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("RSA is not available", e);
        }
    }

    /** Base64 of the public (X.509) or private (PKCS#8) key of the pair. */
    public static String rsaKeyToString(KeyPair keys, boolean isPublic) {
        byte[] encoded = isPublic ? keys.getPublic().getEncoded() : keys.getPrivate().getEncoded();
        return base64Encode(encoded);
    }

    public static String base64Encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** The private key saved by rsaKeyToString/base64Encode; null when none is saved or it is unreadable. */
    public static PrivateKey stringToRsaKey(String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        try {
            byte[] encoded = Base64.decode(key, Base64.NO_WRAP);
            return KeyFactory.getInstance(KEY_ALGORITHM).generatePrivate(new PKCS8EncodedKeySpec(encoded));
        } catch (Exception e) {
            return null;
        }
    }

    /** SHA256withRSA signature of the UTF-8 text, in Base64. */
    public static String sign(String text, PrivateKey key) {
        try {
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initSign(key);
            signature.update(text.getBytes("UTF-8"));
            return base64Encode(signature.sign());
        } catch (Exception e) {
            throw new IllegalStateException("Can't sign the token", e);
        }
    }

    /**
     * Scales the bitmap down so that its longer side is at most maxSize, keeping its proportions.
     * A bitmap that already fits is returned itself; otherwise a new one is returned and, when
     * recycleSource is set, the given bitmap is recycled.
     */
    public static Bitmap getResizedBitmap(Bitmap bitmap, int maxSize, boolean recycleSource) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= maxSize && height <= maxSize) {
            return bitmap;
        }
        float ratio = (float) width / (float) height;
        int newWidth;
        int newHeight;
        if (ratio > 1f) {
            newWidth = maxSize;
            newHeight = Math.max(1, Math.round(maxSize / ratio));
        } else {
            newHeight = maxSize;
            newWidth = Math.max(1, Math.round(maxSize * ratio));
        }
        Bitmap resized = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        if (recycleSource && resized != bitmap) {
            bitmap.recycle();
        }
        return resized;
    }
}
