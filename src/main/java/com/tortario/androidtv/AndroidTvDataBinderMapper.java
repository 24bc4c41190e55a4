/*
 * Maps layout resource ids to generated data-binding classes for this module's twelve layouts. A
 * static table turns each resource id into a local index from 1 to 12. getDataBinder switches on
 * that index, checks the root view's tag against the expected layout tag, and constructs the
 * matching binding. Layouts not in the table yield null, and collectDependencies supplies six
 * other mappers that the data-binding runtime can consult for them. The table in the static block
 * and the switch must be kept in step.
 */
package com.tortario.androidtv;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.ixtedex.common.CommonDataBinderMapper;
import com.ixtedex.factory.IxtedexBindingMapper;
import com.ixtedex.video.VideoBinderMapper;
import com.tortario.androidtv.databinding.AccountDesktopBindingImpl;
import com.tortario.androidtv.databinding.ContainerBinding;
import com.tortario.androidtv.databinding.ErrorBindingImpl;
import com.tortario.androidtv.databinding.ErrorPanelBinding;
import com.tortario.androidtv.databinding.ForceUpgradeBindingImpl;
import com.tortario.androidtv.databinding.FrameBindingImpl;
import com.tortario.androidtv.databinding.PlaceholderBinding;
import com.tortario.androidtv.databinding.SearchResultBinding;
import com.tortario.androidtv.databinding.SkipIntroBinding;
import com.tortario.androidtv.databinding.SpacerBinding;
import com.tortario.androidtv.databinding.VideoPlayerBinding;
import com.tortario.androidtv.databinding.WebViewBinding;
import com.tortario.ui.WbdlBindingMapper;
import com.tortario.ui.databinding.WbdlDataBindingMapper;

import java.util.ArrayList;
import java.util.List;

public class AndroidTvDataBinderMapper extends DataBinderMapper {
   // Maps layout resource ids to the local binding indexes used below.
   private static final SparseIntArray layoutIdLookup = new SparseIntArray(12);

   /**
    * Builds a new list on each call, sized for the six mappers added below. They cover the other
    * modules and the library's base adapters.
    */
   @Override
   public List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> dependencies = new ArrayList<>(6);
      dependencies.add(new DataBinderMapperImpl());
      dependencies.add(new CommonDataBinderMapper());
      dependencies.add(new IxtedexBindingMapper());
      dependencies.add(new VideoBinderMapper());
      dependencies.add(new WbdlBindingMapper());
      dependencies.add(new WbdlDataBindingMapper());
      return dependencies;
   }

   /**
    * Returns the binding for a single root view, or null when the layout isn't one of this
    * module's. For example, R.layout.activity_search looks up as 6, so the view's tag must be
    * "layout/activity_search_0" and a SearchResultBinding is returned. Any other tag throws
    * IllegalArgumentException naming the layout and the tag received.
    */
   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // SparseIntArray.get returns 0 for an id with no entry, so the > 0 test rejects unknown
      // layouts. From here on the parameter holds the local index, not the resource id.
      layoutId = layoutIdLookup.get(layoutId);
      if (layoutId > 0) {
         // A view without a tag can't be matched to a layout, so a known layout with an untagged
         // view fails with RuntimeException rather than returning null.
         Object tag = view.getTag();
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         } else {
            // Each case accepts only the tag ending in _0 for its own layout, and the class it
            // returns is fixed by the case, not read from the tag.
            switch(layoutId) {
            case 1:
               if ("layout/activity_desktop_authentication_0".equals(tag)) {
                  return new AccountDesktopBindingImpl(component, view);
               }

               throw new IllegalArgumentException("The tag for activity_desktop_authentication is invalid. Received: " + tag);
            case 2:
               if ("layout/activity_error_0".equals(tag)) {
                  return new ErrorBindingImpl(component, view);
               }

               throw new IllegalArgumentException("The tag for activity_error is invalid. Received: " + tag);
            case 3:
               if ("layout/activity_force_upgrade_0".equals(tag)) {
                  return new ForceUpgradeBindingImpl(component, view);
               }

               throw new IllegalArgumentException("The tag for activity_force_upgrade is invalid. Received: " + tag);
            case 4:
               if ("layout/activity_franchise_detail_0".equals(tag)) {
                  return new FrameBindingImpl(component, view);
               }

               throw new IllegalArgumentException("The tag for activity_franchise_detail is invalid. Received: " + tag);
            case 5:
               if ("layout/activity_get_support_0".equals(tag)) {
                  return new ErrorPanelBinding(component, view);
               }

               throw new IllegalArgumentException("The tag for activity_get_support is invalid. Received: " + tag);
            case 6:
               if ("layout/activity_search_0".equals(tag)) {
                  return new SearchResultBinding(component, view);
               }

               throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            case 7:
               if ("layout/activity_series_detail_0".equals(tag)) {
                  return new ContainerBinding(component, view);
               }

               throw new IllegalArgumentException("The tag for activity_series_detail is invalid. Received: " + tag);
            case 8:
               if ("layout/activity_series_detail_seasons_0".equals(tag)) {
                  return new PlaceholderBinding(component, view);
               }

               throw new IllegalArgumentException("The tag for activity_series_detail_seasons is invalid. Received: " + tag);
            case 9:
               if ("layout/activity_series_grid_detail_0".equals(tag)) {
                  return new SpacerBinding(component, view);
               }

               throw new IllegalArgumentException("The tag for activity_series_grid_detail is invalid. Received: " + tag);
            case 10:
               if ("layout/activity_tv_video_0".equals(tag)) {
                  return new VideoPlayerBinding(component, view);
               }

               throw new IllegalArgumentException("The tag for activity_tv_video is invalid. Received: " + tag);
            case 11:
               if ("layout/activity_webview_0".equals(tag)) {
                  return new WebViewBinding(component, view);
               }

               throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
            case 12:
               if ("layout/view_skip_intro_0".equals(tag)) {
                  return new SkipIntroBinding(component, view);
               }

               throw new IllegalArgumentException("The tag for view_skip_intro is invalid. Received: " + tag);
            // A positive index with no case here gets null, the same result as an unknown layout.
            default:
               return null;
            }
         }
      } else {
         return null;
      }
   }

   /**
    * No binding is built from several views here: every call that doesn't throw returns null. It
    * throws only when the array is non-empty, the layout is in the table and the first view has no
    * tag. The && chain stops before views[0] is read when the array is null or empty.
    */
   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      if (views != null && views.length != 0 && layoutIdLookup.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      } else {
         return null;
      }
   }

   static {
      // Indexes start at 1 because 0 is what get returns for a missing id. Adding a layout takes
      // an entry here and a matching case in getDataBinder.
      layoutIdLookup.put(R.layout.activity_desktop_authentication, 1);
      layoutIdLookup.put(R.layout.activity_error, 2);
      layoutIdLookup.put(R.layout.activity_force_upgrade, 3);
      layoutIdLookup.put(R.layout.activity_franchise_detail, 4);
      layoutIdLookup.put(R.layout.activity_get_support, 5);
      layoutIdLookup.put(R.layout.activity_search, 6);
      layoutIdLookup.put(R.layout.activity_series_detail, 7);
      layoutIdLookup.put(R.layout.activity_series_detail_seasons, 8);
      layoutIdLookup.put(R.layout.activity_series_grid_detail, 9);
      layoutIdLookup.put(R.layout.activity_tv_video, 10);
      layoutIdLookup.put(R.layout.activity_webview, 11);
      layoutIdLookup.put(R.layout.view_skip_intro, 12);
   }
}
