/*
 * A DelayedRunnable that passes run on to a wrapped Runnable. toString shows the runnable's class
 * and hex address, the delay, and the repeat flag.
 */
package unnamed

class RunnableTask(
    delayMillis: Long, val runnable: Runnable,
    repeat: Boolean
) : DelayedRunnable(delayMillis, repeat) {
    override fun toString(): String {
        val builder = StringBuilder("Task[")
        return builder.append(runnable.javaClass.simpleName).append('@').append(hexAddress(runnable))
            .append(", ").append(delayMillis).append(", ")
            .append(if (repeat) "Blocking" else "Non-blocking").append(']').toString()
    }

    override fun run() {
        runnable.run()
    }
}
