/*
 * Base for two-step jobs: runSequence runs firstStep and then secondStep. runSequence does not
 * call handleResult.
 */
package unnamed

abstract class StepRunner {
    open suspend fun runSequence(configDataSource: RemoteConfigDataSource) {
        firstStep()
        secondStep(configDataSource)
    }

    abstract suspend fun firstStep()
    abstract suspend fun handleResult()
    abstract suspend fun secondStep(configDataSource: RemoteConfigDataSource)
}
