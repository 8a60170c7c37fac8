package unnamed;

public final class HashMixer {
    // MurmurHash3 mixing step for a single 32-bit block
    public static int mix(int k) {
        int k2 = (-862048943) * k;
        int rotateLeft = Integer.rotateLeft(k2, 15);
        return rotateLeft * 461845907;
    }
}
