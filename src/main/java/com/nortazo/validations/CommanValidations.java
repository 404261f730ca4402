package com.nortazo.validations;

/**
 * Checks of form fields: none empty, an email, a mobile number, and whether two entries differ.
 */
public interface CommanValidations {

    boolean nulityCheck(String... fields);

    boolean emailValidation(String editTextText);

    boolean mobileValidation(String editTextText);

    boolean compare(String editTextText1, String editTextText2);
}
