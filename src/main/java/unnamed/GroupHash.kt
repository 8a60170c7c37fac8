package unnamed

fun AdBannerAbTest.isGroupB(): Boolean = this == AdBannerAbTest.GROUP_B

// Mixes the bits of a hash code: multiply, rotate left by 15, multiply
fun smear(hashCode: Int): Int = Integer.rotateLeft(hashCode * -862048943, 15) * 461845907

/**
 * Null hashes as 0, and smear(0) is 0, matching any value whose hashCode is 0.
 */
fun smearedHash(value: Any?): Int = smear(value?.hashCode() ?: 0)
