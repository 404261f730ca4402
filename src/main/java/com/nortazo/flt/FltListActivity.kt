/*
 * Shows the list of tests for one exam, opens the instruction screen for a new test and, for a
 * test already taken, downloads its result and opens the result screen. onCreate reads the user's
 * credentials and the screen title, then fetchTestList requests the list; a flag-1 reply with at
 * least one test fills testList and binds it through TestRecyclerAdapter. Tapping a card either
 * starts the test, which needs a fully completed profile, or calls getResult. getResult rewrites
 * the locally stored questions for that test inside one database transaction, saves the section
 * data as JSON in the "user" preferences and opens FltResActivity. The call field is shared by the
 * click handler and getResult so that only one result request runs at a time.
 */
package com.nortazo.flt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.nortazo.R
import com.nortazo.classes.NetworkUtils
import com.nortazo.classes.Utils
import com.nortazo.constants.URL
import com.nortazo.db.DatabaseManager
import com.nortazo.model.FltResult
import com.nortazo.model.Question
import com.nortazo.model.RestApi
import com.nortazo.model.SectionRepo
import com.nortazo.model.TestRepo
import com.nortazo.model.TestRepo.TestData
import com.google.gson.Gson
import com.wang.avi.AVLoadingIndicatorView

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * testList is assigned only by a flag-1 list response, and the adapter that leads to getResult
 * exists only after that, so getResult can read testList without hitting an uninitialized
 * lateinit.
 */
class FltListActivity : AppCompatActivity() {
    lateinit var testList: List<TestData>
    lateinit var userId: String
    lateinit var userHash: String
    /**
     * Holds the result request from the moment getResult creates it until onResponse or onFailure
     * clears it, and the card click handler uses it to refuse a second request.
     */
    private var call: Call<FltResult>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.recycler_list)

        // The same "user" preference file is read again by the adapter for profile_percentage and
        // is written by getResult under test_section.
        val sp = getSharedPreferences("user", Context.MODE_PRIVATE)
        // A missing key falls back to the empty string, and both values are then sent unchanged
        // with every request on this screen.
        userId = sp.getString("user_id", "").toString()
        userHash = sp.getString("user_hash", "").toString()

        val recyclerView: RecyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)


        val centerText: TextView = findViewById(R.id.center_text2)

        // The toolbar text comes from the launching intent; if the "title" extra is absent the
        // text is left empty.
        centerText.text = intent.getStringExtra("title")
        // Loading starts at once on creation, and nothing retries it later, so a screen opened
        // offline stays empty until it is reopened.
        fetchTestList()

    }

    /**
     * Requests the test list for the exam ids and subcategory taken from the launching intent,
     * showing the spinner while the request runs and binding the adapter when the reply carries
     * tests.
     */
    private fun fetchTestList() {

        // With no network the method only logs, so no spinner is shown and no list appears.
        if (Utils.isNetworkAvailable(this)) {
            findViewById<AVLoadingIndicatorView>(R.id.avi).visibility = View.VISIBLE
            findViewById<AVLoadingIndicatorView>(R.id.avi).show()
            // Both exam ids default to 0 when the intent lacks them and are passed to the request
            // as they are.
            val examId = intent.getIntExtra("exam_id", 0)
            val examId2 = intent.getIntExtra("exam_id2", 0)
            var subCat: String = intent.getStringExtra("subcategory") ?: ""
            val restApi = NetworkUtils.initRetrofit(URL.BASEURL_HOME.url).create(RestApi::class.java)
            // The elvis above already turns a missing extra into an empty string; this line also
            // turns a blank value such as "   " into the empty string.
            subCat = if (subCat.isNullOrBlank()) "" else subCat
            timber.log.Timber.d("fetchTestList: %d, %s, %s, %s", examId, subCat, userId, userHash)
            // The list request goes to BASEURL_HOME, while getResult sends its request to BASEURL.
            restApi
                .getFltTestList(userId, userHash,examId, examId2, subCat, 1089L)
                .enqueue(object : Callback<TestRepo> {
                    // A failed list request only hides the spinner and logs, so the user sees an
                    // empty list with no message.
                    override fun onFailure(call: Call<TestRepo>, t: Throwable) {
                        timber.log.Timber.w("onFailure: syncTestList : %s", t.message)
                        findViewById<AVLoadingIndicatorView>(R.id.avi).hide()
                    }

                    override fun onResponse(call: Call<TestRepo>, response: Response<TestRepo>) {
                        timber.log.Timber.d("onResponse: getFltTestList")
                        // The spinner is hidden before the body is inspected, so every branch
                        // below leaves it hidden.
                        findViewById<AVLoadingIndicatorView>(R.id.avi).hide()
                        if (response.isSuccessful) {
                            // Flag 1 marks a usable list; any other flag is only logged and no
                            // adapter is attached.
                            when (response.body()!!.flag) {
                                1 -> {
                                    // testList is stored even when it is empty, but an adapter is
                                    // attached only when it holds at least one test.
                                    testList = response.body()!!.testData
                                    if (testList.isNotEmpty()) {
                                        timber.log.Timber.d("onResponse: test size %d", testList.size)
                                        // A new adapter is created for each successful load, so
                                        // the list always reflects the latest reply.
                                        findViewById<RecyclerView>(R.id.recycler_view).adapter =
                                            TestRecyclerAdapter(testList, this@FltListActivity)
                                    } else {
                                        timber.log.Timber.d("onResponse: No record found")
                                    }
                                }
                                else -> {
                                    timber.log.Timber.d("onResponse: No test data found")
                                }

                            }
                        } else {
                            timber.log.Timber.w("onResponse: unsuccessful for sync test %d, %s", response.code(), response.message())
                        }
                    }
                })

        } else {
            timber.log.Timber.d("No network available")
        }

    }

    /**
     * Inner class so it can reach the activity's call field, getResult and
     * overridePendingTransition; context is used for colours, preferences and starting activities.
     */
    inner class TestRecyclerAdapter(val testList: List<TestData>, val context: Context) :
        androidx.recyclerview.widget.RecyclerView.Adapter<TestRecyclerAdapter.ViewHolder>() {
        /**
         * Records the position of the most recently tapped card.
         */
        var pos = 0
        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
        }

        override fun getItemCount(): Int {
            return testList.size
        }

        /**
         * Recycled views keep their old state, so each branch below sets visibility explicitly in
         * both directions; otherwise a badge or result block from an earlier row could appear on
         * this one.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.testName.text = testList[position].testName
            // totalQues and totalTime are concatenated as text, so "25" becomes "25 Question" and
            // "30" becomes "30 Minutes".
            holder.totalQuestion.text = testList[position].totalQues + " Question"
            holder.totalTime.text = testList[position].totalTime + " Minutes"
            // Only the first line of the description is shown: "Mock set\nHard" displays "Mock
            // set", while "\nHard" hides the view because its first piece is empty.
            val descriptionLines = testList[position].testDesc.split("\n").toTypedArray()
            if (descriptionLines.isNotEmpty()) {
                if (descriptionLines[0].isEmpty())
                    holder.explanation.visibility = View.GONE
                else {
                    holder.explanation.text = descriptionLines[0]
                    holder.explanation.visibility = View.VISIBLE
                }
            } else {
                holder.explanation.visibility = View.GONE
            }
            // A resultCount of "1" or "2" switches the row to the attempted style and shows the
            // result block; any other value takes the else branch, which restores the unattempted
            // style and hides the result and retake views.
            if (testList[position].resultCount.equals("1") || testList[position].resultCount.equals("2")) {
                holder.testName.setTextColor(ContextCompat.getColor(context, R.color.test_attempted))
                holder.totalTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.time_icon01, 0, 0, 0)
                holder.resultDescription.visibility = View.VISIBLE

                // Null and 0.0 are both treated as having no score and hide the view; 62.5 is
                // shown as "62.5".
                if (testList[position].percentage == null || testList[position].percentage == 0.0) {
                    holder.percentage.visibility = View.GONE
                } else {
                    holder.percentage.text = "${testList[position].percentage}"
                    holder.percentage.visibility = View.VISIBLE
                }
                // As with the percentage, a null or zero mark hides the view, and 40.0 is shown as
                // "40.0 Marks".
                if (testList[position].markObtain == null || testList[position].markObtain == 0.0) {
                    holder.markObtain.visibility = View.GONE
                } else {
                    holder.markObtain.text = "${testList[position].markObtain} Marks"
                    holder.markObtain.visibility = View.VISIBLE
                }
                // Only a resultCount of "1" offers a retake; "2" shows the result without the
                // retake button.
                if (testList[position].resultCount.equals("1"))
                    holder.retake.visibility = View.VISIBLE
                else
                    holder.retake.visibility = View.GONE

            } else {
                holder.testName.setTextColor(ContextCompat.getColor(context, R.color.blue))
                holder.totalTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.time_icon02, 0, 0, 0)
                holder.resultDescription.visibility = View.GONE
                holder.retake.visibility = View.GONE
            }
            // The new-test badge needs an unattempted test with a non-empty add date that falls
            // within the last seven days: a test added three days ago shows the badge, and one
            // added ten days ago does not.
            if (testList[position].testAddDate != null && testList[position].testAddDate!!.isNotEmpty() && testList[position].isAttempted == 0) {
                try {
                    val dateToCompare = Calendar.getInstance()
                    // The cutoff is the current moment minus seven calendar days, keeping the time
                    // of day, so the comparison is exact to the second rather than by date.
                    dateToCompare.add(Calendar.DATE, -7)
                    // The add date must match "yyyy-MM-dd HH:mm:ss"; any other form raises
                    // ParseException and the catch below hides the badge.
                    val addDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                        .parse(testList[position].testAddDate)
                    if (addDate.before(dateToCompare.time))
                        holder.newTest.visibility = View.GONE
                    else
                        holder.newTest.visibility = View.VISIBLE

                } catch (e: ParseException) {
                    e.printStackTrace()
                    holder.newTest.visibility = View.GONE
                }
            } else {
                holder.newTest.visibility = View.GONE
            }
            // Attempted tests (isAttempted not 0) fetch and show their result; unattempted ones
            // open the instructions only when the stored profile percentage is exactly 100.
            holder.cv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    pos = position
                    timber.log.Timber.d("test id: %s", testList[position].testId)
                    val sp = context.getSharedPreferences("user", Context.MODE_PRIVATE)
                    // With no stored value this is 0, so a user whose percentage was never saved
                    // gets the complete-profile dialog instead of the test.
                    val profilePercentage = sp.getInt("profile_percentage", 0)
                    if (testList[position].isAttempted != 0) { // already attempted
                        pos = position
                        Toast.makeText(context, R.string.test_already_taken, Toast.LENGTH_SHORT).show()
                        if (Utils.isNetworkAvailable(context)) {
                            // While a result request is in flight, call is non-null and executed,
                            // so a second tap only shows a wait message and returns without
                            // starting another request.
                            if (call != null && call!!.isExecuted) {
                                Toast.makeText(context, "Please wait, Your request is processing", Toast.LENGTH_SHORT).show()
                                return
                            }
                            // getResult only enqueues the request and returns at once, so the
                            // toast on the next line appears while the result is still loading.
                            getResult(position)
                            Toast.makeText(context, R.string.test_already_taken, Toast.LENGTH_SHORT).show()
                        } else {
                            // Offline, an alert dialog is shown and no request is made.
                            Utils.showAlertDialog(
                                this@FltListActivity, context.getString(R.string.network),
                                context.getString(R.string.no_network_Connection), false
                            )
                        }
                    } else {
                        // Any value other than 100, including 99 or a missing value read as 0,
                        // blocks the test behind the profile dialog.
                        if (profilePercentage != 100) {
                            Utils.showCompleteProfileAlertMessageDialog(this@FltListActivity, context.getString(R.string.alert), context.getString(R.string.complete_your_profile))
                        } else {
                            goToTestInstructionScreen(position)
                        }


                    }
                }

            })

            // Retake skips both the attempted check and the profile check and goes straight to the
            // instruction screen.
            holder.retake.setOnClickListener { goToTestInstructionScreen(position) }
        }

        /**
         * Inflating with the parent and false gives the item the parent's layout params without
         * attaching it; RecyclerView attaches it itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_flt_test_list, parent, false)
            return ViewHolder(itemView)
        }

        /**
         * Passes the chosen test's metadata to FltInstructionActivity as extras, with both
         * "activity" and "src" naming this screen as the caller.
         */
        fun goToTestInstructionScreen(position: Int) {
            val intent = Intent(context, FltInstructionActivity::class.java)
            intent.putExtra("test_id", testList[position].testId)
            intent.putExtra("test_name", testList[position].testName)
            intent.putExtra("question", testList[position].totalQues)
            intent.putExtra("time", testList[position].totalTime)
            intent.putExtra("positive_mark", testList[position].positiveMarks)
            intent.putExtra("negative_mark", testList[position].negativeMarks)
            intent.putExtra("test_language", testList[position].testLanguage)
            intent.putExtra("activity", "FltListActivity")
            intent.putExtra("src", "FltListActivity")
            intent.putExtra("tot_marks", testList[position].totalMarks)
            // exam_id is sent on as a String, whereas this activity itself received exam_id as an
            // Int extra.
            intent.putExtra("exam_id", testList[position].examId.toString())
            intent.putExtra("required_percentage", testList[position].requiredPercentage)
            context.startActivity(intent)
            // Called on the outer activity right after startActivity so the slide animation
            // applies to this transition.
            overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
        }

        /**
         * Looks up every child view once per inflated item so binding does not repeat findViewById
         * for each row.
         */
        inner class ViewHolder(itemView: View) :
            androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
            var testName: TextView = itemView.findViewById(R.id.testname)
            var totalQuestion: TextView = itemView.findViewById(R.id.totalquestion)
            var totalTime: TextView = itemView.findViewById(R.id.totaltime)
            var explanation: TextView = itemView.findViewById(R.id.explanation)
            var resultDescription: RelativeLayout = itemView.findViewById(R.id.rlResultDesc)
            var newTest: TextView = itemView.findViewById(R.id.tvNewTest)
            var percentage: TextView = itemView.findViewById(R.id.total_percentage)
            var markObtain: TextView = itemView.findViewById(R.id.tvMarkObtain)
            var cv: CardView = itemView.findViewById(R.id.cv_list_item)
            var retake: Button = itemView.findViewById(R.id.btnRetake)

        }

    }

    /**
     * Loads the stored result of the test at pos, caches its questions and sections locally and
     * opens the result screen; pos must be a valid index into testList.
     */
    private fun getResult(pos: Int) {
        timber.log.Timber.d("getResult: %s", testList[pos].testId)
        findViewById<AVLoadingIndicatorView>(R.id.avi).visibility = View.VISIBLE
        findViewById<AVLoadingIndicatorView>(R.id.avi).show()

        // The result request uses BASEURL, not the BASEURL_HOME used for the list.
        val restApi = NetworkUtils.initRetrofit(URL.BASEURL.url).create(RestApi::class.java)
        // The call is stored before it is enqueued, so the click guard sees a pending request as
        // soon as this method returns.
        this.call = restApi.getFltResult(userId, userHash, testList[pos].testId)
        this.call!!.enqueue(object : Callback<FltResult> {
            override fun onResponse(call: Call<FltResult>, response: Response<FltResult>) {
                timber.log.Timber.d("onResponse: ")
                // Cleared first, so whichever path follows, later taps may start a new request.
                this@FltListActivity.call = null
                if (response.isSuccessful) {


                    val fltResult = response.body()

                    timber.log.Timber.w("section: %s", fltResult?.section.toString())
                    timber.log.Timber.w("Result: %s", fltResult?.result.toString())
                    // Flag 1 carries a usable result; any other flag only shows an error toast and
                    // nothing is opened.
                    when (fltResult!!.flag) {
                        1 -> {
                            val questionData = fltResult.questionData
                            DatabaseManager.getInstance().openDatabase()
                            // The delete on the next line runs inside this transaction, so the old
                            // questions for the test are replaced together with the inserts below.
                            DatabaseManager.getInstance().openDatabase().beginTransaction()
                            DatabaseManager.getInstance().deleteAllQuestionsByTest(testList[pos].testId)

                            try {
                                // Each downloaded question becomes one Question row tied to this
                                // test id.
                                for (q in questionData!!) {
                                    val question = Question()
                                    question.testId = testList[pos].testId
                                    question.quesId = q.quesId
                                    question.quesDescription = q.quesDesc
                                    question.quesExplanation = q.quesExpl
                                    question.sectionId = q.sectionId

                                    question.positiveMark = q.positiveMark
                                    question.negativeMark = q.negativeMark


                                    // quesTime arrives as "HH:MM:SS" and is stored in
                                    // milliseconds: "00:01:30" gives (0*3600 + 1*60 + 30) * 1000 =
                                    // 90000, and a null or empty value stays 0.
                                    var quesTime = 0
                                    if (!q.quesTime.isNullOrEmpty()) {
                                        val timeParts = q.quesTime!!.split(":").toTypedArray()
                                        quesTime = ((timeParts[0].toInt()) * 3600 + (timeParts[1].toInt()) * 60 + (timeParts[2].toInt())) * 1000

                                    }
                                    timber.log.Timber.d("Time: %d", quesTime)

                                    question.quesTime = quesTime.toString()
                                    // Starts empty, so a question with no option marked by the
                                    // user keeps "" as its response.
                                    question.userResponse = ""

                                    if (q.questionOptions != null) {
                                        val options = q.questionOptions!!

                                        // Options are mapped by list index to option1 through
                                        // option5, and correctOption and userResponse hold the
                                        // 1-based index as text: if the third option has isCorrect
                                        // "1", correctOption becomes "3". Indexes above 4 are
                                        // ignored, and if several options match, the last one
                                        // wins.
                                        for (i in options.indices) {
                                            val option = options[i]
                                            timber.log.Timber.d("options user response: %d", option.userResponse)
                                            when (i) {
                                                0 -> {
                                                    question.option1 = option.optionDesc
                                                    if (option.isCorrect == "1") {
                                                        question.correctOption = "1"
                                                        question.correctAnsKey = option.ansKey
                                                    }
                                                    if (option.userResponse == 1) {
                                                        timber.log.Timber.d("user response: matched %d", i)
                                                        question.userResponse = "1"
                                                    }
                                                }
                                                1 -> {
                                                    question.option2 = option.optionDesc
                                                    if (option.isCorrect == "1") {
                                                        question.correctOption = "2"
                                                        question.correctAnsKey = option.ansKey
                                                    }
                                                    if (option.userResponse == 1) {
                                                        timber.log.Timber.d("user response:not matched %d", i)
                                                        question.userResponse = "2"
                                                    }
                                                }
                                                2 -> {
                                                    question.option3 = option.optionDesc
                                                    if (option.isCorrect == "1") {
                                                        question.correctOption = "3"
                                                        question.correctAnsKey = option.ansKey
                                                    }
                                                    if (option.userResponse == 1) {
                                                        timber.log.Timber.d("user response:not matched %d", i)
                                                        question.userResponse = "3"
                                                    }
                                                }
                                                3 -> {
                                                    question.option4 = option.optionDesc
                                                    if (option.isCorrect == "1") {
                                                        question.correctOption = "4"
                                                        question.correctAnsKey = option.ansKey
                                                    }
                                                    if (option.userResponse == 1) {
                                                        timber.log.Timber.d("user response:not matched %d", i)
                                                        question.userResponse = "4"
                                                    }
                                                }
                                                4 -> {
                                                    question.option5 = option.optionDesc
                                                    if (option.isCorrect == "1") {
                                                        question.correctOption = "5"
                                                        question.correctAnsKey = option.ansKey
                                                    }
                                                    if (option.userResponse == 1) {
                                                        timber.log.Timber.d("user response:not matched %d", i)
                                                        question.userResponse = "5"
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    timber.log.Timber.d(
                                        "Question: %s, %s, %s ", question.quesId, question.userResponse,
                                        question.correctOption
                                    )
                                    // Each insert goes through the open transaction, so nothing is
                                    // kept until the transaction is marked successful.
                                    DatabaseManager.getInstance().insertQuestion(question)
                                }
                                // This line is reached only after every question has been
                                // inserted; since endTransaction runs in finally, the delete and
                                // the inserts are kept only if the loop finished.
                                DatabaseManager.getInstance().openDatabase().setTransactionSuccessful()
                            } finally {
                                DatabaseManager.getInstance().openDatabase().endTransaction()
                            }
                            // The database is closed only after the transaction has ended.
                            DatabaseManager.getInstance().closeDatabase()

                            // The sections are wrapped in a SectionRepo with flag 1 and saved as
                            // JSON under "test_section" in the "user" preferences; apply writes
                            // them in the background.
                            val sectionRepo = SectionRepo().apply {
                                flag = 1
                                sectionData = fltResult.section
                            }

                            val sections = Gson().toJson(sectionRepo)
                            // save section to sp
                            getSharedPreferences(
                                "user",
                                Context.MODE_PRIVATE
                            )
                                .edit()
                                .putString("test_section", sections)
                                .apply()

                            val result = fltResult.result
                            if (this@FltListActivity != null) {
                                // marks stays 0.0 unless resMarksObtain passes Utils.isNumeric, so
                                // "42.5" yields 42.5 and a non-numeric text yields 0.0.
                                var marks: Double? = 0.0
                                if (Utils.isNumeric(result!!.resMarksObtain))
                                    marks = result.resMarksObtain?.toDouble()

                                // Test metadata comes from the list entry and the score counts
                                // from the downloaded result; tot_ques and tot_time are prefixed
                                // with "" so they are sent as Strings.
                                val intent = Intent(this@FltListActivity, FltResActivity::class.java)
                                intent.putExtra("test_id", testList[pos].testId)
                                intent.putExtra("test_name", testList[pos].testName)
                                intent.putExtra("tot_ques", "" + testList[pos].totalQues)
                                intent.putExtra("tot_time", "" + testList[pos].totalTime)
                                intent.putExtra("marks", marks)
                                intent.putExtra("activity", "FltListActivity")
                                intent.putExtra("src", "FltListActivity")
                                intent.putExtra("tag", testList[pos].testTag)
                                intent.putExtra("tot_correct", result.resCorrectAns)
                                intent.putExtra("tot_wrong", result.resWrongAns)
                                intent.putExtra("tot_marks", testList[pos].totalMarks)
                                intent.putExtra("req_percentage", testList[pos].requiredPercentage)
                                startActivity(intent)
                            } else {
                                timber.log.Timber.e("onResponse: Activity destroyed : ")
                            }

                        }
                        else -> {
                            Toast.makeText(this@FltListActivity, "Error In getting Result", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                    // The spinner is hidden only if it is still showing, after either branch of
                    // the flag check.
                    if (findViewById<AVLoadingIndicatorView>(R.id.avi).isShown) {
                        findViewById<AVLoadingIndicatorView>(R.id.avi).hide()
                    }
                } else {
                    // A non-2xx reply is logged with its code and message, the spinner is hidden
                    // and a generic error toast is shown.
                    timber.log.Timber.w("onResponse: getResult failed : %d, %s", response.code(), response.message())
                    findViewById<AVLoadingIndicatorView>(R.id.avi).hide()
                    Toast.makeText(this@FltListActivity, R.string.error_msg, Toast.LENGTH_SHORT).show()
                }
            }

            // A transport failure also clears call, so the user can tap the card again to retry.
            override fun onFailure(call: Call<FltResult>, t: Throwable) {
                timber.log.Timber.e("onFailure: getResult : %s", t.message)
                t.printStackTrace()
                this@FltListActivity.call = null
                findViewById<AVLoadingIndicatorView>(R.id.avi).hide()
                Toast.makeText(this@FltListActivity, R.string.error_msg, Toast.LENGTH_SHORT).show()
            }
        })

    }

}
