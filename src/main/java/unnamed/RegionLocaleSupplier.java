/*
 * For kind 0 the owner is a ContextDependencies and the result is a list of PhoneNumberCountryInfo
 * in the order getAvailableLocales returns locales; for other kinds the owner is a TitleViewModel
 * and the result is Unit. The country list is built in two passes: first one locale per distinct
 * country code, then each kept locale's region is turned into a calling code through the helper in
 * dependencies.settings, with a display name in the default locale.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Behaviour depends on kind. 0 builds one phone-country entry per distinct country among the
 * available locales. Any other value selects the title view's current number item.
 */
public final class RegionLocaleSupplier implements Function0 {
    public final int kind;
    public final Object owner;

    public RegionLocaleSupplier(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ContextDependencies dependencies = (ContextDependencies) this.owner;
                Locale[] availableLocales = Locale.getAvailableLocales();
                HashSet hashSet = new HashSet();
                ArrayList arrayList = new ArrayList();
                // HashSet.add returns false for a repeat, so only the first locale for each
                // country code is kept; with en_US before es_US, only en_US stands for US.
                for (Locale locale : availableLocales) {
                    if (hashSet.add(locale.getCountry())) {
                        arrayList.add(locale);
                    }
                }
                ArrayList arrayList2 = new ArrayList();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    PhoneNumberCountryInfo phoneNumberCountryInfo = null;
                    int countryCode;
                    Locale locale2 = (Locale) it.next();
                    PhoneRegionHelper helper = dependencies.settings;
                    String country = locale2.getCountry();
                    // A region the helper rejects is logged as a warning and given code 0, which
                    // drops it below instead of failing.
                    if (!helper.isValidRegionCode(country)) {
                        Logger logger = PhoneRegionHelper.logger;
                        Level level = Level.WARNING;
                        StringBuilder m = new StringBuilder("Invalid or missing region code (");
                        String country2 = country;
                        if (country2 == null) {
                            country2 = "null";
                        }
                        m.append(country2);
                        m.append(") provided.");
                        logger.log(level, m.toString());
                        countryCode = 0;
                    } else {
                        RegionMetadata metadata = helper.getMetadataForRegion(country);
                        if (metadata != null) {
                            countryCode = metadata.countryCode;
                        } else {
                            // A region the helper accepts but has no metadata for throws, which
                            // aborts the whole list rather than skipping that entry.
                            throw new IllegalArgumentException("Invalid region code: " + country);
                        }
                    }
                    Integer valueOf = Integer.valueOf(countryCode);
                    // Code 0, whether from a rejected region or from metadata, becomes null, so no
                    // entry is built for it.
                    if (valueOf.intValue() == 0) {
                        valueOf = null;
                    }
                    if (valueOf != null) {
                        int intValue = valueOf.intValue();
                        String country3 = locale2.getCountry();
                        // The display name uses the default locale at call time, so the same
                        // region can be named differently after a locale change.
                        phoneNumberCountryInfo = PhoneNumberCountryInfo.of(intValue, country3, locale2.getDisplayCountry(Locale.getDefault()));
                    }
                    if (phoneNumberCountryInfo != null) {
                        arrayList2.add(phoneNumberCountryInfo);
                    }
                }
                return arrayList2;
            default:
                TitleViewModel viewModel = (TitleViewModel) this.owner;
                Object item = viewModel.getActionState().getValue();
                // With no current number item, nothing is selected, but Unit is still returned.
                if (item instanceof com.belrelix.second.phone.core.ui.view.title.NumberListItem.NumberItem) {
                    viewModel.onNumberSelected((com.belrelix.second.phone.core.ui.view.title.NumberListItem.NumberItem) item);
                }
                return Unit.INSTANCE;
        }
    }
}
