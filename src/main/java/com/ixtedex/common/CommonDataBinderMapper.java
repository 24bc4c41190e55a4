/*
 * Resolves data bindings for three paginated layouts. getDataBinder turns the layout resource id
 * into a local index via LAYOUT_ID_MAP, then builds the binding only when the root view's tag
 * names that exact layout; ids outside the map give null. collectDependencies lists two further
 * mappers to consult.
 */
package com.ixtedex.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtedex.common.databinding.ErrorContentBinding;
import com.ixtedex.common.databinding.LoadingFrameBinding;
import com.ixtedex.common.databinding.ProgressFrameBinding;
import com.tortario.ui.databinding.WbdlDataBindingMapper;

import java.util.ArrayList;
import java.util.List;

public class CommonDataBinderMapper extends DataBinderMapper {
  // Maps layout resource ids to internal indices 1..3
  private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(3);

  static {
    LAYOUT_ID_MAP.put(R.layout.view_paginated_error, 1);
    LAYOUT_ID_MAP.put(R.layout.view_paginated_loading, 2);
    LAYOUT_ID_MAP.put(R.layout.view_paginated_loading_horizontal, 3);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is why the indices start at 1: 0 means
    // the layout is not one of these three.
    int localizedlayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedlayoutId > 0) {
      // For a known layout a null tag throws instead of returning null, so a view of that layout
      // never silently gets no binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedlayoutId) {
        case  1: {
          // Only the exact tag string matches; any other tag for this layout index throws
          // IllegalArgumentException naming the received tag.
          if ("layout/view_paginated_error_0".equals(tag)) {
            return new ErrorContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_paginated_error is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/view_paginated_loading_0".equals(tag)) {
            return new LoadingFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_paginated_loading is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/view_paginated_loading_horizontal_0".equals(tag)) {
            return new ProgressFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_paginated_loading_horizontal is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Creates no binding for any layout; for a known id it only requires the first view to carry a
    // tag, and a null or empty array skips the check.
    if(view != null && view.length != 0 && LAYOUT_ID_MAP.get(layoutId) > 0 && view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new WbdlDataBindingMapper());
    return result;
  }
}
