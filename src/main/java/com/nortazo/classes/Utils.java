package com.nortazo.classes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;

import androidx.appcompat.app.AlertDialog;

import com.nortazo.MyProfileActivity;
import com.nortazo.R;

/**
 * Helpers shared by the screens.
 */
public class Utils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showAlertDialog(Context context, String title, String message, boolean status) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(status)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static boolean isValidEmail(CharSequence email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // ---- full length tests ----

    public static boolean isNumeric(String text) {
        if (text == null) return false;
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * UPSC papers take one third of a question's marks for a wrong answer, the other tests one
     * fourth: true when the test name names UPSC.
     */
    public static boolean isOneThirdNegativeMarking(String testName) {
        return testName != null && testName.toUpperCase().contains("UPSC");
    }

    /**
     * Bank exams (IBPS, SBI) time each section on its own: true when the test name names one of
     * them.
     */
    public static boolean isSectionTimeEnabled(String testName) {
        String name = testName == null ? "" : testName.toUpperCase();
        return name.contains("IBPS") || name.contains("SBI");
    }

    /** Tells the user to complete the profile first and offers the profile form. */
    public static void showCompleteProfileAlertMessageDialog(final Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.complete_profile, (dialog, which) ->
                        activity.startActivity(new Intent(activity, MyProfileActivity.class)))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    // FLT test, result and answer screens (issue 4)

    /** A duration in milliseconds as hours, minutes and seconds, e.g. 90000 gives "00:01:30". */
    public static String getTimeFromMillis(long millis) {
        return String.format(java.util.Locale.ENGLISH, "%02d:%02d:%02d",
                java.util.concurrent.TimeUnit.MILLISECONDS.toHours(millis),
                java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(millis) % 60,
                java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(millis) % 60);
    }

    public static android.text.Spanned fromHtml(String html) {
        return android.text.Html.fromHtml(html, android.text.Html.FROM_HTML_MODE_LEGACY);
    }

    /** The text without the blank lines and spaces Html.fromHtml leaves at its end. */
    public static CharSequence removeTrailingWhiteLines(CharSequence text) {
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(0, end);
    }
}
