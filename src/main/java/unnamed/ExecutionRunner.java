/*
 * Pops the next timing record from its own frame stack and uses it to check and unwind the shared
 * execution machine. It reports the outcome as an optional status. An empty optional means the
 * step went through, or that a processing or data error was reported. A present status means the
 * stack was empty or the machine was too shallow for the record.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Optional;

public final class ExecutionRunner
{
    public final ExecutionMachine machine;
    public final Tracker tracker;
    public final FrameStack frames;

    public ExecutionRunner(final ExecutionMachine machine,final Tracker tracker) {
        this.machine = machine;
        this.tracker = tracker;
        // The stack starts empty, so runNext returns STACK_EMPTY until something is pushed onto
        // its deque.
        this.frames = new FrameStack();
    }

    public final Optional runNext() {
        try {
            final ArrayDeque deque = this.frames.deque;
            if (deque.isEmpty()) {
                throw new StackUnderflowException();
            }
            final Timing timing = (Timing) deque.pop();
            final long startTime = timing.startTime;
            final long elapsedTime = timing.elapsedTime;
            final long stopTime = timing.stopTime;
            // elapsedTime acts as a target depth. For example, machine depth 2 with elapsedTime 5
            // returns INVALID_STATE before startTime is recorded.
            if (this.machine.depth < elapsedTime) {
                return Optional.of(ExecutionStatus.INVALID_STATE);
            }
            this.tracker.record(startTime);
            // A zero stopTime means unwind: frames are popped until depth is at most elapsedTime,
            // e.g. depth 5 with elapsedTime 3 pops two frames. A nonzero stopTime leaves the depth
            // as it is.
            if (stopTime == 0L) {
                while (true) {
                    final ExecutionMachine machine = this.machine;
                    if (machine.depth <= elapsedTime) {
                        break;
                    }
                    machine.popFrame();
                }
            }
            return Optional.empty();
        }
        catch (final StackUnderflowException e) {
            return Optional.of(ExecutionStatus.STACK_EMPTY);
        }
        catch (final InvalidStateException e) {
            return Optional.of(ExecutionStatus.INVALID_STATE);
        }
        catch (final ProcessingException | DataException e) {
            // Processing and data errors are reported and then swallowed, so the caller gets the
            // same empty result as on success.
            ErrorReporter.report(StringPool.get(""), e);
            return Optional.empty();
        }
    }
}
