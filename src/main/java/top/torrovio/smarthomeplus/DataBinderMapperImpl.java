/*
 * Registry that data binding consults to turn layouts from three modules into their binding
 * classes. Each known layout resource id maps to a local constant from 1 to 4. getDataBinder
 * checks the root view's tag and then creates the matching Impl. getLayoutId goes the other way,
 * from tag to layout id, and convertBrIdToString turns variable ids into names. Unknown layouts
 * yield null and unknown tags yield 0, rather than an error.
 */
package top.torrovio.smarthomeplus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.HashMap;

import top.torrovio.carpass.databinding.CarpassHistoryListFragmentBindingImpl;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentBindingImpl;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentHomeBindingImpl;
import top.torrovio.reportrepair.databinding.ReportrepairRRSelectorPageBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CARPASSHISTORYLISTFRAGMENT = 1;

  private static final int LAYOUT_MAINMODULEFRAGMENT = 2;

  private static final int LAYOUT_MAINMODULEFRAGMENTHOME = 3;

  private static final int LAYOUT_REPORTREPAIRRRSELECTORPAGE = 4;

  /**
   * Sized for the four layouts; the keys are resource ids taken from different modules' R classes.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.carpass.R.layout.carpass_history_list_fragment, LAYOUT_CARPASSHISTORYLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.mainmodule.R.layout.mainmodule_fragment, LAYOUT_MAINMODULEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.mainmodule.R.layout.mainmodule_fragment_home, LAYOUT_MAINMODULEFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(top.torrovio.reportrepair.R.layout.reportrepair_r_r_selector_page, LAYOUT_REPORTREPAIRRRSELECTORPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is why the constants start at 1: a
    // layout not listed here fails the > 0 test and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root identifies which inflated variant this is; without it the view cannot
      // be matched, so the method throws rather than guess.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each layout accepts exactly one tag, its name after layout/ with the suffix _0. For
      // example, a root tagged layout/mainmodule_fragment_0 yields a
      // MainmoduleFragmentBindingImpl, while the same layout id with any other tag throws
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_CARPASSHISTORYLISTFRAGMENT: {
          if ("layout/carpass_history_list_fragment_0".equals(tag)) {
            return new CarpassHistoryListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carpass_history_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMODULEFRAGMENT: {
          if ("layout/mainmodule_fragment_0".equals(tag)) {
            return new MainmoduleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mainmodule_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMODULEFRAGMENTHOME: {
          if ("layout/mainmodule_fragment_home_0".equals(tag)) {
            return new MainmoduleFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mainmodule_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTREPAIRRRSELECTORPAGE: {
          if ("layout/reportrepair_r_r_selector_page_0".equals(tag)) {
            return new ReportrepairRRSelectorPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reportrepair_r_r_selector_page is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in the lookup.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the bound layouts has a merge root, so no binding spans several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag counts as unknown instead of being looked up.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so a tag not in the table returns 0 explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids not listed, so callers receive null rather than an
    // exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Id 0 is the shared everything-changed id, and the other four come from the modules' BR
     * classes; the capacity of 5 matches the entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(top.torrovio.carpass.BR.HistoryListVM, "HistoryListVM");
      sKeys.put(top.torrovio.reportrepair.BR.RRSelectorPageVM, "RRSelectorPageVM");
      sKeys.put(top.torrovio.mainmodule.BR.homeViewModule, "homeViewModule");
      sKeys.put(top.torrovio.mainmodule.BR.mainModel, "mainModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same tag strings that getDataBinder
     * accepts, so both tables must change together when a layout is added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/carpass_history_list_fragment_0", top.torrovio.carpass.R.layout.carpass_history_list_fragment);
      sKeys.put("layout/mainmodule_fragment_0", top.torrovio.mainmodule.R.layout.mainmodule_fragment);
      sKeys.put("layout/mainmodule_fragment_home_0", top.torrovio.mainmodule.R.layout.mainmodule_fragment_home);
      sKeys.put("layout/reportrepair_r_r_selector_page_0", top.torrovio.reportrepair.R.layout.reportrepair_r_r_selector_page);
    }
  }
}
