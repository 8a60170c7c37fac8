/*
 * Supplies a value chosen by the stored kind. Kind 0 returns
 * MediaItemResponse.MediaType.createSerializer(). Any other kind builds a fresh map from each
 * available locale's lower-cased country code to that locale.
 */
package unnamed;

import com.belrelix.second.phone.core.api.model.response.MediaItemResponse;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class LocaleSupplier implements Function0 {
    public final int kind;

    public LocaleSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                return MediaItemResponse.MediaType.createSerializer();
            default:
                // Maps lower-case country codes to their locales.
                Locale[] availableLocales = Locale.getAvailableLocales();
                int capacity = MapUtils.mapCapacity(availableLocales.length);
                // The capacity never drops below 16, so a short locale list still gets at least
                // that table size.
                Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (Locale locale : availableLocales) {
                    String country = locale.getCountry();
                    country.getClass();
                    String lowerCase = country.toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    // A later locale with the same country code overwrites an earlier one, so each
                    // key keeps the last such locale in getAvailableLocales order.
                    linkedHashMap.put(lowerCase, locale);
                }
                return linkedHashMap;
        }
    }
}
