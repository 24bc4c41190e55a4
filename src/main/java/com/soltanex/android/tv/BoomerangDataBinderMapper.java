/*
 * Resolves a layout resource id and the root view's tag into the data-binding object for one of
 * this module's twelve layouts, and lists further mappers. Static initializers fill both lookup
 * tables: LAYOUT_IDS gives each layout an index from 1 to 12, and RESOURCES_NAMES is derived from
 * it so the expected tag strings can be rebuilt. getDataBinder turns an id into an index, checks
 * the view's tag against "layout/<name>_0" and constructs the matching binding. getLayoutId runs
 * the same path in reverse, from tag to id. An id missing from the table makes both getDataBinder
 * overloads return null.
 */
package com.soltanex.android.tv;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.boomerang.androidtv.R;
import com.soltanex.android.tv.databinding.AgeGateBindingImpl;
import com.soltanex.android.tv.databinding.BannerItemCardBinding;
import com.soltanex.android.tv.databinding.BannerPagerBinding;
import com.soltanex.android.tv.databinding.FrameTextBinding;
import com.soltanex.android.tv.databinding.GatesButtonsBinding;
import com.soltanex.android.tv.databinding.PlanSelectorBindingImpl;
import com.soltanex.android.tv.databinding.PremiumActionBindingImpl;
import com.soltanex.android.tv.databinding.PremiumCardDetailsBinding;
import com.soltanex.android.tv.databinding.TermsBindingImpl;
import com.soltanex.android.tv.databinding.TextCenteredBindingImpl;
import com.soltanex.android.tv.databinding.VideoPlayerBindingImpl;
import com.soltanex.android.tv.databinding.WelcomeBinding;
import com.ixtedex.factory.IxtedexBindingMapper;
import com.ixtedex.common.CommonDataBinderMapper;
import com.ixtedex.video.VideoBinderMapper;
import com.tortario.androidtv.AndroidTvDataBinderMapper;
import com.tortario.ui.WbdlBindingMapper;
import com.tortario.ui.databinding.WbdlDataBindingMapper;

import java.util.ArrayList;
import java.util.List;

public class BoomerangDataBinderMapper extends DataBinderMapper {

  // Maps each layout resource id to the index of its binding class.
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(12);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so in
    // getDataBinder a 0 means the layout is not one of these. Each index minus one then addresses
    // the names array.
    LAYOUT_IDS.put(R.layout.activity_age_gate, 1);
    LAYOUT_IDS.put(R.layout.activity_bootstrap, 2);
    LAYOUT_IDS.put(R.layout.activity_manage_subscription, 3);
    LAYOUT_IDS.put(R.layout.activity_premium, 4);
    LAYOUT_IDS.put(R.layout.activity_premium_unavailable, 5);
    LAYOUT_IDS.put(R.layout.activity_terms, 6);
    LAYOUT_IDS.put(R.layout.activity_welcome, 7);
    LAYOUT_IDS.put(R.layout.include_gate_keypad, 8);
    LAYOUT_IDS.put(R.layout.text_centered_title_bar, 9);
    LAYOUT_IDS.put(R.layout.view_banner, 10);
    LAYOUT_IDS.put(R.layout.view_banner_item, 11);
    LAYOUT_IDS.put(R.layout.view_premium_card, 12);
  }

  private static final android.util.SparseArray<String> RESOURCES_NAMES = new android.util.SparseArray<>(12);

  static {
    // The order must match the indices above: names[k-1] is the name for index k, so
    // activity_age_gate (index 1) is names[0]. Reordering either list would pair layouts with the
    // wrong tags.
    String[] names = {"activity_age_gate", "activity_bootstrap", "activity_manage_subscription",
        "activity_premium", "activity_premium_unavailable", "activity_terms", "activity_welcome",
        "include_gate_keypad", "text_centered_title_bar", "view_banner", "view_banner_item",
        "view_premium_card"};
    // The loop walks positions in the sparse array, which is sorted by resource id rather than by
    // index. The valueAt lookup is what pairs each id with its name, whatever that order turns out
    // to be.
    for (int i = 0; i < LAYOUT_IDS.size(); i++) {
      RESOURCES_NAMES.put(LAYOUT_IDS.keyAt(i), names[LAYOUT_IDS.valueAt(i) - 1]);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An unknown layoutId gives 0 here, so the switch is skipped and the method ends at the null
    // return.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a view with no tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Any other non-null tag throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so the tag is compared without a cast. A tag that is
          // not a String never matches and falls through to the throw.
          if ("layout/activity_age_gate_0".equals(tag)) {
            return new AgeGateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_age_gate is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_bootstrap_0".equals(tag)) {
            return new VideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bootstrap is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_manage_subscription_0".equals(tag)) {
            return new TextCenteredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_subscription is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_premium_0".equals(tag)) {
            return new PlanSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_premium_unavailable_0".equals(tag)) {
            return new PremiumActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_unavailable is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_terms_0".equals(tag)) {
            return new TermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new WelcomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/include_gate_keypad_0".equals(tag)) {
            return new GatesButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_gate_keypad is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/text_centered_title_bar_0".equals(tag)) {
            return new FrameTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for text_centered_title_bar is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/view_banner_0".equals(tag)) {
            return new BannerPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_banner is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/view_banner_item_0".equals(tag)) {
            return new BannerItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_banner_item is invalid. Received: " + tag);
        }
        // Index 12 is the last one. Adding a layout needs a LAYOUT_IDS entry, a name at the
        // matching position in names, and a case here, or it will be treated as unknown.
        case  12: {
          if ("layout/view_premium_card_0".equals(tag)) {
            return new PremiumCardDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_premium_card is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for ids absent from LAYOUT_IDS; every known id either returns a binding
    // or throws.
    return null;
  }

  // No multi-view layouts here; only the tag of the first view is validated.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, the only effect is the missing-tag check; every path still ends in null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The tags are "layout/<name>_0", as getDataBinder checks them.
    for (int i = 0; i < LAYOUT_IDS.size(); i++) {
      int layoutId = LAYOUT_IDS.keyAt(i);
      // Each expected tag is rebuilt from RESOURCES_NAMES in a linear scan of the twelve entries.
      // For example, "layout/view_banner_0" returns R.layout.view_banner. A null tag is tested on
      // every pass and never matches.
      if (tag != null && tag.equals("layout/" + RESOURCES_NAMES.get(layoutId) + "_0")) {
        return layoutId;
      }
    }
    // 0 signals an unrecognised tag; it is never one of the ids stored as keys here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The bindings of this module name their variables by literal ids only.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 equals the number of mappers added below. Each call builds fresh
    // instances, so nothing is shared between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new CommonDataBinderMapper());
    result.add(new IxtedexBindingMapper());
    result.add(new VideoBinderMapper());
    result.add(new AndroidTvDataBinderMapper());
    result.add(new WbdlBindingMapper());
    result.add(new WbdlDataBindingMapper());
    return result;
  }
}
