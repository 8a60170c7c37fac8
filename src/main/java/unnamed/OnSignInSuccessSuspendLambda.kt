/*
 * Reloads entries through the view model's scope, then returns Unit.
 */
package unnamed

suspend fun OnSignInSuccessSuspendLambda(viewModel: OnboardingLoginViewModel):Any{
    viewModel.scope.loadEntries()
    return Unit
}
