/*
 * Builds a CountriesViewModel from a Scope and a ParametersHolder, as a Function2. The first
 * parameter is read as CountriesArgs. Its subtype picks the TextValue from CountryQualifiers that
 * becomes the third argument of scope.e when the ItemStore is requested. The SavedStateStore and
 * SelectCountryResultRepository are requested the same way in every branch.
 */
package unnamed;

import com.belrelix.second.phone.feature.country.ui.CountriesArgs;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class CountriesDefinition implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder argsBundle = (ParametersHolder) obj2;
        CountriesArgs args = (CountriesArgs) argsBundle.elementAt(0, Reflection.factory.getOrCreateKotlinClass(CountriesArgs.class));
        // TariffTo pairs with CountryQualifiers.tariffTo and TariffFrom with tariffFrom; neither
        // passes parameters with the ItemStore request.
        if (args instanceof CountriesArgs.TariffTo) {
            Object e = scope.e(Reflection.factory.getOrCreateKotlinClass(SavedStateStore.class), null, null);
            TextValue text = CountryQualifiers.tariffTo();
            return new CountriesViewModel((SavedStateStore) e, args, (ItemStore) scope.e(Reflection.factory.getOrCreateKotlinClass(ItemStore.class), null, text), (SelectCountryResultRepository) scope.e(Reflection.factory.getOrCreateKotlinClass(SelectCountryResultRepository.class), null, null));
        } else if (args instanceof CountriesArgs.TariffFrom) {
            Object e2 = scope.e(Reflection.factory.getOrCreateKotlinClass(SavedStateStore.class), null, null);
            TextValue text2 = CountryQualifiers.tariffFrom();
            return new CountriesViewModel((SavedStateStore) e2, args, (ItemStore) scope.e(Reflection.factory.getOrCreateKotlinClass(ItemStore.class), null, text2), (SelectCountryResultRepository) scope.e(Reflection.factory.getOrCreateKotlinClass(SelectCountryResultRepository.class), null, null));
        } else if (args instanceof CountriesArgs.SelectCode) {
            Object e3 = scope.e(Reflection.factory.getOrCreateKotlinClass(SavedStateStore.class), null, null);
            TextValue text3 = CountryQualifiers.selectCode();
            // Only SelectCode passes extra data: its defaultCountry goes into a one-element list,
            // wrapped in a ParametersHolder for the ItemStore request.
            ArrayList list = ArrayUtils.toArrayList(new Object[]{((CountriesArgs.SelectCode) args).defaultCountry});
            return new CountriesViewModel((SavedStateStore) e3, args, (ItemStore) scope.e(Reflection.factory.getOrCreateKotlinClass(ItemStore.class), new ParametersHolder(list, 2), text3), (SelectCountryResultRepository) scope.e(Reflection.factory.getOrCreateKotlinClass(SelectCountryResultRepository.class), null, null));
        } else {
            // Any other CountriesArgs ends here, and so does a null one, because instanceof is
            // false for null.
            Unreachable.fail();
            return null;
        }
    }
}
