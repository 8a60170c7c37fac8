/*
 * Single-argument callback whose action depends on kind, with source and extra holding the two
 * objects captured for that kind. Kind 0 inserts a list of call records over the given SQLite
 * connection through the DAO's insert adapter. Any other kind registers an action on the given
 * image config context that scrolls to the message input once loading gives a result. Both paths
 * return Unit.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import com.belrelix.second.phone.feature.message.ui.view.MessageInputView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MessageInputCallback
    implements Function1
{

    public final Object invoke(Object obj)
    {
        switch(kind)
        {
        default:
            InputViewHolder inputviewholder = (InputViewHolder)source;
            MessageInputView messageinputview = (MessageInputView)extra;
            ImageConfigContext sessionstate = (ImageConfigContext)obj;
            // A null context throws NullPointerException here, so no action is registered.
            sessionstate.getClass();
            sessionstate.setOnLoadingResult(new ScrollToInputAction(inputviewholder, messageinputview));
            return Unit.INSTANCE;

        case 0: // '\0'
            CallRecordDao callrecorddao = (CallRecordDao)source;
            List list = (List)extra;
            SQLiteConnection sqliteconnection = (SQLiteConnection)obj;
            // Null check on the connection, done before the insert starts.
            sqliteconnection.getClass();
            callrecorddao.__callRecordInsertAdapter.insert(sqliteconnection, list);
            break;
        }
        return Unit.INSTANCE;
    }

    public final int kind;
    public final Object source;
    public final Object extra;

    public MessageInputCallback(int kind, Object source, Object extra)
    {
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }
}
