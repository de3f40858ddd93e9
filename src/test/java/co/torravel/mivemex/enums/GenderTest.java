/*
 * Checks Gender's lookup by numeric code and that every gender's icon resource loads under
 * Robolectric.
 */
package co.torravel.mivemex.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GenderTest {

    @Test
    public void codesMapToGendersAndTheirIconsResolve() {
        Context context = ApplicationProvider.getApplicationContext();
        // Code 1 gives FEMALE, while an unknown code (3) and a null code both give null instead of
        // throwing.
        assertEquals(Gender.FEMALE, Gender.fromCode(1));
        assertNull(Gender.fromCode(3));
        assertNull(Gender.fromCode(null));
        for (Gender gender : Gender.values()) {
            assertNotNull(context.getDrawable(gender.getIconResId()));
        }
    }
}
