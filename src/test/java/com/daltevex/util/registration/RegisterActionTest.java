/*
 * Checks that RegisterAction sorts bad registration input into separate license states: an empty
 * key, a key of the wrong length, an empty user name and a key that fails the check. None of these
 * installs a license on the application.
 */
package com.daltevex.util.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.daltevex.application.ApplicationModel;
import com.daltevex.application.SimpleApplicationModel;
import com.daltevex.license.LicenseModel;

import org.junit.Test;

public class RegisterActionTest {

    @Test
    public void refusesEmptyAndWrongKeys() {
        ApplicationModel application = new SimpleApplicationModel("SurveyVisualizer", "Examplesoft", "2.4.1",
                RegisterActionTest.class, null);
        RegisterAction action = new RegisterAction(application);

        assertEquals(LicenseModel.State.EMPTY_KEY, action.getLicense("Jane Doe", "").getState());
        assertEquals(LicenseModel.State.INVALID_LENGTH, action.getLicense("Jane Doe", "1234").getState());
        assertEquals(LicenseModel.State.EMPTY_USERNAME,
                action.getLicense("", "0123456789ABCDEF0123456789ABCDEF012").getState());
        // This key has 35 characters, so it passes the length check that the 4-character key fails
        // and is refused only as a key.
        assertEquals(LicenseModel.State.INVALID_KEY,
                action.getLicense("Jane Doe", "0123456789abcdef0123456789abcdef012").getState());
        // No refused key has been stored on the application.
        assertNull(application.getLicense());
    }
}
