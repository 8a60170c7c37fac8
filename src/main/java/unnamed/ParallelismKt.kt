/*
 * Rejects levels below 1 with IllegalArgumentException, so zero and negatives fail.
 */
package unnamed

fun checkParallelismLevel(parallelismLevel: Int) {
    require(parallelismLevel >= 1) { "Expected positive parallelism level, but got $parallelismLevel" }
}
