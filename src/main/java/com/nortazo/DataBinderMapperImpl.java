/*
 * Maps layout resource ids to the binding classes for this module's data-binding layouts. A layout
 * id is first turned into a local code through INTERNAL_LAYOUT_ID_LOOKUP. The getDataBinder
 * methods then check the root view's tag against the expected "layout/<name>_0" string and build
 * the matching binding, or throw if it differs. getLayoutId runs the other way, from tag string to
 * layout id through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. Layouts this
 * mapper does not list yield null or 0, and collectDependencies adds the base-adapters mapper.
 */
package com.nortazo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortazo.databinding.ActivityAnswerBindingImpl;
import com.nortazo.databinding.ActivityBatchManagementBindingImpl;
import com.nortazo.databinding.ActivityExamListBindingImpl;
import com.nortazo.databinding.ActivityFltInstructionBindingImpl;
import com.nortazo.databinding.ActivityFltResultBindingImpl;
import com.nortazo.databinding.ActivityFltTestBindingImpl;
import com.nortazo.databinding.AdapterChartBindingImpl;
import com.nortazo.databinding.AdapterCourseBindingImpl;
import com.nortazo.databinding.AdapterInsBindingImpl;
import com.nortazo.databinding.AdapterPageAnsBindingImpl;
import com.nortazo.databinding.AdapterPageBindingImpl;
import com.nortazo.databinding.AdapterQueBindingImpl;
import com.nortazo.databinding.AdapterQueCountBindingImpl;
import com.nortazo.databinding.AdapterSectionSummaryBindingImpl;
import com.nortazo.databinding.AdapterTestSumBindingImpl;
import com.nortazo.databinding.AdapterTimeBindingImpl;
import com.nortazo.databinding.AvlLoadingIndicatorBindingImpl;
import com.nortazo.databinding.FragmentOneBindingImpl;
import com.nortazo.databinding.FragmentThreeBindingImpl;
import com.nortazo.databinding.FragmentTwoBindingImpl;
import com.nortazo.databinding.ViewpagerQuestionDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 21, one per layout. Code 0 is never used because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads that as an unknown layout.
   */
  public static final int LAYOUT_ACTIVITYANSWER = 1;

  public static final int LAYOUT_ACTIVITYBATCHMANAGEMENT = 2;

  public static final int LAYOUT_ACTIVITYEXAMLIST = 3;

  public static final int LAYOUT_ACTIVITYFLTINSTRUCTION = 4;

  public static final int LAYOUT_ACTIVITYFLTRESULT = 5;

  public static final int LAYOUT_ACTIVITYFLTTEST = 6;

  public static final int LAYOUT_ADAPTERCHART = 7;

  public static final int LAYOUT_ADAPTERCOURSE = 8;

  public static final int LAYOUT_ADAPTERINS = 9;

  public static final int LAYOUT_ADAPTERPAGE = 10;

  public static final int LAYOUT_ADAPTERPAGEANS = 11;

  public static final int LAYOUT_ADAPTERQUE = 12;

  public static final int LAYOUT_ADAPTERQUECOUNT = 13;

  public static final int LAYOUT_ADAPTERSECTIONSUMMARY = 14;

  public static final int LAYOUT_ADAPTERTESTSUM = 15;

  public static final int LAYOUT_ADAPTERTIME = 16;

  public static final int LAYOUT_AVLLOADINGINDICATOR = 17;

  public static final int LAYOUT_FRAGMENTONE = 18;

  public static final int LAYOUT_FRAGMENTTHREE = 19;

  public static final int LAYOUT_FRAGMENTTWO = 20;

  public static final int LAYOUT_VIEWPAGERQUESTIONDETAILS = 21;

  /**
   * Keys are R.layout ids and values are the local codes above; the initial capacity of 21 matches
   * the 21 entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each put pairs one layout with one code. A layout added here also needs a case in the switch
    // below and an entry in InnerLayoutIdLookup; otherwise its code matches no case and the call
    // falls through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer, LAYOUT_ACTIVITYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_batch_management, LAYOUT_ACTIVITYBATCHMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exam_list, LAYOUT_ACTIVITYEXAMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flt_instruction, LAYOUT_ACTIVITYFLTINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flt_result, LAYOUT_ACTIVITYFLTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flt_test, LAYOUT_ACTIVITYFLTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chart, LAYOUT_ADAPTERCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_course, LAYOUT_ADAPTERCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_ins, LAYOUT_ADAPTERINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_page, LAYOUT_ADAPTERPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_page_ans, LAYOUT_ADAPTERPAGEANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_que, LAYOUT_ADAPTERQUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_que_count, LAYOUT_ADAPTERQUECOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_section_summary, LAYOUT_ADAPTERSECTIONSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_test_sum, LAYOUT_ADAPTERTESTSUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_time, LAYOUT_ADAPTERTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.avl_loading_indicator, LAYOUT_AVLLOADINGINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_one, LAYOUT_FRAGMENTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_three, LAYOUT_FRAGMENTTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_two, LAYOUT_FRAGMENTTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewpager_question_details, LAYOUT_VIEWPAGERQUESTIONDETAILS);
  }

  /**
   * Builds the binding for one inflated root view of a listed layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unlisted layout id gives 0, so the method skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws RuntimeException before any case is tried; a non-null tag must equal the
      // exact string for the looked-up layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so the return null below is reached
      // only when the code was 0. For example, R.layout.adapter_que gives code 12, and a view
      // tagged "layout/adapter_que_0" yields AdapterQueBindingImpl. The same layout id with the
      // tag "layout/adapter_page_0" throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANSWER: {
          if ("layout/activity_answer_0".equals(tag)) {
            return new ActivityAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBATCHMANAGEMENT: {
          if ("layout/activity_batch_management_0".equals(tag)) {
            return new ActivityBatchManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_batch_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMLIST: {
          if ("layout/activity_exam_list_0".equals(tag)) {
            return new ActivityExamListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLTINSTRUCTION: {
          if ("layout/activity_flt_instruction_0".equals(tag)) {
            return new ActivityFltInstructionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flt_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLTRESULT: {
          if ("layout/activity_flt_result_0".equals(tag)) {
            return new ActivityFltResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flt_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLTTEST: {
          if ("layout/activity_flt_test_0".equals(tag)) {
            return new ActivityFltTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flt_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCHART: {
          if ("layout/adapter_chart_0".equals(tag)) {
            return new AdapterChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOURSE: {
          if ("layout/adapter_course_0".equals(tag)) {
            return new AdapterCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERINS: {
          if ("layout/adapter_ins_0".equals(tag)) {
            return new AdapterInsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_ins is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPAGE: {
          if ("layout/adapter_page_0".equals(tag)) {
            return new AdapterPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPAGEANS: {
          if ("layout/adapter_page_ans_0".equals(tag)) {
            return new AdapterPageAnsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_page_ans is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERQUE: {
          if ("layout/adapter_que_0".equals(tag)) {
            return new AdapterQueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_que is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERQUECOUNT: {
          if ("layout/adapter_que_count_0".equals(tag)) {
            return new AdapterQueCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_que_count is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSECTIONSUMMARY: {
          if ("layout/adapter_section_summary_0".equals(tag)) {
            return new AdapterSectionSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_section_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTESTSUM: {
          if ("layout/adapter_test_sum_0".equals(tag)) {
            return new AdapterTestSumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_test_sum is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTIME: {
          if ("layout/adapter_time_0".equals(tag)) {
            return new AdapterTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_time is invalid. Received: " + tag);
        }
        case  LAYOUT_AVLLOADINGINDICATOR: {
          if ("layout/avl_loading_indicator_0".equals(tag)) {
            // This binding's constructor takes a view array, so the single root is wrapped in a
            // one-element array. The array overload below passes the caller's array through
            // unchanged.
            return new AvlLoadingIndicatorBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for avl_loading_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONE: {
          if ("layout/fragment_one_0".equals(tag)) {
            return new FragmentOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHREE: {
          if ("layout/fragment_three_0".equals(tag)) {
            return new FragmentThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTWO: {
          if ("layout/fragment_two_0".equals(tag)) {
            return new FragmentTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_two is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAGERQUESTIONDETAILS: {
          if ("layout/viewpager_question_details_0".equals(tag)) {
            return new ViewpagerQuestionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewpager_question_details is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Array form of the lookup above, where the tag is taken from the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, since the tag is read from views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are handed to the binding as given.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only avl_loading_indicator is handled here, so any other listed layout falls out of the
      // switch and returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_AVLLOADINGINDICATOR: {
          if ("layout/avl_loading_indicator_0".equals(tag)) {
            return new AvlLoadingIndicatorBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for avl_loading_indicator is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Converts a root view's tag string back to its R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // Looks up the exact tag string: "layout/adapter_time_0" gives R.layout.adapter_time, and any
    // other string gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapping to "_all"; any other id returns null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a fresh one-element list holding the library's base-adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Holds the single id-to-name pair used by convertBrIdToString.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Reverse of the keys of INTERNAL_LAYOUT_ID_LOOKUP: tag string to R.layout id, for the same 21
     * layouts.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key is the same literal that the matching getDataBinder case compares against. A tag
      // accepted there therefore resolves here to the layout id that leads back to that case.
      sKeys.put("layout/activity_answer_0", R.layout.activity_answer);
      sKeys.put("layout/activity_batch_management_0", R.layout.activity_batch_management);
      sKeys.put("layout/activity_exam_list_0", R.layout.activity_exam_list);
      sKeys.put("layout/activity_flt_instruction_0", R.layout.activity_flt_instruction);
      sKeys.put("layout/activity_flt_result_0", R.layout.activity_flt_result);
      sKeys.put("layout/activity_flt_test_0", R.layout.activity_flt_test);
      sKeys.put("layout/adapter_chart_0", R.layout.adapter_chart);
      sKeys.put("layout/adapter_course_0", R.layout.adapter_course);
      sKeys.put("layout/adapter_ins_0", R.layout.adapter_ins);
      sKeys.put("layout/adapter_page_0", R.layout.adapter_page);
      sKeys.put("layout/adapter_page_ans_0", R.layout.adapter_page_ans);
      sKeys.put("layout/adapter_que_0", R.layout.adapter_que);
      sKeys.put("layout/adapter_que_count_0", R.layout.adapter_que_count);
      sKeys.put("layout/adapter_section_summary_0", R.layout.adapter_section_summary);
      sKeys.put("layout/adapter_test_sum_0", R.layout.adapter_test_sum);
      sKeys.put("layout/adapter_time_0", R.layout.adapter_time);
      sKeys.put("layout/avl_loading_indicator_0", R.layout.avl_loading_indicator);
      sKeys.put("layout/fragment_one_0", R.layout.fragment_one);
      sKeys.put("layout/fragment_three_0", R.layout.fragment_three);
      sKeys.put("layout/fragment_two_0", R.layout.fragment_two);
      sKeys.put("layout/viewpager_question_details_0", R.layout.viewpager_question_details);
    }
  }
}
