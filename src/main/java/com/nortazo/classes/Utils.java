package com.nortazo.classes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.nortazo.MyProfileActivity;
import com.nortazo.R;
import com.nortazo.constants.ThemeConstant;
import com.nortazo.util.ShapeViewHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

/**
 * Helpers shared by the screens.
 */
public class Utils {

    /**
     * False when there is no connectivity service or no active network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * status only decides whether back or a touch outside closes the dialog; OK just closes it.
     */
    public static void showAlertDialog(Context context, String title, String message, boolean status) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(status)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * null gives false.
     */
    public static boolean isValidEmail(CharSequence email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** A mobile number: ten digits. */
    public static boolean isValidMobileNumber(String mobile) {
        // mobile must not be null. Exactly ten ASCII digits with nothing around them: "0123456789"
        // passes, "+10123456789" and "01234 56789" fail.
        return mobile.matches("[0-9]{10}");
    }

    // Tiles, colours and HTML text of the GK grid, readings and questions.

    /**
     * A tile of a two-column grid: each row takes the next ThemeConstant pair, the left tile its
     * first colour and the right tile its second, with the rounded corners facing outwards.
     */
    public static void setShapeAndColorOfElement(ShapeViewHolder holder, int position, Context context) {
        // Positions 0 and 1 take the first ThemeConstant, 2 and 3 the second, and so on. After the
        // last constant the pairs start over. Even positions are left tiles.
        ThemeConstant theme = ThemeConstant.values()[(position / 2) % ThemeConstant.values().length];
        // 24 dp in pixels, e.g. 72 px at density 3.
        float radius = 24 * context.getResources().getDisplayMetrics().density;
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor(position % 2 == 0 ? theme.getColor1() : theme.getColor2()));
        // The radii go top-left, top-right, bottom-right, bottom-left, two values each. The left
        // tile rounds its left corners and the right tile its right ones.
        shape.setCornerRadii(position % 2 == 0 ? new float[]{radius, radius, 0, 0, 0, 0, radius, radius}
                : new float[]{0, 0, radius, radius, radius, radius, 0, 0});
        holder.mContainer.setBackground(shape);
        // The card is made transparent so that only the rounded shape shows behind the tile.
        holder.cv.setCardBackgroundColor(Color.TRANSPARENT);
    }

    public static void setBackgroundColor(Context context, android.view.View view, int colorRes) {
        view.setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }

    public static Spanned fromHtml(String html) {
        // On API 24 and later, FROM_HTML_MODE_LEGACY gives the same result as the one-argument
        // form older versions use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    /** The text without the blank lines Html.fromHtml leaves after the last paragraph. */
    public static CharSequence removeTrailingWhiteLines(CharSequence text) {
        int end = text.length();
        // Only the end is trimmed; leading whitespace stays. An all-whitespace text gives an empty
        // one.
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(0, end);
    }

    // Images of posts (post moderation)

    /** The image as JPEG, base64 encoded, as the server takes uploaded images. */
    public static String encodeToBase64(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Base64.DEFAULT breaks the output into lines, so the string holds newlines.
        image.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /** A new file path for an image in the app's folder of the external storage. */
    public static String getFilename() {
        // The mkdirs result is not checked. The name is the current time in milliseconds, so two
        // calls within one millisecond give the same path.
        File folder = new File(Environment.getExternalStorageDirectory(), "Nortazo/Images");
        folder.mkdirs();
        return folder.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
    }

    /** The file path of a content or file Uri. */
    public static String getRealPathFromURI(Context context, String contentURI) {
        Uri contentUri = Uri.parse(contentURI);
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        // When the query gives no cursor, the Uri's own path is taken as the file path.
        if (cursor == null) {
            return contentUri.getPath();
        }
        // Only the first row's DATA column is read.
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
        cursor.close();
        return path;
    }

    /** Writes the image scaled down to at most 816 x 612 as JPEG to a new file; returns its path. */
    public static String compressImage(String filePath) {
        // An unreadable file makes decodeFile return null, and the next line throws.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        // The ratio is at least 1, so images are only ever shrunk, never enlarged, and keep their
        // proportions. For example, 3264 x 2448 gives ratio 4 and becomes 816 x 612, while 800 x
        // 600 stays as it is.
        float ratio = Math.max(1f, Math.max(bitmap.getWidth() / 816f, bitmap.getHeight() / 612f));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() / ratio),
                Math.round(bitmap.getHeight() / ratio), true);
        String fileName = getFilename();
        // The path is returned even when the write fails, so the file may be missing or cut short.
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            Timber.e("compressImage: %s", e.getMessage());
        }
        return fileName;
    }

    // Full length tests

    public static boolean isNumeric(String text) {
        if (text == null) return false;
        try {
            // Accepts whatever Double.parseDouble accepts, e.g. " 12.5 ", "1e3" and "NaN".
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
        // Matches anywhere in the name and in any case, e.g. "upsc prelims". null gives false.
        return testName != null && testName.toUpperCase().contains("UPSC");
    }

    /**
     * Bank exams (IBPS, SBI) time each section on its own: true when the test name names one of
     * them.
     */
    public static boolean isSectionTimeEnabled(String testName) {
        // A null name matches neither.
        String name = testName == null ? "" : testName.toUpperCase();
        return name.contains("IBPS") || name.contains("SBI");
    }

    /** Tells the user to complete the profile first and offers the profile form. */
    public static void showCompleteProfileAlertMessageDialog(final Activity activity, String title, String message) {
        // The activity starts the profile screen from the positive button; cancel only closes the
        // dialog.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.complete_profile, (dialog, which) ->
                        activity.startActivity(new Intent(activity, MyProfileActivity.class)))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    // FLT test, result and answer screens

    /** A duration in milliseconds as hours, minutes and seconds, e.g. 90000 gives "00:01:30". */
    public static String getTimeFromMillis(long millis) {
        // Hours are not wrapped at 24 and can run past two digits: 360000000 ms gives "100:00:00".
        // Locale.ENGLISH keeps the digits ASCII.
        return String.format(java.util.Locale.ENGLISH, "%02d:%02d:%02d",
                java.util.concurrent.TimeUnit.MILLISECONDS.toHours(millis),
                java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(millis) % 60,
                java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(millis) % 60);
    }
}
