package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function2;

/**
 * One factory serves two bindings. The int picks which object is built, and each call builds a new
 * one.
 */
public final class ComponentFactory22
    implements Function2
{

    public final int dispatchUnaryCallable;

    public ComponentFactory22(int i)
    {
        dispatchUnaryCallable = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        Scope scope = (Scope)obj;
        ParametersHolder2 parametersholder2 = (ParametersHolder2)obj1;
        switch (dispatchUnaryCallable)
        {
        case 0:
            QualifierHolder qualifierholder1 = TypeKeys.holder;
            // Both are resolved from the scope, then passed with the codec first to match the
            // constructor's parameter order.
            PhoneApi phoneapi = (PhoneApi)scope.get(qualifierholder1.keyOf(PhoneApi.class), null, null);
            JsonCodec jsoncodec = (JsonCodec)scope.get(qualifierholder1.keyOf(JsonCodec.class), null, null);
            return new CallRecorderRemoteDataSourceImpl(jsoncodec, phoneapi);

        default:
            QualifierHolder qualifierholder = TypeKeys.holder;
            // Eight dependencies are resolved in turn, all without qualifier or parameters, and
            // passed in this order to WidgetUpdater.
            Context context = (Context)scope.get(qualifierholder.keyOf(Context.class), null, null);
            RecentsRepositoryExtras recentsrepositoryextras = (RecentsRepositoryExtras)scope.get(qualifierholder.keyOf(RecentsRepositoryExtras.class), null, null);
            MessageSource messagesource = (MessageSource)scope.get(qualifierholder.keyOf(MessageSource.class), null, null);
            ContactSource contactsource = (ContactSource)scope.get(qualifierholder.keyOf(ContactSource.class), null, null);
            NumberRepository numberrepository = (NumberRepository)scope.get(qualifierholder.keyOf(NumberRepository.class), null, null);
            RecentCallDataSource recentcalldatasource = (RecentCallDataSource)scope.get(qualifierholder.keyOf(RecentCallDataSource.class), null, null);
            ConversationDao conversationdao = (ConversationDao)scope.get(qualifierholder.keyOf(ConversationDao.class), null, null);
            ContactRepository contactrepository = (ContactRepository)scope.get(qualifierholder.keyOf(ContactRepository.class), null, null);
            return new WidgetUpdater(context, recentsrepositoryextras, messagesource, contactsource, numberrepository, recentcalldatasource, conversationdao, contactrepository);
        }
    }
}
