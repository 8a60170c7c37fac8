/*
 * Binder callback for the express integrity service. Whether a status or a result arrives, it
 * releases the waiting TaskCompletionSource through the manager's connection and leaves the bundle
 * unread.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public class IntegrityCallback extends CallbackStub {
    public final IntegrityManager manager;
    public final TaskCompletionSource taskSource;

    public IntegrityCallback(IntegrityManager manager, TaskCompletionSource taskSource) {
        // The descriptor string names the remote callback interface this stub answers for.
        super("com.google.android.play.core.integrity.protocol.IExpressIntegrityServiceCallback");
        // Fails fast with NullPointerException on a null manager.
        Objects.requireNonNull(manager);
        this.manager = manager;
        this.taskSource = taskSource;
    }

    @Override
    public void onStatus(Bundle bundle) throws RemoteException {
        manager.connection.release(taskSource);
    }

    @Override
    public void onResult(Bundle bundle) throws RemoteException {
        manager.connection.release(taskSource);
    }
}
