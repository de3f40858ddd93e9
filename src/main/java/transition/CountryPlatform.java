package transition;

import country.LocalizedCountry;
import country.ProfessionalCountry;

import model.location.AdministrativeDivision;
import model.location.LocalizedAdministrativeDivision;

import region.Platform;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * The countries and administrative divisions part of ViewUtils (R8 merged it there), moved out as it
 * stands.
 */
public class CountryPlatform implements Platform {

    public List getZonesForCountry(String countryCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        ProfessionalCountry.Companion companion = ProfessionalCountry.Companion;
        // Only the code "US" has divisions; every other code returns an empty list.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(countryCode, "US")) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
        kotlin.enums.EnumEntries<AdministrativeDivision> adminDivisions = AdministrativeDivision.divisions;
        ArrayList result = new ArrayList<>(adminDivisions.size());
        Iterator itr = adminDivisions.iterator();
        while (itr.hasNext()) {
            AdministrativeDivision division = (AdministrativeDivision) itr.next();
            // The division's label is used as its name as it stands.
            result.add(new LocalizedAdministrativeDivision(division, division.getLabel()));
        }
        return result;
    }

    public ArrayList getCountries() {
        kotlin.enums.EnumEntries<ProfessionalCountry> countries = ProfessionalCountry.getEntries();
        ArrayList result = new ArrayList();
        Iterator itr = countries.iterator();
        while (itr.hasNext()) {
            ProfessionalCountry country = (ProfessionalCountry) itr.next();
            String key = country.getCode();
            LocalizedCountry localized = null;
            // Entries whose code is null or blank are skipped. The locale is built from
            // countryCode, a separate field from code.
            if (key != null && !kotlin.text.StringsKt.isBlank(key)) {
                // Display name from the locale, falling back to the stored country name
                Locale locale = new Locale("", country.getCountryCode());
                String localeName = locale.getDisplayCountry();
                kotlin.jvm.internal.Intrinsics.checkNotNull(localeName);
                // getDisplayCountry returns the code itself for an unknown region, so only an
                // empty countryCode reaches the fallback.
                if (localeName.length() <= 0) localeName = null;
                String name = localeName;
                if (name == null && (name = country.getCountryName()) == null) {
                    name = null;
                }
                // The name is still null when countryName is null, and the entry is kept anyway.
                localized = new LocalizedCountry(country, name);
            }
            if (localized != null) result.add(localized);
        }
        return result;
    }

}
