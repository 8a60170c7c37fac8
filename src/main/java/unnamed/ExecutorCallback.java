/*
 * One Function1 whose kind chooses among three jobs. Kind 0 clears the job held by a
 * CoroutineScopeHolder. Kind 1 pushes a Boolean into the switch state of the SettingsFragment view
 * model. Any other kind treats the target as a work spec id and returns the stored outputs of
 * every prerequisite work spec. Any Throwable from these branches is rethrown unchanged.
 */
package unnamed;

import androidx.work.Data;

import com.belrelix.second.phone.feature.settings.ui.SettingsFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExecutorCallback implements Function1 {
    public final int kind;
    public final Object target;

    public ExecutorCallback(Object object, int type) {
        kind = type;
        target = object;
    }

    /**
     * This form always selects kind 0 with the holder as target.
     */
    public ExecutorCallback(CoroutineScopeHolder coroutineScopeHolder, CoroutineScopeHolder.Listener listener) {
        kind = 0;
        target = coroutineScopeHolder;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            switch (kind) {
                case 0: {
                    ((CoroutineScopeHolder) target).setHolderJob(null);
                    return Unit.INSTANCE;
                }
                case 1: {
                    SettingsFragment fragment = (SettingsFragment) target;
                    Boolean enabled = (Boolean) object;
                    // Throws NullPointerException for a null Boolean before the state is touched.
                    enabled.getClass();
                    StateFlow2 state = fragment.getViewModel().switchState;
                    state.getClass();
                    state.updateState(null, enabled);
                    return Unit.INSTANCE;
                }
                default: {
                    String id = (String) target;
                    SQLiteConnection connection = (SQLiteConnection) object;
                    connection.getClass();
                    // The query lists the output blob of each work spec that the given id depends
                    // on; the id is bound to the single placeholder.
                    SQLiteStatement2 prepare = connection.prepare("SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)");
                    ArrayList lst;
                    try {
                        prepare.bindText(1, id);
                        lst = new ArrayList<>();
                        // Each row's blob is decoded into Data and appended in row order; no rows
                        // yields an empty list.
                        while (prepare.step()) {
                            byte[] blob = prepare.getBlob(0);
                            Data empty = Data.EMPTY;
                            lst.add(Data.Companion.fromByteArray(blob));
                        }
                    } finally {
                        // Closing in finally releases the statement even if binding, stepping or
                        // decoding throws.
                        prepare.close();
                    }
                    return lst;
                }
            }
        } catch (Throwable thrown) {
            // Everything thrown in the three branches, including from the finally path, reaches
            // callers with its original type and is not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
