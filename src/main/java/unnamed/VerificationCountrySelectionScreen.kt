package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope as androidxLifecycleScope
import androidx.lifecycle.viewModelScope as androidxViewModelScope
import com.belrelix.second.phone.verification.ui.country.VerificationCountrySelectionFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The scope of a view model, under the name the decompiled screens import it by. */
val ViewModel.viewModelScope: CoroutineScope
    get() = androidxViewModelScope

/** The lifecycle scope of an owner, under the name the decompiled screens import it by. */
val LifecycleOwner.lifecycleScope: CoroutineScope
    get() = androidxLifecycleScope

/** launch in its decompiled form: null context and start mean the defaults; mask is unused. */
fun launchCoroutine(
    scope: CoroutineScope,
    context: CoroutineContext?,
    start: CoroutineStart?,
    block: suspend CoroutineScope.() -> Unit,
    mask: Int,
): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

/**
 * The view's part of the country picker (the fragment's initViews coroutine): while the view is
 * started, the countries go to the list (CountrySelectionSetupLambda).
 */
class CountriesStateCollector(
    private val fragment: VerificationCountrySelectionFragment,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CountrySelectionSetupLambda(fragment)()
}

/** A country row was picked: the number is entered for that country. */
class CountrySelectionJob(
    private val countryId: String,
    private val viewModel: VerificationCountrySelectionViewModel,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.selectCountry(countryId)
}

/** The back button of the verification's country picker. */
class VerificationTitleBarBackListener(private val fragment: VerificationCountrySelectionFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.viewModel.goBack()
}
