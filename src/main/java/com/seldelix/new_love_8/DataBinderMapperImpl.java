/*
 * Turns layout resource ids and root-view tags into concrete binding objects for the data binding
 * framework, covering nineteen layouts. A resource id from R.layout is first mapped to a small
 * local id (1 to 19) through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder switches on that local id,
 * checks that the root view's tag is the expected string, and constructs the matching binding
 * class. getLayoutId runs the reverse direction, from a tag string back to the resource id, and
 * convertBrIdToString turns binding-variable ids into their names. collectDependencies hands back
 * three further mappers, so layouts missing from these tables can be resolved through them.
 */
package com.seldelix.new_love_8;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cmblt.jd.R;
import com.seldelix.new_love_8.databinding.ActivityConstellationBindingImpl;
import com.seldelix.new_love_8.databinding.ActivityConstellationShowBindingImpl;
import com.seldelix.new_love_8.databinding.ActivityDataShowBindingImpl;
import com.seldelix.new_love_8.databinding.ActivityHeaderShowBindingImpl;
import com.seldelix.new_love_8.databinding.ActivityHuDongBindingImpl;
import com.seldelix.new_love_8.databinding.ActivityHuaShuBindingImpl;
import com.seldelix.new_love_8.databinding.ActivityLauncherBindingImpl;
import com.seldelix.new_love_8.databinding.ActivityLoveWordBindingImpl;
import com.seldelix.new_love_8.databinding.ActivityMainBindingImpl;
import com.seldelix.new_love_8.databinding.ActivityThreeDataBindingImpl;
import com.seldelix.new_love_8.databinding.FraMain01BindingImpl;
import com.seldelix.new_love_8.databinding.FraMain02BindingImpl;
import com.seldelix.new_love_8.databinding.FraMain03BindingImpl;
import com.seldelix.new_love_8.databinding.FraMainMyBindingImpl;
import com.seldelix.new_love_8.databinding.LayoutTitleBindingImpl;
import com.seldelix.new_love_8.databinding.RecItemDatatwoBindingImpl;
import com.seldelix.new_love_8.databinding.RecItemHeaderBindingImpl;
import com.seldelix.new_love_8.databinding.RecItemHsBindingImpl;
import com.seldelix.new_love_8.databinding.RecItemQuestionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state; every lookup goes through the static tables below, so separate
 * instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, never 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYCONSTELLATION = 1;

  private static final int LAYOUT_ACTIVITYCONSTELLATIONSHOW = 2;

  private static final int LAYOUT_ACTIVITYDATASHOW = 3;

  private static final int LAYOUT_ACTIVITYHEADERSHOW = 4;

  private static final int LAYOUT_ACTIVITYHUDONG = 5;

  private static final int LAYOUT_ACTIVITYHUASHU = 6;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 7;

  private static final int LAYOUT_ACTIVITYLOVEWORD = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYTHREEDATA = 10;

  private static final int LAYOUT_FRAMAIN01 = 11;

  private static final int LAYOUT_FRAMAIN02 = 12;

  private static final int LAYOUT_FRAMAIN03 = 13;

  private static final int LAYOUT_FRAMAINMY = 14;

  private static final int LAYOUT_LAYOUTTITLE = 15;

  private static final int LAYOUT_RECITEMDATATWO = 16;

  private static final int LAYOUT_RECITEMHEADER = 17;

  private static final int LAYOUT_RECITEMHS = 18;

  private static final int LAYOUT_RECITEMQUESTION = 19;

  /**
   * Sized for the nineteen layouts and filled once in the static block below; it is only read
   * after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each R.layout id is paired with its local constant, for example R.layout.activity_main with
    // 9. A layout added here also needs a LAYOUT_ constant, a switch case in getDataBinder and an
    // entry in InnerLayoutIdLookup, or lookups in one direction will fail.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_constellation, LAYOUT_ACTIVITYCONSTELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_constellation_show, LAYOUT_ACTIVITYCONSTELLATIONSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_show, LAYOUT_ACTIVITYDATASHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_header_show, LAYOUT_ACTIVITYHEADERSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hu_dong, LAYOUT_ACTIVITYHUDONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hua_shu, LAYOUT_ACTIVITYHUASHU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_love_word, LAYOUT_ACTIVITYLOVEWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_three_data, LAYOUT_ACTIVITYTHREEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_01, LAYOUT_FRAMAIN01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_02, LAYOUT_FRAMAIN02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_03, LAYOUT_FRAMAIN03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_datatwo, LAYOUT_RECITEMDATATWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_header, LAYOUT_RECITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_hs, LAYOUT_RECITEMHS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rec_item_question, LAYOUT_RECITEMQUESTION);
  }

  /**
   * Builds a fresh list on every call, with capacity 3 for the three mappers added. Nothing is
   * cached, so callers may keep or change the returned list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.library.middle.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view to its binding. The resource id is converted to a local id, and
   * the view's tag must then equal the "layout/<name>_0" string for that layout before the binding
   * is constructed with the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, so the whole block is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Fails before the switch, so a view with no tag never reaches a string comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with a string literal through equals, so a tag that is not a
      // String, or one from another layout, lands on the IllegalArgumentException. For example,
      // layoutId R.layout.fra_main_02 gives local id 12, and the view then needs the tag
      // "layout/fra_main_02_0"; any other tag value throws and names the value it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONSTELLATION: {
          if ("layout/activity_constellation_0".equals(tag)) {
            return new ActivityConstellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_constellation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONSTELLATIONSHOW: {
          if ("layout/activity_constellation_show_0".equals(tag)) {
            return new ActivityConstellationShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_constellation_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATASHOW: {
          if ("layout/activity_data_show_0".equals(tag)) {
            return new ActivityDataShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_data_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADERSHOW: {
          if ("layout/activity_header_show_0".equals(tag)) {
            return new ActivityHeaderShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_header_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHUDONG: {
          if ("layout/activity_hu_dong_0".equals(tag)) {
            return new ActivityHuDongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hu_dong is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHUASHU: {
          if ("layout/activity_hua_shu_0".equals(tag)) {
            return new ActivityHuaShuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hua_shu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOVEWORD: {
          if ("layout/activity_love_word_0".equals(tag)) {
            return new ActivityLoveWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_love_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHREEDATA: {
          if ("layout/activity_three_data_0".equals(tag)) {
            return new ActivityThreeDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_three_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN01: {
          if ("layout/fra_main_01_0".equals(tag)) {
            return new FraMain01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN02: {
          if ("layout/fra_main_02_0".equals(tag)) {
            return new FraMain02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN03: {
          if ("layout/fra_main_03_0".equals(tag)) {
            return new FraMain03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_03 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLE: {
          if ("layout/layout_title_0".equals(tag)) {
            return new LayoutTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMDATATWO: {
          if ("layout/rec_item_datatwo_0".equals(tag)) {
            return new RecItemDatatwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_datatwo is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMHEADER: {
          if ("layout/rec_item_header_0".equals(tag)) {
            return new RecItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMHS: {
          if ("layout/rec_item_hs_0".equals(tag)) {
            return new RecItemHsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_hs is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMQUESTION: {
          if ("layout/rec_item_question_0".equals(tag)) {
            return new RecItemQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_question is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP. The switch covers all
    // nineteen local ids, and each of its cases either returns a binding or throws.
    return null;
  }

  /**
   * Maps a root-view tag back to its R.layout id. It returns 0 for a null tag and for any tag not
   * in InnerLayoutIdLookup, so 0 means "unknown" to the caller.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, and the check on the next line stops that null
    // from being unboxed into an int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup. Ids 0 to 3 give a name, and any other id gives null, since
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Multi-view variant. For a known layout it checks only that the first view has a tag, throwing
   * when the tag is missing, and it otherwise returns null whatever the layout or tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returns before views[0] is read, so a null or empty array can't raise an index or
    // null-pointer error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Kept in a nested holder class so the table is built on first use of InnerBrLookup rather than
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is paired with "_all" and the next three ids with the named variables used in this
      // module's layouts; convertBrIdToString returns exactly these strings.
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickListener");
      sKeys.put(2, "titleRight");
      sKeys.put(3, "titleStr");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key here must match, character for character,
   * the literal compared in that layout's switch case, or getLayoutId and getDataBinder will
   * disagree about the same view.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 19 matches the nineteen entries below, and the map is not written after the static
     * block runs.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Tags end in "_0", the same suffix used by every string compared in getDataBinder.
      sKeys.put("layout/activity_constellation_0", R.layout.activity_constellation);
      sKeys.put("layout/activity_constellation_show_0", R.layout.activity_constellation_show);
      sKeys.put("layout/activity_data_show_0", R.layout.activity_data_show);
      sKeys.put("layout/activity_header_show_0", R.layout.activity_header_show);
      sKeys.put("layout/activity_hu_dong_0", R.layout.activity_hu_dong);
      sKeys.put("layout/activity_hua_shu_0", R.layout.activity_hua_shu);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_love_word_0", R.layout.activity_love_word);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_three_data_0", R.layout.activity_three_data);
      sKeys.put("layout/fra_main_01_0", R.layout.fra_main_01);
      sKeys.put("layout/fra_main_02_0", R.layout.fra_main_02);
      sKeys.put("layout/fra_main_03_0", R.layout.fra_main_03);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/layout_title_0", R.layout.layout_title);
      sKeys.put("layout/rec_item_datatwo_0", R.layout.rec_item_datatwo);
      sKeys.put("layout/rec_item_header_0", R.layout.rec_item_header);
      sKeys.put("layout/rec_item_hs_0", R.layout.rec_item_hs);
      sKeys.put("layout/rec_item_question_0", R.layout.rec_item_question);
    }
  }
}
