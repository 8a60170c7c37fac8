package unnamed

import com.belrelix.second.phone.feature.message.ui.chat.ChatViewModel
import navigation.NavigationToSubscriptionFactory
import navigation.NavigationToSubscriptionFactoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The chat screen's view model and what it takes beside the messages module: the phone's contacts,
 * the check of the user's numbers and the way to the subscription screen.
 */
object ChatModule {
    @JvmField
    val module: Module = module {
        single<ContactsRepository> { ContactsRepositoryImpl(androidContext()) }
        factory<SubscriptionCheckInteractor> { SubscriptionCheckInteractorImpl(get()) }
        factory<NavigationToSubscriptionFactory> { NavigationToSubscriptionFactoryImpl() }
        // The chat's arguments come as the parameter ChatFragment passes (ChatArgsProducer)
        viewModel { params -> ChatViewModel(params.get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    }
}
