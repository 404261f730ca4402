/*
 * Form checks used through the `CommanValidations` interface: empty-field checks, regex checks for
 * email and mobile numbers, and string comparison. The regex results are also kept in
 * `lastResult`, and the emptiness result is kept in `flag`, which carries over between calls.
 */
package com.nortazo.validations;

public class Fields implements CommanValidations {

    public String EMAIL_REGEX = "^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$";
    /**
     * Exactly 10 characters, each a digit or whitespace, and not all whitespace; for example,
     * "98765 4321" matches.
     */
    public String MOBILE_REGEX = "^(?!\\s*$)[0-9\\s]{10}$";
    public Boolean lastResult = false;
    public boolean flag = false;


    @Override
    public boolean nulityCheck(String... fields) {
        // Only two or six fields are checked. For any other count `flag` is left unchanged, so the
        // previous call's result is returned.
        switch (fields.length) {
            case 2:
                if (fields[0].equals("") ||
                        fields[1].equals(""))
                    flag = false;
                else
                    flag = true;
                break;
            case 6:
                if (fields[0].equals("") ||
                        fields[1].equals("") ||
                        fields[2].equals("") ||
                        fields[3].equals("") ||
                        fields[4].equals("") ||
                        fields[5].equals(""))
                    flag = false;
                else
                    flag = true;
                break;
        }
        return flag;
    }

    @Override
    public boolean emailValidation(String text) {

        lastResult = text.matches(EMAIL_REGEX);
        return lastResult;
    }

    @Override
    public boolean mobileValidation(String text) {

        lastResult = text.matches(MOBILE_REGEX);
        return lastResult;
    }

    @Override
    public boolean compare(String first, String second) {
        // Returns true when the strings differ and false when they are equal. A null `first`
        // throws.
        return (first.equals(second)) ? false : true;
    }
}
