/*
 * Koin definition function whose int field picks what to build from the scope. Value 0 builds a
 * CallRecorderRemoteDataSourceImpl from a PhoneApi and a Json codec. Any other value builds a
 * WidgetUpdater from eight scope lookups. Each lookup asks the scope for an instance by Kotlin
 * class, with no qualifier and no parameters, and the parameters holder is only cast.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function2;

public final class ComponentFactory22
    implements Function2
{

    /**
     * Fixed at construction; only 0 has its own branch, so every other value, negatives included,
     * takes the default branch.
     */
    public final int dispatchUnaryCallable;

    public ComponentFactory22(int i)
    {
        dispatchUnaryCallable = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope)obj;
        org.koin.core.parameter.ParametersHolder parametersholder2 = (org.koin.core.parameter.ParametersHolder)obj1;
        switch (dispatchUnaryCallable)
        {
        case 0:
            kotlin.jvm.internal.ReflectionFactory qualifierholder1 = new kotlin.jvm.internal.ReflectionFactory();
            PhoneApi phoneapi = (PhoneApi)scope.get(qualifierholder1.getOrCreateKotlinClass(PhoneApi.class), null, null);
            kotlinx.serialization.json.Json jsoncodec = (kotlinx.serialization.json.Json)scope.get(qualifierholder1.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), null, null);
            // The constructor takes the codec first and the API second, the reverse of the lookup
            // order.
            return new CallRecorderRemoteDataSourceImpl(jsoncodec, phoneapi);

        default:
            kotlin.jvm.internal.ReflectionFactory qualifierholder = new kotlin.jvm.internal.ReflectionFactory();
            Context context = (Context)scope.get(qualifierholder.getOrCreateKotlinClass(Context.class), null, null);
            RecentsRepositoryExtras recentsrepositoryextras = (RecentsRepositoryExtras)scope.get(qualifierholder.getOrCreateKotlinClass(RecentsRepositoryExtras.class), null, null);
            // MessagesLocalDataSource is requested twice, here and again for the seventh
            // constructor argument, both by the same type from the same scope.
            MessagesLocalDataSource messagesource = (MessagesLocalDataSource)scope.get(qualifierholder.getOrCreateKotlinClass(MessagesLocalDataSource.class), null, null);
            PhoneNumberFormatter contactsource = (PhoneNumberFormatter)scope.get(qualifierholder.getOrCreateKotlinClass(PhoneNumberFormatter.class), null, null);
            NumberRepository numberrepository = (NumberRepository)scope.get(qualifierholder.getOrCreateKotlinClass(NumberRepository.class), null, null);
            RecentCallDataSource recentcalldatasource = (RecentCallDataSource)scope.get(qualifierholder.getOrCreateKotlinClass(RecentCallDataSource.class), null, null);
            MessagesLocalDataSource conversationdao = (MessagesLocalDataSource)scope.get(qualifierholder.getOrCreateKotlinClass(MessagesLocalDataSource.class), null, null);
            ContactRepository contactrepository = (ContactRepository)scope.get(qualifierholder.getOrCreateKotlinClass(ContactRepository.class), null, null);
            return new WidgetUpdater(context, recentsrepositoryextras, messagesource, contactsource, numberrepository, recentcalldatasource, conversationdao, contactrepository);
        }
    }
}
