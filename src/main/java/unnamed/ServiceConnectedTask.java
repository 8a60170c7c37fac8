/*
 * A task run when a bound service connects. It converts the received binder into the client's
 * service interface, registers the client's death recipient on it, clears the connecting flag, and
 * then runs in list order every task queued on the client.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;

public final class ServiceConnectedTask extends ServiceTask {
    public final ClientServiceConnection manager;
    public final IBinder binder;

    public ServiceConnectedTask(ClientServiceConnection connection, IBinder binder) {
        this.binder = binder;
        this.manager = connection;
    }

    @Override
    public final void execute() {
        ServiceClient client = this.manager.client;
        BinderConverter binderConverter = client.binderConverter;
        ArrayList pendingTasks = client.pendingTasks;
        IBinder iBinder = this.binder;
        client.service = (IInterface) binderConverter.fromBinder(iBinder);
        ServiceLogger logger = client.logger;
        logger.info("linkToDeath");
        try {
            // A failed linkToDeath is only logged, and setup continues so the queued tasks still
            // run.
            client.service.asBinder().linkToDeath(client.deathRecipient, 0);
        } catch (RemoteException e) {
            logger.error(e, "linkToDeath failed");
        }
        client.connecting = false;
        Iterator it = pendingTasks.iterator();
        while (it.hasNext()) {
            ((Runnable) it.next()).run();
        }
        // The list is cleared only after every task has run; if a task throws, the remaining tasks
        // and this clear are skipped.
        pendingTasks.clear();
    }
}
