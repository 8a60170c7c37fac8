/*
 * Adapts a platform LocaleList to LocaleListInterface by holding it and passing equality, hashing
 * and toString to it. Two wrappers around equal lists are therefore equal and hash alike.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListWrapper implements LocaleListInterface {
    public final LocaleList localeList;

    public LocaleListWrapper(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public final boolean equals(Object obj) {
        return this.localeList.equals(((LocaleListInterface) obj).getLocaleList());
    }

    @Override
    public final LocaleList getLocaleList() {
        return this.localeList;
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}
