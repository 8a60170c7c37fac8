/*
 * Turns navigation events into NavController and FragmentManager calls. handleNavigation
 * dispatches each RouteEvent and sends NavigateTo through navigateWithArgs. navigateWithArgs picks
 * a pop-up target from the back stack and navigates only for global events or when the current
 * destination defines the action. describeNavigation builds log text and writes resource ids as
 * their entry names. The NavigationUtils object only forwards to these top-level functions.
 */
package unnamed

import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import timber.log.Timber
import unnamed.NavEvent.*

fun NavController.navigateWithArgs(navigateTo: NavigateTo) {
  val currentDestination = currentDestination
  var isNavigated = false
  // The target is the first id in popUpToIds, in list order, that is also on the back stack;
  // intersect keeps the receiver's order. For example, ids [A, B] with a back stack of {root, B}
  // give B. An empty list gives null.
  val resultId = navigateTo.popUpToIds.takeIf { it.isNotEmpty() }?.let { popUpToIds ->
    val currentBackStackIds = currentBackStack.value.map {
      it.destination.id
    }.toSet()
    popUpToIds.intersect(currentBackStackIds).firstOrNull()
  }
  // When no id matches, navOptions is null and the navigation pops nothing.
  val navOptions = if (resultId != null) {
    navOptions {
      popUpTo(resultId) {
        inclusive = navigateTo.popUpInclusive
      }
    }
  } else {
    null
  }

  if (navigateTo.isGlobal) {
    isNavigated = true
    navigate(
      resId = navigateTo.destinationId,
      args = navigateTo.args,
      navOptions = navOptions
    )
  } else {
    // For non-global events, navigation happens only when the current destination declares this
    // action id. Otherwise navigate would throw for an unreachable id, so the event is dropped and
    // logged instead.
    if (currentDestination != null && currentDestination.getAction(navigateTo.destinationId) != null) {
      isNavigated = true
      navigate(
        resId = navigateTo.destinationId,
        args = navigateTo.args,
        navOptions = navOptions
      )
    }
  }

  if (!isNavigated) {
    Timber.d("Prevent navigate: currentDestination = ${currentDestination?.label} $navigateTo")
  }
}

fun handleNavigation(fragment: Fragment, navEvent: RouteEvent) {
  when (navEvent) {
    Back -> {
      fragment.findNavController().popBackStack()
    }
    is BackTo -> {
      val navController = fragment.findNavController()
      // The third argument, saveState = false, discards the popped destinations' state.
      navController.popBackStack(navEvent.destinationId, navEvent.popUpInclusive, false)
    }
    is NavigateUp -> {
      val navController = fragment.findNavController()
      navController.navigateUp()
    }
    is BackWithResult<*> -> {
      // The result is sent first and the fragment is popped after it.
      fragment.sendResultWithObject(navEvent.fragmentResultKey, navEvent.result)
      fragment.findNavController().popBackStack()
    }
    is BackWithOkResult -> {
      fragment.sendResultOk(navEvent.fragmentResultKey)
      fragment.findNavController().popBackStack()
    }
    is ShowAlertMessage -> {
      val fragmentManager = fragment.parentFragmentManager
      AlertMessageDialogFragment().apply {
        // The message is passed under the argument key "AlertMessage", and the dialog is shown
        // with the tag "AlertMessageDialog".
        arguments = bundleOf("AlertMessage" to navEvent.message)
      }.show(fragmentManager, "AlertMessageDialog")
    }
    is ShowErrorMessage -> {
      val fragmentManager = fragment.parentFragmentManager
      ErrorDialogFragment.Launcher.show(fragmentManager, navEvent.throwable)
    }
    is NavigateTo -> {
      val navController = fragment.findNavController()
      navController.navigateWithArgs(navEvent)
    }
  }
}

fun describeNavigation(navEvent: NavEvent, resources: Resources): String {
  return when (navEvent) {
    // These events carry no resource ids to resolve, so their toString is used.
    // getResourceEntryName throws if an id in the branches below is not a valid resource.
    CloseApp,
    HideApp,
    Back,
    OpenSubscriptions,
    OpenPlayStore,
    is OpenFallback,
    is OpenUrlInApp,
    is BackWithResult<*>,
    is BackWithOkResult,
    is NavigateUp,
    is ShowAlertMessage,
    is ShowErrorMessage,
    is OpenDeviceSettings,
    is OpenCreateContact,
    is ShareMedia -> navEvent.toString()
    is BackTo -> "BackTo(destinationId=${resources.getResourceEntryName(navEvent.destinationId)}, popUpInclusive=${navEvent.popUpInclusive})"
    is NavigateTo -> "NavigateTo(action=${resources.getResourceEntryName(navEvent.destinationId)}," +
      " popUpToIds=${navEvent.popUpToIds.map { resources.getResourceEntryName(it) }}," +
      " popUpInclusive=${navEvent.popUpInclusive}," +
      " args=${navEvent.args})"
  }
}

/**
 * The name the fragments and activities call the navigation helpers of this file by.
 */
object NavigationUtils {
  fun navigateWithArgs(navController: NavController, navigateTo: NavigateTo) =
    navController.navigateWithArgs(navigateTo)

  fun handleNavigation(fragment: Fragment, navEvent: RouteEvent) =
    unnamed.handleNavigation(fragment, navEvent)

  fun describeNavigation(navEvent: NavEvent, resources: Resources): String =
    unnamed.describeNavigation(navEvent, resources)
}
