/*
 * Maps layout ids and tag strings to generated binding classes for this module, which registers
 * one layout, item_picture. getDataBinder turns the platform layout id into a local index through
 * layoutIdMap, checks the root view's tag and builds ItemPictureBindingImpl. getLayoutId goes the
 * other way, from a tag through LayoutIdLookup. collectDependencies adds the base-adapters mapper,
 * so its layouts and ids also resolve.
 */
package com.zenlezo.album;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlezo.album.databinding.ItemPictureBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(R.layout.item_picture, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown id, so any layout not registered here skips the
    // branch and yields null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly. A root with any other tag, such as one from a different
          // layout variant, gets an IllegalArgumentException instead of a wrong binding.
          if ("layout/item_picture_0".equals(tag)) {
            return new ItemPictureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_picture is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No multi-root layout is registered, so this switch has no cases and the method returns
      // null after the tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.idsByTag.get(tag);
    // An unknown tag maps to 0, the same "no layout" value that getDataBinder treats as
    // unregistered.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id except 0.
    String tmpVal = BrIdLookup.namesById.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public abstract static class LayoutIdLookup {
    public static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(1);

    static {
      idsByTag.put("layout/item_picture_0", R.layout.item_picture);
    }
  }

  public abstract static class BrIdLookup {
    public static final SparseArray<String> namesById = new SparseArray<String>(1);

    static {
      namesById.put(0, "_all");
    }
  }
}
