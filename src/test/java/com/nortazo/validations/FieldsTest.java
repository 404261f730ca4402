/*
 * Tests Fields: the varargs nulityCheck fails as soon as any argument is empty, the email and
 * mobile checks leave their latest outcome in lastResult, and compare returns true only when its
 * two entries differ.
 */
package com.nortazo.validations;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The field checks.
public class FieldsTest {

    private final Fields fields = new Fields();

    @Test
    public void emptyFieldsFailTheNullCheck() {
        assertTrue(fields.nulityCheck("Asha", "Verma"));
        assertFalse(fields.nulityCheck("Asha", ""));
        assertTrue(fields.nulityCheck("a", "b", "c", "d", "e", "f"));
        assertFalse(fields.nulityCheck("a", "b", "c", "d", "e", ""));
    }

    @Test
    public void emailsAndMobilesAreCheckedAndTheLastResultKept() {
        assertTrue(fields.emailValidation("a.b+c@mail.co.in"));
        // lastResult is true after a check that passes, and the loop below leaves it false.
        assertTrue(fields.lastResult);
        for (String bad : new String[]{"asha@example", "asha@@example.com", "@example.com", "a@x.c"}) {
            assertFalse(bad, fields.emailValidation(bad));
        }
        assertFalse(fields.lastResult);
        assertTrue(fields.mobileValidation("9876543210"));
        // A ten-character entry containing one space still passes, while nine or eleven digits,
        // letters, or ten spaces fail.
        assertTrue(fields.mobileValidation("98765 4321"));
        assertTrue(fields.lastResult);
        for (String bad : new String[]{"987654321", "98765432101", "98765abc10", "          "}) {
            assertFalse(bad, fields.mobileValidation(bad));
        }
        assertFalse(fields.lastResult);
    }

    @Test
    public void compareTellsWhetherTwoEntriesDiffer() {
        // Equal strings give false and different ones give true, the reverse of an equality test.
        assertFalse(fields.compare("1234", "1234"));
        assertTrue(fields.compare("1234", "1243"));
    }
}
