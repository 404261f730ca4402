/*
 * Robolectric tests of coaching-institute enquiries, the institute list and institute profiles.
 * The enquiry tests fill CoachingEnquiryActivity's form, ask for a mobile code, type back the code
 * the server recorded (read with otpOf) and submit; send() then returns the newest enquiry
 * stub.server recorded, so fields are checked as the server received them. The list tests reach
 * InstituteDetailListActivity through Home's entry and tick row checkboxes. The profile tests open
 * UniProfileActivity with an inst_id whose data comes from a database row or from the server. Each
 * test begins signed in as "501" with country "India", and several tests change these preferences
 * partway through to change what the form asks for.
 */
package com.nortazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.nortazo.db.DatabaseManager;
import com.nortazo.edudiscussion.UniProfileActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InstitutesTest {

    /**
     * A number with no code yet. When no number is typed, the form sends 9876543210, as
     * verifiedNumberAndOtherCountriesNeedNoCode shows.
     */
    private static final String NEW_MOBILE = "9000000001";

    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * The preferences returned by signIn. Tests read verification state from them
     * (user_contact_no, already_verified) and write country, email and hash into them to change
     * the form's behaviour.
     */
    private SharedPreferences prefs;

    @Before
    public void signIn() {
        prefs = stub.signIn("501");
        // With "India" the form requires a verified mobile code. Tests switch to "Nepal", where
        // btnVerify is GONE and no code is needed.
        prefs.edit().putString("user_country_name", "India").commit();
    }

    /**
     * Extras come as alternating key and value. An odd count throws ArrayIndexOutOfBoundsException
     * when it reads the value for the last key.
     */
    private static Intent intent(Class<?> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /**
     * setup() runs the activity through create, start and resume, so its views can be looked up as
     * soon as this returns.
     */
    private static <T extends android.app.Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * setText fires any TextWatcher on the field. The tests rely on this, because typing the right
     * code alone marks the number verified, with no further click.
     */
    private static void type(View activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the form for a comma-separated list of institute ids with the course "Bank PO". The
     * name field arrives prefilled, as the first test checks.
     */
    private CoachingEnquiryActivity enquiry(String instituteIds) {
        return start(CoachingEnquiryActivity.class, intent(CoachingEnquiryActivity.class, "institute_ids", instituteIds, "course", "Bank PO"));
    }

    /**
     * Clicking btnVerify requests a code for the typed number. The verification row rlVerify
     * becoming visible signals that the server answered.
     */
    private void askCode(CoachingEnquiryActivity activity, String mobile) {
        type(activity.getWindow().getDecorView(), R.id.etContact, mobile);
        activity.findViewById(R.id.btnVerify).performClick();
        StubServerRule.await(() -> activity.findViewById(R.id.rlVerify).getVisibility() == View.VISIBLE);
    }

    /**
     * Submits the query, waits until the form finishes, checks the enquiry_submitted toast, and
     * returns the fields of the last recorded enquiry. The returned map belongs to this submit
     * only when nothing else was recorded after it.
     */
    private Map<String, String> send(CoachingEnquiryActivity activity, String query) {
        type(activity.getWindow().getDecorView(), R.id.otherTxt, query);
        activity.findViewById(R.id.btnEnquire).performClick();
        StubServerRule.await(activity::isFinishing);
        assertEquals(activity.getString(R.string.enquiry_submitted), ShadowToast.getTextOfLatestToast());
        return stub.server.institutes.enquiries.get(stub.server.institutes.enquiries.size() - 1);
    }

    // A new mobile number is verified by the code the server sent, then the enquiry goes out.
    @Test
    public void verifiedMobileSendsTheEnquiry() {
        CoachingEnquiryActivity activity = enquiry("11");
        assertEquals("Asha Verma", text(activity, R.id.nameTxt));
        askCode(activity, NEW_MOBILE);
        type(activity.getWindow().getDecorView(), R.id.verifyTxt, stub.server.institutes.otpOf(NEW_MOBILE));
        // Advances the main looper's clock two seconds, so tasks posted or delayed within that
        // time run before the button text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(activity.getString(R.string.verified), text(activity, R.id.btnVerify));
        // A verified number is stored as user_contact_no.
        assertEquals(NEW_MOBILE, prefs.getString("user_contact_no", null));

        Map<String, String> sent = send(activity, "Fees for the weekend batch?");
        assertEquals("11", sent.get("inst_id"));
        assertEquals("Asha Verma", sent.get("student_name"));
        assertEquals("asha@example.com", sent.get("email"));
        assertEquals(NEW_MOBILE, sent.get("mobile_no"));
        assertEquals("Fees for the weekend batch?", sent.get("user_query"));
        assertEquals("Bank PO", sent.get("course"));
    }

    @Test
    public void resentCodeVerifiesAndAWrongCodeDoesNot() {
        CoachingEnquiryActivity activity = enquiry("11");
        askCode(activity, NEW_MOBILE);
        String code = stub.server.institutes.otpOf(NEW_MOBILE);
        // Resend is disabled right after a code is sent and enabled after 121 seconds of looper
        // time, so its wait ends somewhere in between.
        assertFalse(activity.findViewById(R.id.btnResend).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertTrue(activity.findViewById(R.id.btnResend).isEnabled());

        activity.findViewById(R.id.btnResend).performClick();
        StubServerRule.await(() -> stub.server.institutes.resentTo(NEW_MOBILE) == 1);
        // Picks a code that cannot match the real one: 222222 if the real code is 111111,
        // otherwise 111111.
        type(activity.getWindow().getDecorView(), R.id.verifyTxt, code.equals("111111") ? "222222" : "111111");
        // With a default of true, reading false proves already_verified was written as false and
        // not just left unset. The check after the right code uses the opposite default for the
        // same reason.
        assertFalse(prefs.getBoolean("already_verified", true));
        type(activity.getWindow().getDecorView(), R.id.otherTxt, "Timings?");
        activity.findViewById(R.id.btnEnquire).performClick();
        assertEquals(activity.getString(R.string.verify_mobile_no), ShadowToast.getTextOfLatestToast());

        type(activity.getWindow().getDecorView(), R.id.verifyTxt, code);
        assertTrue(prefs.getBoolean("already_verified", false));
        assertEquals(NEW_MOBILE, send(activity, "Timings?").get("mobile_no"));
    }

    @Test
    public void codeVerifiesTheNumberItWasSentToNotAnEditedOne() {
        CoachingEnquiryActivity activity = enquiry("11");
        askCode(activity, NEW_MOBILE);
        // The number is edited after the code was sent. The code still verifies NEW_MOBILE, which
        // is stored as user_contact_no, but the form now shows 9000000002, so the enquiry is
        // refused and none is recorded.
        type(activity.getWindow().getDecorView(), R.id.etContact, "9000000002");
        type(activity.getWindow().getDecorView(), R.id.otherTxt, "Timings?");
        // This submit comes before any code is typed. Only the empty enquiry list checked at the
        // end covers it.
        activity.findViewById(R.id.btnEnquire).performClick();
        type(activity.getWindow().getDecorView(), R.id.verifyTxt, stub.server.institutes.otpOf(NEW_MOBILE));
        assertEquals(NEW_MOBILE, prefs.getString("user_contact_no", null));
        activity.findViewById(R.id.btnEnquire).performClick();
        assertEquals(activity.getString(R.string.verify_mobile_no), ShadowToast.getTextOfLatestToast());
        assertTrue(stub.server.institutes.enquiries.isEmpty());
    }

    @Test
    public void badFieldsAreRefusedWithTheirMessages() {
        CoachingEnquiryActivity activity = enquiry("11");
        View root = activity.getWindow().getDecorView();
        // Each case gives name, email, mobile, query and the expected toast, with one field wrong
        // per row. Names must be 3 to 20 characters: "Al" has 2 and "Asha Verma Kulkarni Rao" has
        // 23. "98765" is a 5-digit mobile, a query of only spaces counts as empty, and the last
        // row is valid but unverified. The leading spaces in the two mobile messages are part of
        // the expected text.
        String[][] cases = {
                {"", "asha@example.com", NEW_MOBILE, "q", "Please enter your name"},
                {"Al", "asha@example.com", NEW_MOBILE, "q", "Please enter your name between 3-20 character"},
                {"Asha Verma Kulkarni Rao", "asha@example.com", NEW_MOBILE, "q", "Please enter your name between 3-20 character"},
                {"Asha2", "asha@example.com", NEW_MOBILE, "q", "Please enter first name only character"},
                {"Asha", "", NEW_MOBILE, "q", "Please enter your email"},
                {"Asha", "asha@example", NEW_MOBILE, "q", "Please enter your correct email"},
                {"Asha", "asha@example.com", "", "q", " Please enter your mobile number"},
                {"Asha", "asha@example.com", "98765", "q", " Please enter your correct mobile number"},
                {"Asha", "asha@example.com", NEW_MOBILE, "  ", activity.getString(R.string.enter_your_query)},
                {"Asha", "asha@example.com", NEW_MOBILE, "q", activity.getString(R.string.verify_mobile_no)},
        };
        for (String[] c : cases) {
            type(root, R.id.nameTxt, c[0]);
            type(root, R.id.emailTxt, c[1]);
            type(root, R.id.etContact, c[2]);
            type(root, R.id.otherTxt, c[3]);
            activity.findViewById(R.id.btnEnquire).performClick();
            // The assertion message names the failing case by its name, email and mobile.
            assertEquals(c[0] + "/" + c[1] + "/" + c[2], c[4], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(stub.server.institutes.enquiries.isEmpty());
    }

    @Test
    public void verifiedNumberAndOtherCountriesNeedNoCode() {
        // With already_verified true, btnVerify only toasts already_verified, no code is made for
        // the profile's number, and the enquiry goes out with 9876543210.
        prefs.edit().putBoolean("already_verified", true).commit();
        CoachingEnquiryActivity activity = enquiry("11");
        activity.findViewById(R.id.btnVerify).performClick();
        assertEquals(activity.getString(R.string.already_verified), ShadowToast.getTextOfLatestToast());
        assertNull(stub.server.institutes.otpOf("9876543210"));
        assertEquals("9876543210", send(activity, "Batch size?").get("mobile_no"));

        // Under "Nepal" btnVerify is GONE, so a freshly typed number is sent without a code. The
        // mixed-case stored email is sent exactly as stored.
        prefs.edit().putBoolean("already_verified", false).putString("user_country_name", "Nepal")
                .putString("user_email", "Asha.Verma@Mail.Example.co.in").commit();
        activity = enquiry("12");
        assertEquals(View.GONE, activity.findViewById(R.id.btnVerify).getVisibility());
        type(activity.getWindow().getDecorView(), R.id.etContact, NEW_MOBILE);
        Map<String, String> sent = send(activity, "Hostel?");
        assertEquals("12", sent.get("inst_id"));
        assertEquals("Asha.Verma@Mail.Example.co.in", sent.get("email"));
    }

    @Test
    public void enquiryTheServerRefusesKeepsTheForm() {
        // A wrong user_hash makes the server refuse the enquiry. The form toasts error_msg and
        // stays open with the query still in place; "Nepal" keeps the code step out of the way.
        prefs.edit().putString("user_hash", "wrong").putString("user_country_name", "Nepal").commit();
        CoachingEnquiryActivity activity = enquiry("11");
        type(activity.getWindow().getDecorView(), R.id.otherTxt, "Fees?");
        activity.findViewById(R.id.btnEnquire).performClick();
        StubServerRule.await(() -> activity.getString(R.string.error_msg).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("Fees?", text(activity, R.id.otherTxt));
    }

    /** Home's "Coaching institutes" entry, and what it started (null when it started nothing). */
    private static Intent homeInstitutes() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clears toasts left from setup, so the await below can end only on a started screen or a
        // new toast.
        ShadowToast.reset();
        DashboardPostsVideosTest.click((ListView) home.findViewById(R.id.home_list), "Coaching institutes");
        StubServerRule.await(() -> shadowOf(home).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    // The institute list, from Home's entry: the institutes of the signed-in user's city.
    private InstituteDetailListActivity list() {
        // Lays the list out at 480 by 4000 pixels so row() finds bound holders for the first rows.
        InstituteDetailListActivity activity = start(InstituteDetailListActivity.class, homeInstitutes());
        RecyclerView recycler = activity.findViewById(R.id.inst_details_recycler);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 4000);
        return activity;
    }

    /**
     * Finds a child view of the row at a position. The list must already be laid out, as list()
     * does, or the holder is null and this throws.
     */
    private static View row(InstituteDetailListActivity activity, int position, int id) {
        RecyclerView recycler = activity.findViewById(R.id.inst_details_recycler);
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void aCityWithoutInstitutesOpensNoList() {
        // For user "502" Home starts nothing and toasts that the city has no institutes.
        stub.signIn("502");
        assertNull(homeInstitutes());
        assertEquals("No coaching institutes in your city", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fiveInstitutesAtMostAreAskedTogether() {
        InstituteDetailListActivity activity = list();
        // Rows follow ids 11, 12 and so on, so row 1 is "12", Pune Career Academy.
        assertEquals("Pune Career Academy", ((TextView) row(activity, 1, R.id.textViewName)).getText().toString());
        View all = activity.findViewById(R.id.btn_enquiry_all);
        row(activity, 0, R.id.checkbox).performClick();
        // One tick leaves btn_enquiry_all GONE.
        assertEquals(View.GONE, all.getVisibility());
        // With row 0 ticked, rows 1 to 4 make five ticks. Row 5 then hits limit_reached and stays
        // unticked, and unticking row 0 leaves four ticks (ids 12 to 15) with the button VISIBLE.
        for (int i = 1; i < 6; i++) {
            row(activity, i, R.id.checkbox).performClick();
        }
        assertEquals(activity.getString(R.string.limit_reached), ShadowToast.getTextOfLatestToast());
        assertFalse(((android.widget.CheckBox) row(activity, 5, R.id.checkbox)).isChecked());
        row(activity, 0, R.id.checkbox).performClick();
        assertEquals(View.VISIBLE, all.getVisibility());

        all.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoachingEnquiryActivity.class.getName(), next.getComponent().getClassName());
        String ids = next.getStringExtra("institute_ids");
        // The ids are compared as sets because the order of the joined string is not asserted.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("12", "13", "14", "15")),
                new java.util.HashSet<>(java.util.Arrays.asList(ids.split(","))));
        prefs.edit().putString("user_country_name", "Nepal").commit();
        Map<String, String> sent = send(start(CoachingEnquiryActivity.class, next), "Demo class?");
        // Several institutes go out as one enquiry whose inst_id is the whole comma-joined string,
        // with an empty course.
        assertEquals(ids, sent.get("inst_id"));
        assertEquals("", sent.get("course"));
    }

    @Test
    public void ticksStayWithTheirInstitutesWhenRowsAreRecycled() {
        InstituteDetailListActivity activity = list();
        RecyclerView recycler = activity.findViewById(R.id.inst_details_recycler);
        // The list is laid out again at two rows' height after each scroll, so scrolling recycles
        // holders. A tick must follow its institute and not the reused view: only position 0 shows
        // checked, and the selected set holds just "11".
        int twoRows = 2 * recycler.getChildAt(0).getHeight();
        row(activity, 0, R.id.checkbox).performClick();
        for (int position : new int[] {1, 2, 3, 4, 5, 0}) {
            recycler.scrollToPosition(position);
            recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(twoRows, View.MeasureSpec.EXACTLY));
            recycler.layout(0, 0, 480, twoRows);
            assertEquals(position == 0, ((android.widget.CheckBox) row(activity, position, R.id.checkbox)).isChecked());
        }
        assertEquals(java.util.Collections.singleton("11"), activity.selectedInstituteIdsSet);
    }

    @Test
    public void oneInstitutesEnquiryAndProfile() {
        InstituteDetailListActivity activity = list();
        // Row 1's enquire button passes only its own id "12". Its btnMicro button opens the
        // profile, whose enquire button passes the same id with an empty course.
        row(activity, 1, R.id.btnEnquire).performClick();
        Intent enquire = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoachingEnquiryActivity.class.getName(), enquire.getComponent().getClassName());
        assertEquals("12", enquire.getStringExtra("institute_ids"));

        row(activity, 1, R.id.btnMicro).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        UniProfileActivity uni = start(UniProfileActivity.class, profile);
        StubServerRule.await(() -> text(uni, R.id.tvInstName).equals("Pune Career Academy"));
        assertEquals("Pune", text(uni, R.id.tvInstDetails));
        assertEquals(View.VISIBLE, uni.findViewById(R.id.btnEnquire).getVisibility());
        uni.findViewById(R.id.btnEnquire).performClick();
        Intent next = shadowOf(uni).getNextStartedActivity();
        assertEquals(CoachingEnquiryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("institute_ids"));
        assertEquals("", next.getStringExtra("course"));
    }

    // The institute profile.
    private static void assertTabs(UniProfileActivity activity, String... names) {
        // Checks the tab count first, then each tab's text in order.
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals(names.length, tabs.getTabCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], tabs.getTabAt(i).getText().toString());
        }
    }

    @Test
    public void profileFromTheServerShowsItsNamedTabs() {
        // With src "Scholarship", the profile loads from the server and ends with btnEnquire and
        // the avi indicator both GONE.
        UniProfileActivity activity = start(UniProfileActivity.class,
                intent(UniProfileActivity.class, "inst_id", "ih11", "src", "Scholarship", "institute_id", "11"));
        StubServerRule.await(() -> text(activity, R.id.tvInstName).equals("Sigma Coaching Centre"));
        assertEquals("Bank PO, SSC, Since 2004", text(activity, R.id.tvInstDetails));
        assertTabs(activity, "About", "Courses", "Fees");
        assertEquals("Sigma Coaching Centre prepares students for competitive exams.", text(activity, R.id.tvItem).trim());
        assertEquals(View.GONE, activity.findViewById(R.id.btnEnquire).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.avi).getVisibility());
    }

    @Test
    public void profileFromTheDatabaseOrElseTheServer() {
        // A stored career_institute row with only tab2 and tab5 named: the profile shows just
        // "Results" and "Contact", so tabs with empty names are left out. tvItem shows the first
        // shown tab's HTML as plain text, and with title1 empty the details line reads just
        // "Nashik".
        ContentValues row = new ContentValues();
        String[][] columns = {{"inst_id", "ih90"}, {"inst_name", "Stored Academy"}, {"title1", ""}, {"title2", "Nashik"},
                {"city", "Nashik"}, {"state", "Maharashtra"}, {"logo", ""}, {"tab1_name", ""}, {"tab1_text", ""},
                {"tab2_name", "Results"}, {"tab2_text", "<b>40 selections</b>"}, {"tab3_name", ""}, {"tab3_text", ""},
                {"tab4_name", ""}, {"tab4_text", ""}, {"tab5_name", "Contact"}, {"tab5_text", "<p>0253 000000</p>"}};
        for (String[] column : columns) {
            row.put(column[0], column[1]);
        }
        DatabaseManager.getInstance().openDatabase().insert("career_institute", null, row);
        DatabaseManager.getInstance().closeDatabase();

        UniProfileActivity stored = start(UniProfileActivity.class, intent(UniProfileActivity.class, "inst_id", "ih90", "src", "Career"));
        // The row is stored locally, so one looper idle is enough here. "ih13" has no stored row,
        // so the test awaits the fetched name instead.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Stored Academy", text(stored, R.id.tvInstName));
        assertEquals("Nashik", text(stored, R.id.tvInstDetails));
        assertTabs(stored, "Results", "Contact");
        assertEquals("40 selections", text(stored, R.id.tvItem).trim());

        UniProfileActivity fetched = start(UniProfileActivity.class, intent(UniProfileActivity.class, "inst_id", "ih13", "src", "Career"));
        StubServerRule.await(() -> text(fetched, R.id.tvInstName).equals("Bright Minds Institute"));
        assertEquals("UPSC", text(fetched, R.id.tvInstDetails));
    }

    @Test
    public void unknownInstituteShowsNoProfile() {
        // "ih404" is unknown: the profile toasts "No institute available", leaves the name empty,
        // adds no tabs and hides both the button and the indicator.
        UniProfileActivity activity = start(UniProfileActivity.class,
                intent(UniProfileActivity.class, "inst_id", "ih404", "src", "NearByInstitute", "institute_id", "404"));
        StubServerRule.await(() -> "No institute available".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(activity, R.id.tvInstName));
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.tablayout)).getTabCount());
        assertEquals(View.GONE, activity.findViewById(R.id.btnEnquire).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.avi).getVisibility());
    }
}
