package transition;

import country.LocalizedCountry;
import country.ProfessionalCountry;

import model.location.AdministrativeDivision;
import model.location.LocalizedAdministrativeDivision;

import region.Platform;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The countries and administrative divisions part of ViewUtils (R8 merged it there), moved out as it
 * stands. It waits for region.Platform, country.ProfessionalCountry and
 * model.location.AdministrativeDivision, which no file holds yet.
 */
public class CountryPlatform implements Platform {

    public List getZonesForCountry(String countryCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        ProfessionalCountry.Companion companion = ProfessionalCountry.companion;
        // Only the code "US" has divisions; every other code returns Xh.w_2.m.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(countryCode, "US")) {
            return Xh.w_2.m;
        }
        di.b_2 adminDivisions = AdministrativeDivision.divisions;
        ArrayList result = new ArrayList<>(Xh.o_2.J(adminDivisions));
        Xh.c_2.b_2 itr = adminDivisions.new b_2();
        while (itr.hasNext()) {
            AdministrativeDivision division = (AdministrativeDivision) itr.next();
            // The division's label is used as its name as it stands.
            result.add(new LocalizedAdministrativeDivision(division, division.label));
        }
        return result;
    }

    public ArrayList getCountries() {
        di.b_2 countries = ProfessionalCountry.countries;
        ArrayList result = new ArrayList();
        Xh.c_2.b_2 itr = countries.new b_2();
        while (itr.hasNext()) {
            ProfessionalCountry country = (ProfessionalCountry) itr.next();
            String key = country.code;
            LocalizedCountry localized = null;
            // Entries whose code is null or fails ti.r_2.M are skipped. The locale is built from
            // countryCode, a separate field from code.
            if (key != null && !ti.r_2.M(key)) {
                // Display name from the locale, falling back to the stored country name
                Locale locale = new Locale("", country.countryCode);
                String localeName = locale.getDisplayCountry();
                kotlin.jvm.internal.Intrinsics.checkNotNull(localeName);
                // getDisplayCountry returns the code itself for an unknown region, so only an
                // empty countryCode reaches the fallback.
                if (localeName.length() <= 0) localeName = null;
                String name = localeName;
                if (name == null && (name = country.countryName) == null) {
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
