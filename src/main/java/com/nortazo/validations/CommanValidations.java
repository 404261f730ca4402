package com.nortazo.validations;

/**
 * Checks of form fields: none empty, an email, a mobile number, and whether two entries differ.
 */
public interface CommanValidations {

    /**
     * Varargs, so any number of fields can be passed, including none.
     */
    boolean nulityCheck(String... fields);

    boolean emailValidation(String text);

    boolean mobileValidation(String text);

    boolean compare(String first, String second);
}
