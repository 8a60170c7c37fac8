package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of PhoneNumberValidator: PhoneNumberParser over the number metadata source and its dispatcher.
 */
class PhoneNumberValidatorDefinition : Function2<Scope, ParametersHolder, PhoneNumberValidator> {

    override fun invoke(scope: Scope, params: ParametersHolder): PhoneNumberValidator =
        PhoneNumberParser(scope.get(), scope.get())
}
