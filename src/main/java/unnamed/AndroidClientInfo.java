/*
 * Holds one immutable set of twelve device, locale, network and app build values and gives it
 * value semantics. Every field is set once in the constructor, may be null, and is returned
 * unchanged by its getter. equals compares field by field against any AbstractClientInfo through
 * that type's getters. hashCode folds the same twelve fields in the same order, and toString
 * prints them in that order. The three stay consistent only if a field added or removed is edited
 * in all three together.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class AndroidClientInfo extends AbstractClientInfo {
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Stores each argument as given, with no null checks; any of the twelve values may be null,
     * and the argument order must match the field order used by equals, hashCode and toString.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    /**
     * Each getter returns its field directly. equals reads the other object only through these
     * getters, so another AbstractClientInfo implementation is equal when its getters return equal
     * values.
     */
    @Override
    @Nullable
    public final String getApplicationBuild() {
        return this.applicationBuild;
    }

    @Override
    @Nullable
    public final String getCountry() {
        return this.country;
    }

    @Override
    @Nullable
    public final String getDevice() {
        return this.device;
    }

    @Override
    @Nullable
    public final String getFingerprint() {
        return this.fingerprint;
    }

    @Override
    @Nullable
    public final String getHardware() {
        return this.hardware;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (other instanceof AbstractClientInfo) {
            AbstractClientInfo other2 = (AbstractClientInfo) other;
            Integer num = this.sdkVersion;
            // Every field uses the same null-aware test: two nulls match, a null and a non-null
            // never match, and otherwise Integer or String equals decides.
            if (num == null ? other2.getSdkVersion() == null : num.equals(other2.getSdkVersion())) {
                String str = this.model;
                if (str == null ? other2.getModel() == null : str.equals(other2.getModel())) {
                    String str2 = this.hardware;
                    if (str2 == null ? other2.getHardware() == null : str2.equals(other2.getHardware())) {
                        String str3 = this.device;
                        if (str3 == null ? other2.getDevice() == null : str3.equals(other2.getDevice())) {
                            String str4 = this.product;
                            if (str4 == null ? other2.getProduct() == null : str4.equals(other2.getProduct())) {
                                String str5 = this.osBuild;
                                if (str5 == null ? other2.getOsBuild() == null : str5.equals(other2.getOsBuild())) {
                                    String str6 = this.manufacturer;
                                    if (str6 == null ? other2.getManufacturer() == null : str6.equals(other2.getManufacturer())) {
                                        String str7 = this.fingerprint;
                                        if (str7 == null ? other2.getFingerprint() == null : str7.equals(other2.getFingerprint())) {
                                            String str8 = this.locale;
                                            if (str8 == null ? other2.getLocale() == null : str8.equals(other2.getLocale())) {
                                                String str9 = this.country;
                                                if (str9 == null ? other2.getCountry() == null : str9.equals(other2.getCountry())) {
                                                    String str10 = this.mccMnc;
                                                    if (str10 == null ? other2.getMccMnc() == null : str10.equals(other2.getMccMnc())) {
                                                        String str11 = this.applicationBuild;
                                                        // Only reaching and passing this last field returns
                                                        // true; every earlier mismatch skips to the final
                                                        // return.
                                                        if (str11 == null) {
                                                            if (other2.getApplicationBuild() == null) {
                                                                return true;
                                                            }
                                                        } else if (str11.equals(other2.getApplicationBuild())) {
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    @Nullable
    public final String getLocale() {
        return this.locale;
    }

    @Override
    @Nullable
    public final String getManufacturer() {
        return this.manufacturer;
    }

    @Override
    @Nullable
    public final String getMccMnc() {
        return this.mccMnc;
    }

    @Override
    public final int hashCode() {
        Integer num = this.sdkVersion;
        int hashCode = ((num == null ? 0 : num.hashCode()) ^ 1000003) * 1000003;
        String str = this.model;
        int hashCode2 = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
        String str2 = this.hardware;
        int hashCode3 = (hashCode2 ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        String str3 = this.device;
        int hashCode4 = (hashCode3 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;
        String str4 = this.product;
        int hashCode5 = (hashCode4 ^ (str4 == null ? 0 : str4.hashCode())) * 1000003;
        String str5 = this.osBuild;
        int hashCode6 = (hashCode5 ^ (str5 == null ? 0 : str5.hashCode())) * 1000003;
        String str6 = this.manufacturer;
        int hashCode7 = (hashCode6 ^ (str6 == null ? 0 : str6.hashCode())) * 1000003;
        String str7 = this.fingerprint;
        int hashCode8 = (hashCode7 ^ (str7 == null ? 0 : str7.hashCode())) * 1000003;
        String str8 = this.locale;
        int hashCode9 = (hashCode8 ^ (str8 == null ? 0 : str8.hashCode())) * 1000003;
        String str9 = this.country;
        int hashCode10 = (hashCode9 ^ (str9 == null ? 0 : str9.hashCode())) * 1000003;
        String str10 = this.mccMnc;
        int hashCode11 = (hashCode10 ^ (str10 == null ? 0 : str10.hashCode())) * 1000003;
        String str11 = this.applicationBuild;
        return hashCode11 ^ (str11 != null ? str11.hashCode() : 0);
    }

    @Override
    @Nullable
    public final String getModel() {
        return this.model;
    }

    @Override
    @Nullable
    public final String getOsBuild() {
        return this.osBuild;
    }

    @Override
    @Nullable
    public final String getProduct() {
        return this.product;
    }

    @Override
    @Nullable
    public final Integer getSdkVersion() {
        return this.sdkVersion;
    }

    @Override
    public final String toString() {
        // Lists every field in the same order as equals; null fields print as null through
        // StringBuilder.append.
        StringBuilder builder = new StringBuilder("AndroidClientInfo{sdkVersion=").append(this.sdkVersion).append(", model=")
                .append(this.model).append(", hardware=").append(this.hardware).append(", device=").append(this.device)
                .append(", product=").append(this.product).append(", osBuild=").append(this.osBuild)
                .append(", manufacturer=").append(this.manufacturer).append(", fingerprint=").append(this.fingerprint)
                .append(", locale=").append(this.locale).append(", country=").append(this.country)
                .append(", mccMnc=").append(this.mccMnc).append(", applicationBuild=");
        // The applicationBuild value and the closing brace are handed to
        // BuilderStrings.appendClose together with the builder, which produces the returned
        // string.
        return BuilderStrings.appendClose(this.applicationBuild, "}", builder);
    }
}
