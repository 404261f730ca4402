/*
 * Declares the app's client-side contract with its HTTP backend, and Retrofit builds the
 * implementation at runtime from the annotations. Every method except getInstituteContactInfo
 * posts a form-encoded body whose keys come from the @Field strings. Renaming a Java parameter
 * therefore changes nothing on the wire, while editing an annotation string does. Each method
 * returns an unexecuted Call that the caller runs with execute() or enqueue(). A Call runs only
 * once, so a retry needs clone(). The converter on the Retrofit instance decodes each reply,
 * either into a model class or as a raw JsonObject that the caller reads key by key.
 */
package com.nortazo.model;

import com.nortazo.dashboard.DashboardRepo;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RestApi {
    /**
     * The reply stays an untyped JsonObject, so the caller must look up each key by name and
     * handle missing keys itself. app_id is a primitive long, so it is always present in the body,
     * even as 0.
     */
    @FormUrlEncoded
    @POST("app_student_inquiry_v0")
    Call<JsonObject> studentEnquiry(@Field("user_id") String user_id, @Field("user_hash") String user_hash, @Field("app_id") long app_id,
                                    @Field("user_name") String user_name, @Field("email") String email, @Field("mobile_no") String mobile_no,
                                    @Field("user_query") String user_query);

    /**
     * Registration sends no user_id/user_hash pair, unlike the majority of calls here.
     * version_code and app_id are longs written in decimal, so 1042 becomes version_code=1042.
     * Retrofit skips a null String argument, so a missing value such as uImage leaves its key out
     * of the body instead of sending it empty.
     */
    @FormUrlEncoded
    @POST("app_register_user_v0")
    Call<RegisterRepo> registerUser(@Field("uFname") String uFname, @Field("uLname") String uLname, @Field("mobNo") String mobNo,
                                    @Field("uEmail") String uEmail, @Field("uEduQual") String uEduQual, @Field("uCity") String uCity,
                                    @Field("uState") String uState, @Field("uCountry") String uCountry, @Field("source") String source,
                                    @Field("gcm_id") String gcm_id, @Field("version_code") long version_code,
                                    @Field("app_id") long app_id, @Field("uImage") String uImage, @Field("uType") String uType, @Field("stream") String stream);

    /**
     * Posts the caller's data_hash with the user pair and returns the raw JSON reply for the
     * caller to interpret.
     */
    @FormUrlEncoded
    @POST("app_fetch_data_hash_v0")
    Call<JsonObject> fetchData(@Field("user_id") String user_id, @Field("user_hash") String user_hash, @Field("data_hash") String data_hash);


    /**
     * Sends no user_id or user_hash. The account is identified by the email and pwd keys, together
     * with app_id and a hash value.
     */
    @FormUrlEncoded
    @POST("app_mob_login_v0")
    Call<JsonObject> login(@Field("app_id") long app_id, @Field("hash") String hash, @Field("email") String email, @Field("pwd") String pwd);

    /**
     * Posts only the user pair and mobile_no. getMobileVerification below targets a different
     * endpoint and adds app_id.
     */
    @FormUrlEncoded
    @POST("app_mobile_verification_v0")
    Call<JsonObject> getMobVerification(@Field("user_id") String user_id, @Field("user_hash") String user_hash, @Field("mobile_no") String mob_no);

    /**
     * Sends the Java parameter otp under the key pin, so the server receives pin=..., and there is
     * no otp key.
     */
    @FormUrlEncoded
    @POST("app_resend_mobile_verification_v0")
    Call<JsonObject> getResendOtp(@Field("user_id") String user_id, @Field("user_hash") String user_hash, @Field("mobile_no") String mob_no, @Field("pin") String otp);

    /**
     * Takes the same category, subcategory and type filter as getListData, but posts to its own
     * endpoint and sends no seendate, paging offset or rgcmid.
     */
    @FormUrlEncoded
    @POST("app_all_list_data_v0")
    Call<ContentDataRepo> getAllListData(@Field("user_id") String user_id, @Field("user_hash") String user_hash, @Field("category") String category, @Field("subcategory") String subcategory, @Field("type") String type);

    /**
     * max_test_sync_id and test_count are longs, so 0 is sent as the text 0 rather than left out;
     * only reference-typed values are skipped when null. The reply decodes into TestRepo, the same
     * type that getFltTestList returns.
     */
    @FormUrlEncoded
    @POST("app_fetch_test_list_v0")
    Call<TestRepo> syncTestList(@Field("user_id") String user_id, @Field("user_hash") String user_hash, @Field("app_hash") String app_hash,
                                @Field("max_test_sync_id") long max_test_sync_id, @Field("test_count") long test_count, @Field("country") String country);


    /**
     * startLimit is a primitive int and is always sent in decimal, so 20 becomes startLimit=20.
     * seendate and rgcmid are Strings and are dropped when null.
     */
    @FormUrlEncoded
    @POST("app_list_data_v0")
    Call<ContentDataRepo> getListData(@Field("user_id") String user_id, @Field("user_hash") String user_hash, @Field("category") String category,
                                      @Field("subcategory") String subcategory, @Field("type") String type, @Field("seendate") String seendate,
                                      @Field("startLimit") int startLimit, @Field("rgcmid") String rgcmid);

    /**
     * Sends the installed version_code with app_hash, gcm_id and country, and decodes the reply
     * into a typed CheckVersion.
     */
    @FormUrlEncoded
    @POST("app_check_version_v0")
    Call<CheckVersion> checkVersion(@Field("user_id") String user_id, @Field("user_hash") String user_hash, @Field("version_code") long version_code,
                                    @Field("app_hash") String app_hash, @Field("gcm_id") String gcm_id, @Field("country") String country);

    /**
     * Sends user_id without user_hash, together with app_id and a hash value, and returns the raw
     * JSON reply.
     */
    @FormUrlEncoded
    @POST("app_fetch_hash_v0")
    Call<JsonObject> getHash(@Field("app_id") long app_id, @Field("hash") String hash, @Field("user_id") String user_id);

    /**
     * All three arguments are Strings, so any null among them is omitted from the body.
     */
    @FormUrlEncoded
    @POST("app_fetch_sz_data_v0")
    Call<StudyZoneRepo> getStudyZoneData(@Field("user_id") String user_id, @Field("user_hash") String user_hash, @Field("app_hash") String app_hash);

    /**
     * Declared as Call<List<Video>>, so the converter expects a top-level JSON array. An object
     * body fails to decode and reaches the caller through onFailure instead of as a response.
     */
    @FormUrlEncoded
    @POST("app_fetch_edu_news_v0")
    Call<List<Video>> getEduNews(@Field("user_id") String user_id, @Field("user_hash") String user_hash, @Field("app_hash") String app_hash);

    /**
     * Like getEduNews, this returns a bare list, so the reply must be a JSON array of
     * SolvedPapersData elements.
     */
    @FormUrlEncoded
    @POST("app_fetch_solved_papers_v0")
    Call<List<SolvedPapersData>> getSolvedPapers(@Field("user_id") String user_id, @Field("user_hash") String user_hash, @Field("app_hash") String app_hash);

    /**
     * test_code and school_code travel as separate Strings next to app_hash. The reply is left as
     * a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("app_fetch_exp_answers_v0")
    Call<JsonObject> getExpAnswers(@Field("user_id") String user_id, @Field("user_hash") String user_hash, @Field("app_hash") String app_hash, @Field("test_code") String test_code, @Field("school_code") String school_code);

    /**
     * Returns a bare list, so the body must be a JSON array of Explanatory items.
     */
    @FormUrlEncoded
    @POST("app_fetch_explain_ans_v0")
    Call<List<Explanatory>> getExplanatoryData(@Field("user_id") String user_id, @Field("user_hash") String user_hash, @Field("app_hash") String app_hash);

    /**
     * Filters by course and sends no app_hash, unlike the neighbouring fetch calls.
     */
    @FormUrlEncoded
    @POST("app_list_enquiry_question_v0")
    Call<List<EnquiryQuery>> getEnquiryQuestion(@Field("user_id") String user_id, @Field("user_hash") String user_hash, @Field("course") String course);


    /**
     * Each element is decoded as a plain String, so the reply must be a JSON array of strings, not
     * of objects.
     */
    @FormUrlEncoded
    @POST("app_list_coaching_course_v0")
    Call<List<String>> getAppCourse(@Field("user_id") String user_id, @Field("user_hash") String user_hash, @Field("app_hash") String app_hash);

    /**
     * Adds country to the usual user pair and app_hash, and decodes into a single CourseCity
     * object rather than a list.
     */
    @FormUrlEncoded
    @POST("app_list_course_city_v0")
    Call<CourseCity> getAppCourseCity(@Field("user_id") String user_id, @Field("user_hash") String user_hash, @Field("app_hash") String app_hash, @Field("country") String country);


    /**
     * row_count is a long, but max_reading_sync_id is a String, so the caller passes the sync id
     * as text. A null max_reading_sync_id omits the key, while row_count is always present.
     */
    @FormUrlEncoded
    @POST("app_fetch_reading_v0")
    Call<AppReadingRepo> getAppReadingByCountry(@Field("user_id") String user_id, @Field("user_hash") String user_hash,
                                                @Field("app_hash") String app_hash, @Field("row_count") long row_count, @Field("max_reading_sync_id") String max_reading_sync_id,
                                                @Field("language") String language, @Field("country") String country);

    /**
     * Returns the same AppReading element type as getAppReadingByCountry, but as a bare list
     * selected by exam_id instead of by country and language.
     */
    @FormUrlEncoded
    @POST("app_fetch_faqs_v0")
    Call<List<AppReading>> getFaqs(@Field("user_id") String user_id, @Field("user_hash") String user_hash, @Field("exam_id") String exam_id);


    /**
     * Posts to generateChecksum.php relative to the same base URL as every other endpoint. The
     * server receives the upper-case annotation keys (MID, ORDER_ID and the rest), not the Java
     * parameter names. TXN_AMOUNT is a String, so its exact text is sent unchanged: 100.00 and 100
     * are different values on the wire.
     */
    @FormUrlEncoded
    @POST("generateChecksum.php")
    Call<Checksum> getChecksum(@Field("MID") String merchant_id,
                               @Field("ORDER_ID") String order_id,
                               @Field("CUST_ID") String customer_id,
                               @Field("CHANNEL_ID") String channel_id,
                               @Field("TXN_AMOUNT") String amount,
                               @Field("WEBSITE") String website,
                               @Field("CALLBACK_URL") String callback,
                               @Field("INDUSTRY_TYPE_ID") String industry_type_id);


    /**
     * Sends the same eight keys as getChecksum plus CHECKSUMHASH. Because form entries follow
     * parameter order, CHECKSUMHASH appears just before INDUSTRY_TYPE_ID in the body.
     */
    @FormUrlEncoded
    @POST("verifyChecksum.php")
    Call<JsonObject> verifyTxnChecksum(@Field("MID") String merchant_id,
                                       @Field("ORDER_ID") String order_id,
                                       @Field("CUST_ID") String customer_id,
                                       @Field("CHANNEL_ID") String channel_id,
                                       @Field("TXN_AMOUNT") String amount,
                                       @Field("WEBSITE") String website,
                                       @Field("CALLBACK_URL") String callback,
                                       @Field("CHECKSUMHASH") String checksum_hash,
                                       @Field("INDUSTRY_TYPE_ID") String industry_type_id);


    /**
     * Identifies the app by a numeric app_id, not an app_hash, and expects a JSON array of FltExam
     * entries.
     */
    @FormUrlEncoded
    @POST("get_flt_exam")
    Call<List<FltExam>> getFltExamList(@Field("user_id") String user_id,
                                       @Field("user_hash") String user_hash,
                                       @Field("app_id") long app_id);

    /**
     * exam_id and exam_id_2 are primitive ints, so both are always sent, and a caller that has no
     * second id still sends a number such as 0.
     */
    @FormUrlEncoded
    @POST("get_flt_list")
    Call<TestRepo> getFltTestList(@Field("user_id") String user_id, @Field("user_hash") String user_hash, @Field("exam_id") int exam_id, @Field("exam_id_2") int exam_id_2, @Field("sub_category") String sub_category, @Field("app_id") long app_id);

    /**
     * Looks up sections by test_id alone, and decodes the reply into a SectionRepo.
     */
    @FormUrlEncoded
    @POST("get_flt_section_list")
    Call<SectionRepo> getFltTestSections(@Field("user_id") String user_id, @Field("user_hash") String user_hash, @Field("test_id") String test_id);

    /**
     * Needs both test_id and section_id, so questions are requested one section at a time.
     */
    @FormUrlEncoded
    @POST("get_flt_question_list")
    Call<QuestionRepo> getTestQuestionsForSection(@Field("user_id") String user_id, @Field("user_hash") String user_hash, @Field("test_id") String test_id, @Field("section_id") String section_id);

    /**
     * Marks, time and percentages go as Strings, forwarded exactly as the caller formatted them,
     * while the three totals are longs. For a 50-question test with 30 correct and 12 incorrect,
     * the body carries total_ques=50, total_correct=30, total_incorrect=12 and whatever
     * total_unattempted the caller passes, for example 8 if it computes 50-30-12.
     */
    @FormUrlEncoded
    @POST("submit_flt_result")
    Call<Flag> submitFltResult(@Field("user_id") String user_id, @Field("user_hash") String user_hash, @Field("test_id") String test_id, @Field("test_name") String test_name, @Field("ques_string") String ques_string, @Field("section_string") String section_string, @Field("positive_mark") String positive_mark, @Field("negative_mark") String negative_mark, @Field("total_ques") String total_ques, @Field("res_mark_obtain") String res_mark_obtain, @Field("res_time_taken") String res_time_taken, @Field("total_correct") long total_correct, @Field("total_incorrect") long total_incorrect, @Field("total_unattempted") long total_unattempted, @Field("res_required_percentage") String res_required_percentage, @Field("per_obtain") String per_obtain);

    /**
     * Fetches a stored result by test_id and decodes it into FltResult.
     */
    @FormUrlEncoded
    @POST("fetch_flt_result")
    Call<FltResult> getFltResult(@Field("user_id") String user_id, @Field("user_hash") String user_hash, @Field("test_id") String test_id);


    /**
     * Identifies the test by test_hash rather than test_id, unlike the get_flt_* calls, and also
     * sends rgcmid.
     */
    @FormUrlEncoded
    @POST("app_fetch_test_questions_v0")
    Call<QuestionResponse> getTestQuestions(@Field("user_id") String user_id,
                                            @Field("user_hash") String user_hash,
                                            @Field("test_hash") String test_hash,
                                            @Field("rgcmid") String rgcmid);

    /**
     * positive_mark and negative_mark are boxed Doubles. A null value drops its key, and a value
     * is written through toString, so 0.25 becomes negative_mark=0.25. The Java parameter query is
     * sent under ques_string.
     */
    @FormUrlEncoded
    @POST("app_result_submit_v0")
    Call<ResultRepo> submitTestResult(@Field("user_id") String user_id,
                                      @Field("user_hash") String user_hash,
                                      @Field("test_hash") String test_hash,
                                      @Field("positive_mark") Double positive_mark,
                                      @Field("negative_mark") Double negative_mark,
                                      @Field("ques_string") String query,
                                      @Field("rgcmid") String rgcmid);



    /**
     * tot_ques is a String here, while other result calls use numeric totals, so the caller
     * supplies it already as text.
     */
    @FormUrlEncoded
    @POST("app_fetch_result_v0")
    Call<ResultRepo> getResult(@Field("user_id") String user_id,
                               @Field("user_hash") String user_hash,
                               @Field("test_hash") String test_hash,
                               @Field("tot_ques") String tot_ques,
                               @Field("rgcmid") String rgcmid);

    /**
     * Identifies the account by user_email with app_id and hash, and sends no user pair. is_secure
     * is a primitive int, so it is always present.
     */
    @FormUrlEncoded
    @POST("app_verify_reg_pin_v0")
    Call<JsonObject> verifyRegPin(@Field("user_email") String user_email,
                                  @Field("app_id") long app_id,
                                  @Field("hash") String hash,
                                  @Field("is_secure") int is_secure,
                                  @Field("user_password") String user_password);


    /**
     * Sends the free-text user_feedback with the user pair and app_id, and returns the raw JSON
     * reply.
     */
    @FormUrlEncoded
    @POST("app_student_feedback_v0")
    Call<JsonObject> submitFeedback(@Field("user_id") String user_id,
                                    @Field("user_hash") String user_hash,
                                    @Field("app_id") long app_id,
                                    @Field("user_feedback") String user_feedback);


    /**
     * pref_community_ids is a single String, so several ids must already be joined into one value
     * by the caller. limit and post_count are longs that are always sent, while
     * max_user_post_sync_id is a String that is dropped when null.
     */
    @FormUrlEncoded
    @POST("app_fetch_post_list_v0")
    Call<PostRepo> syncPostList(@Field("user_id") String user_id, @Field("user_hash") String user_hash,
                                @Field("app_id") long app_id, @Field("pref_community_ids") String pref_community_ids,
                                @Field("limit") long limit,
                                @Field("post_count") long post_count,
                                @Field("max_user_post_sync_id") String max_user_post_sync_id);

    /**
     * Sends the same single-string pref_community_ids as syncPostList and expects a JSON array of
     * Community objects.
     */
    @FormUrlEncoded
    @POST("app_fetch_group_list_v0")
    Call<List<Community>> syncGroupList(@Field("user_id") String user_id, @Field("user_hash") String user_hash, @Field("app_id") long app_id, @Field("pref_community_ids") String pref_community_ids);


    /**
     * Returns one Community object, the same type that syncGroupList lists, selected by
     * community_id.
     */
    @FormUrlEncoded
    @POST("app_edu_community_about_v0")
    Call<Community> getCommunityAbout(@Field("user_id") String user_id,
                                      @Field("user_hash") String user_hash,
                                      @Field("app_id") long app_id,
                                      @Field("community_id") String community_id);

    /**
     * Declares app_id first, so it leads the form body, ahead of user_id and user_hash.
     */
    @FormUrlEncoded
    @POST("app_user_permission_access_v0")
    Call<Flag> askPermissionAccess(@Field("app_id") long app_id,
                                   @Field("user_id") String user_id,
                                   @Field("user_hash") String user_hash);

    /**
     * Posts only the user pair and app_id, and reports the outcome as a Flag.
     */
    @FormUrlEncoded
    @POST("app_reset_user_sync_v0")
    Call<Flag> resetUserSync(@Field("user_id") String user_id,
                             @Field("user_hash") String user_hash,
                             @Field("app_id") long app_id);

    /**
     * Sends the student's message as user_query, together with inst_id and a course name.
     */
    @FormUrlEncoded
    @POST("app_coaching_student_enquiry_v0")
    Call<Flag> coachingStudentEnquiry(@Field("user_id") String user_id,
                                      @Field("user_hash") String user_hash,
                                      @Field("student_name") String student_name,
                                      @Field("email") String email,
                                      @Field("mobile_no") String mobile_no,
                                      @Field("user_query") String user_query,
                                      @Field("inst_id") String inst_id,
                                      @Field("course") String course,
                                      @Field("app_id") long app_id);

    /**
     * Unlike coachingStudentEnquiry, this sends the Java parameter user_query under the key
     * student_msg, and replaces course with ques_id and course_id.
     */
    @FormUrlEncoded
    @POST("app_student_inst_enquiry_v0")
    Call<Flag> sendInstituteEnquiry(@Field("user_id") String user_id,
                                    @Field("user_hash") String user_hash,
                                    @Field("student_name") String student_name,
                                    @Field("email") String email,
                                    @Field("mobile_no") String mobile_no,
                                    @Field("student_msg") String user_query,
                                    @Field("inst_id") String inst_id,
                                    @Field("ques_id") String ques_id,
                                    @Field("course_id") String course_id,
                                    @Field("app_id") long app_id);

    /**
     * Selects institutes by city and app_hash and expects a JSON array of LeadData.
     */
    @FormUrlEncoded
    @POST("app_fetch_lead_institute_v0")
    Call<List<LeadData>> getLeadInstitutes(@Field("user_id") String user_id,
                                           @Field("user_hash") String user_hash,
                                           @Field("city") String city,
                                           @Field("app_hash") String app_hash);

    /**
     * Takes the same city as getLeadInstitutes but no app_hash, and answers with a Flag instead of
     * a list.
     */
    @FormUrlEncoded
    @POST("app_check_lead_institute_v0")
    Call<Flag> checkLeadInstitutes(@Field("user_id") String user_id,
                                   @Field("user_hash") String user_hash,
                                   @Field("city") String city);


    /**
     * Every field except app_id is a String, so flags such as do_notify and is_admin are sent as
     * whatever text the caller supplies. Null values, for example a post with no video_url, are
     * left out of the body. The reply decodes into a Post.
     */
    @FormUrlEncoded
    @POST("app_edu_add_post_v0")
    Call<Post> addPost(@Field("user_id") String user_id,
                       @Field("user_hash") String user_hash,
                       @Field("app_id") long app_id,
                       @Field("post_id") String post_id,
                       @Field("user_first_name") String user_first_name,
                       @Field("user_last_name") String user_last_name,
                       @Field("user_image_url") String user_image_url,
                       @Field("user_type") String user_type,
                       @Field("user_job_title") String user_job_title,
                       @Field("user_org_name") String user_org_name,
                       @Field("user_city_name") String user_city_name,
                       @Field("community_id") String community_id,
                       @Field("edu_title") String edu_title,
                       @Field("edu_description") String edu_description,
                       @Field("tag") String tag,
                       @Field("post_image") String post_image,
                       @Field("video_url") String video_url,
                       @Field("group_hash_tag") String group_hash_tag,
                       @Field("post_status") String post_status,
                       @Field("do_notify") String do_notify,
                       @Field("is_admin") String is_admin);


    /**
     * post_id is an int here but a String in deletePost, addComment and getComments, so callers
     * convert between the two forms.
     */
    @FormUrlEncoded
    @POST("app_edu_post_upvote_v0")
    Call<Flag> upvotePost(@Field("user_id") String user_id,
                          @Field("user_hash") String user_hash,
                          @Field("app_id") long app_id,
                          @Field("post_id") int post_id);


    /**
     * Needs only the user pair and post_id, with no app_id.
     */
    @FormUrlEncoded
    @POST("app_edu_delete_post_v0")
    Call<Flag> deletePost(@Field("user_id") String user_id,
                          @Field("user_hash") String user_hash,
                          @Field("post_id") String post_id);


    /**
     * comment_image is a String and is omitted when null, so a text-only comment can pass null for
     * it.
     */
    @FormUrlEncoded
    @POST("app_edu_add_post_comment_v0")
    Call<JsonObject> addComment(@Field("user_id") String user_id,
                                @Field("user_hash") String user_hash,
                                @Field("app_id") long app_id,
                                @Field("user_first_name") String user_first_name,
                                @Field("user_last_name") String user_last_name,
                                @Field("user_image_url") String user_image_url,
                                @Field("user_type") String user_type,
                                @Field("post_id") String post_id,
                                @Field("comment") String comment,
                                @Field("comment_image") String comment_image);

    /**
     * comment_limit is a primitive int and is always sent. The reply must be a JSON array of
     * Comment objects.
     */
    @FormUrlEncoded
    @POST("app_fetch_edu_comments_v0")
    Call<List<Comment>> getComments(@Field("user_id") String user_id,
                                    @Field("user_hash") String user_hash,
                                    @Field("app_id") long app_id,
                                    @Field("post_id") String post_id,
                                    @Field("comment_limit") int comment_limit);

    /**
     * delete_image is an int and is always present, separate from comment_image, which is dropped
     * when null.
     */
    @FormUrlEncoded
    @POST("app_edu_comment_update_v0")
    Call<JsonObject> updateComment(@Field("user_id") String user_id,
                                   @Field("user_hash") String user_hash,
                                   @Field("comment_id") String comment_id,
                                   @Field("comment") String comment,
                                   @Field("comment_image") String comment_image,
                                   @Field("delete_image") int delete_image);


    /**
     * Uses the same user pair plus comment_id as updateComment, and returns a Flag.
     */
    @FormUrlEncoded
    @POST("app_edu_delete_comment_v0")
    Call<Flag> deleteComment(@Field("user_id") String user_id,
                             @Field("user_hash") String user_hash,
                             @Field("comment_id") String comment_id);

    /**
     * Sends applicant contact and qualification details plus a String named check, all keyed by
     * post_id.
     */
    @FormUrlEncoded
    @POST("app_edu_job_action_v0")
    Call<JsonObject> applyForJob(@Field("user_id") String user_id,
                                 @Field("user_hash") String user_hash,
                                 @Field("app_id") long app_id,
                                 @Field("post_id") String post_id,
                                 @Field("user_first_name") String user_first_name,
                                 @Field("user_last_name") String user_last_name,
                                 @Field("user_contact") String user_contact,
                                 @Field("user_email") String user_email,
                                 @Field("user_city_name") String user_city_name,
                                 @Field("user_qual") String user_qual,
                                 @Field("check") String check);

    /**
     * Posts the answer text under user_response for the given post_id.
     */
    @FormUrlEncoded
    @POST("app_edu_ques_action_v0")
    Call<JsonObject> submitPostQuesAnswer(@Field("user_id") String user_id,
                                          @Field("user_hash") String user_hash,
                                          @Field("post_id") String post_id,
                                          @Field("user_response") String user_response);


    /**
     * Sends one post_comment_id value together with community_id and type, and returns a Flag.
     */
    @FormUrlEncoded
    @POST("app_edu_mark_spam_v0")
    Call<Flag> spamComment(@Field("user_id") String user_id,
                           @Field("user_hash") String user_hash,
                           @Field("post_comment_id") String post_comment_id,
                           @Field("community_id") String community_id,
                           @Field("type") String type);


    /**
     * Sends all fourteen profile keys in one request. Any String passed as null is skipped, so
     * only the non-null values reach the server.
     */
    @FormUrlEncoded
    @POST("app_mob_update_profile_v0")
    Call<JsonObject> updateProfile(@Field("user_id") String user_id,
                                   @Field("user_hash") String user_hash,
                                   @Field("role") String role,
                                   @Field("user_qual") String user_qual,
                                   @Field("stream") String stream,
                                   @Field("prev_exam_percentage") String prev_exam_percentage,
                                   @Field("location") String location,
                                   @Field("user_contact_no") String user_contact_no,
                                   @Field("uImage") String uImage,
                                   @Field("user_first_name") String user_first_name,
                                   @Field("user_last_name") String user_last_name,
                                   @Field("city_name") String city_name,
                                   @Field("state_name") String state_name,
                                   @Field("country_name") String country_name);

    /**
     * Posts to a different endpoint from getMobVerification and adds app_id after mobile_no.
     */
    @FormUrlEncoded
    @POST("app_mobile_verification_by_hash_v0")
    Call<JsonObject> getMobileVerification(@Field("user_id") String user_id,
                                           @Field("user_hash") String user_hash,
                                           @Field("mobile_no") String mobile_no,
                                           @Field("app_id") long app_id);

    /**
     * Sends the comment with the poster's name, image URL and type, plus a ce_tag String.
     */
    @FormUrlEncoded
    @POST("app_cq_add_student_query_v0")
    Call<JsonObject> addCareerComment(@Field("user_id") String user_id,
                                      @Field("user_hash") String user_hash,
                                      @Field("app_id") long app_id,
                                      @Field("user_first_name") String user_first_name,
                                      @Field("user_last_name") String user_last_name,
                                      @Field("user_image_url") String user_image_url,
                                      @Field("user_type") String user_type,
                                      @Field("comment") String comment,
                                      @Field("ce_tag") String ce_tag);

    /**
     * The Java parameter last_data_pid is sent under the key last_comment_id. Both it and
     * comment_limit are primitives, so each is always present in the body.
     */
    @FormUrlEncoded
    @POST("app_cq_fetch_student_queries_v0")
    Call<CareerCommentList> getCareerComments(@Field("user_id") String user_id,
                                              @Field("user_hash") String user_hash,
                                              @Field("app_id") long app_id,
                                              @Field("comment_limit") int comment_limit,
                                              @Field("last_comment_id") long last_data_pid);


    /**
     * Selects the institute by inst_hash and decodes the reply into CareerInstitute.
     */
    @FormUrlEncoded
    @POST("app_fetch_career_inst_details_v0")
    Call<CareerInstitute> getCareerInstituteDetails(@Field("user_id") String user_id,
                                                    @Field("user_hash") String user_hash,
                                                    @Field("app_id") long app_id,
                                                    @Field("inst_hash") String inst_hash);


    /**
     * The only GET and the only method without a form body. The leading slash makes Retrofit
     * resolve the path against the host root of the base URL, dropping any path the base URL
     * carries. filename is URL-encoded into the {filename} slot, so a '/' in it becomes %2F rather
     * than a new path segment.
     */
    @GET("/institute/{filename}")
    Call<JsonObject> getInstituteContactInfo(@Path("filename") String filename);


    /**
     * Selects by app_hash and leaves the reply as a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("app_fetch_inst_details_v0")
    Call<JsonObject> getInstDetails(@Field("user_id") String user_id,
                                    @Field("user_hash") String user_hash,
                                    @Field("app_hash") String app_hash);

    /**
     * Filters by a city name and course. getCoachingDetails instead takes city_id and posts to a
     * different endpoint.
     */
    @FormUrlEncoded
    @POST("app_list_institute_v0")
    Call<List<InstituteDetails>> getInstituteDetails(@Field("user_id") String user_id,
                                                     @Field("user_hash") String user_hash,
                                                     @Field("city") String city,
                                                     @Field("course") String course);

    /**
     * Returns the same InstituteDetails list type as getInstituteDetails, so both replies feed the
     * same model.
     */
    @FormUrlEncoded
    @POST("app_fetch_coaching_detail_v0")
    Call<List<InstituteDetails>> getCoachingDetails(@Field("user_id") String user_id,
                                                    @Field("user_hash") String user_hash,
                                                    @Field("city_id") String city_id,
                                                    @Field("course") String course);

    /**
     * Sends user_id and app_id but no user_hash. txn_amount is a String, so its exact text is what
     * the server receives.
     */
    @FormUrlEncoded
    @POST("add_order")
    Call<JsonObject> addOrder(@Field("user_id") String user_id,
                              @Field("app_id") long app_id,
                              @Field("order_id") String order_id,
                              @Field("txn_status") String txn_status,
                              @Field("txn_amount") String txn_amount,
                              @Field("payment_gateway") String payment_gateway);

    /**
     * Identifies the order by order_id alone, with no user fields. reserve1 to reserve5 are
     * independent keys, and any passed as null are omitted from the body.
     */
    @FormUrlEncoded
    @POST("update_order")
    Call<JsonObject> updateOrder(@Field("order_id") String order_id,
                                 @Field("txn_id") String txn_id,
                                 @Field("txn_status") String txn_status,
                                 @Field("txn_amount") String txn_amount,
                                 @Field("txn_date") String txn_date,
                                 @Field("payment_mode") String payment_mode,
                                 @Field("bank_name") String bank_name,
                                 @Field("bank_txn_id") String bank_txn_id,
                                 @Field("currency") String currency,
                                 @Field("response_code") String response_code,
                                 @Field("response_msg") String response_msg,
                                 @Field("reserve1") String reserve1,
                                 @Field("reserve2") String reserve2,
                                 @Field("reserve3") String reserve3,
                                 @Field("reserve4") String reserve4,
                                 @Field("reserve5") String reserve5);

    /**
     * The reply decodes into DashboardRepo, which comes from the dashboard package rather than
     * this model package.
     */
    @FormUrlEncoded
    @POST("app_fetch_student_activity")
    Call<DashboardRepo> getUserActivity(@Field("user_id") String user_id,
                                        @Field("user_hash") String user_hash);


    /**
     * user_id and user_hash carry the requesting user, and sel_user_id names the profile to fetch.
     */
    @FormUrlEncoded
    @POST("app_view_user_profile_v0")
    Call<User> getUserDetails(@Field("user_id") String user_id,
                              @Field("user_hash") String user_hash,
                              @Field("sel_user_id") String sel_user_id);

    /**
     * Carries the same keys as addPost plus post_type, which sits between post_status and
     * do_notify in the body.
     */
    @FormUrlEncoded
    @POST("app_edu_add_inst_post_v0")
    Call<Post> addInstitutePost(@Field("user_id") String user_id,
                                @Field("user_hash") String user_hash,
                                @Field("app_id") long app_id,
                                @Field("post_id") String post_id,
                                @Field("user_first_name") String user_first_name,
                                @Field("user_last_name") String user_last_name,
                                @Field("user_image_url") String user_image_url,
                                @Field("user_type") String user_type,
                                @Field("user_job_title") String user_job_title,
                                @Field("user_org_name") String user_org_name,
                                @Field("user_city_name") String user_city_name,
                                @Field("community_id") String community_id,
                                @Field("edu_title") String edu_title,
                                @Field("edu_description") String edu_description,
                                @Field("tag") String tag,
                                @Field("post_image") String post_image,
                                @Field("video_url") String video_url,
                                @Field("group_hash_tag") String group_hash_tag,
                                @Field("post_status") String post_status,
                                @Field("post_type") String post_type,
                                @Field("do_notify") String do_notify,
                                @Field("is_admin") String is_admin);


    /**
     * Declares app_id first and filters by post_type, returning a JSON array of Post.
     */
    @FormUrlEncoded
    @POST("app_fetch_inst_post_v0")
    Call<List<Post>> getInstPost(@Field("app_id") long app_id,
                                 @Field("user_id") String user_id,
                                 @Field("user_hash") String user_hash,
                                 @Field("post_type") String post_type);

    /**
     * Adds add_date and country to the category filter. The reply is left as a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("app_fetch_current_affairs_v0")
    Call<JsonObject> getCurrentAffairs(@Field("user_id") String user_id,
                                       @Field("user_hash") String user_hash,
                                       @Field("category") String category,
                                       @Field("add_date") String add_date,
                                       @Field("app_hash") String app_hash,
                                       @Field("country") String country);


    /**
     * Expects a JSON array of Ad objects selected by app_hash.
     */
    @FormUrlEncoded
    @POST("app_fetch_ads_v0")
    Call<List<Ad>> getAppAds(@Field("user_id") String user_id,
                             @Field("user_hash") String user_hash,
                             @Field("app_hash") String app_hash);

    /**
     * Sends the same three Strings as getAppAds, but keeps the reply as a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("app_fetch_exam_info_v0")
    Call<JsonObject> getAppExamInfo(@Field("user_id") String user_id,
                                    @Field("user_hash") String user_hash,
                                    @Field("app_hash") String app_hash);

    /**
     * Identifies the app by numeric app_id and decodes a single BatchData object.
     */
    @FormUrlEncoded
    @POST("app_fetch_batch_name_v0")
    Call<BatchData> getBatchData(@Field("user_id") String user_id,
                                 @Field("user_hash") String user_hash,
                                 @Field("app_id") long app_id);


}
