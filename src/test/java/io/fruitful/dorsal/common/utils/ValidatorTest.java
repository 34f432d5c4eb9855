/*
 * Checks Validator.validEmail: one address with surrounding spaces passes, while null, empty,
 * incomplete or comma-joined addresses fail.
 */
package io.fruitful.dorsal.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidatorTest {

    @Test
    public void emailMustBeOneWellFormedAddress() {
        // The surrounding spaces are tolerated, so the input is trimmed before it is matched.
        assertTrue(Validator.validEmail(" kim@example.com "));
        assertFalse(Validator.validEmail(null));
        assertFalse(Validator.validEmail(""));
        assertFalse(Validator.validEmail("kim@"));
        assertFalse(Validator.validEmail("kim.example.com"));
        // Two valid addresses in one string must still fail.
        assertFalse(Validator.validEmail("kim@example.com, ari@example.com"));
    }
}
