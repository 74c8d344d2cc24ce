/*
 * Maps Android layout resource ids to typed binding objects for this module's twenty-six layouts,
 * and resolves layout tags and binding-variable ids back to their keys. getDataBinder first turns
 * the resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on
 * that id and checks the root view's tag before constructing the matching binding class.
 * getLayoutId works the other way, from a tag string to a resource id via InnerLayoutIdLookup,
 * while convertBrIdToString turns the ids declared in BR into names via InnerBrLookup. All lookup
 * tables are static and filled once in class initializers.
 */
package com.example.marketmain;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.marketmain.databinding.BannerItemBindingImpl;
import com.example.marketmain.databinding.DialogComplaintBindingImpl;
import com.example.marketmain.databinding.DialogCustomerBindingImpl;
import com.example.marketmain.databinding.DialogDownloadLoadingBindingImpl;
import com.example.marketmain.databinding.DialogEditCreateGroupBindingImpl;
import com.example.marketmain.databinding.DialogEditDynamicGroupBindingImpl;
import com.example.marketmain.databinding.DialogEditDynamicGroupListBindingImpl;
import com.example.marketmain.databinding.DialogImVoiceHintBindingImpl;
import com.example.marketmain.databinding.DialogInformContentBindingImpl;
import com.example.marketmain.databinding.DialogMyLiveShareActionBindingImpl;
import com.example.marketmain.databinding.DialogMyShareActionBindingImpl;
import com.example.marketmain.databinding.DialogOptionalTopScreenBindingImpl;
import com.example.marketmain.databinding.DialogPermissionHintContentBindingImpl;
import com.example.marketmain.databinding.DialogSelectGroupBindingImpl;
import com.example.marketmain.databinding.DialogStockBriefMarkerBindingImpl;
import com.example.marketmain.databinding.DialogStockDetailSetup01BindingImpl;
import com.example.marketmain.databinding.DialogStockDetailSetup01FsBindingImpl;
import com.example.marketmain.databinding.DialogStockDetailSetup02BindingImpl;
import com.example.marketmain.databinding.DialogStockDetailSetup03BindingImpl;
import com.example.marketmain.databinding.DialogStockDetailSetup03ItemBindingImpl;
import com.example.marketmain.databinding.FinaceItemChartBindingImpl;
import com.example.marketmain.databinding.FinaceItemTopBindingImpl;
import com.example.marketmain.databinding.FragmentFinanceInfoBindingImpl;
import com.example.marketmain.databinding.ItemIndividualStockDetailTitleBindingImpl;
import com.example.marketmain.databinding.PopupStockSelectDeputyIndexBindingImpl;
import com.example.marketmain.databinding.PopupStockSelectDeputyIndexHBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper. Each layout appears in four places that
 * must agree: a LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case in
 * getDataBinder, and a tag key in InnerLayoutIdLookup; leaving any one out makes that layout
 * unreachable or rejected.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 26 and start at 1 because SparseIntArray.get returns 0 for a
   * missing key, so 0 can stand for an unknown layout in getDataBinder.
   */
  private static final int LAYOUT_BANNERITEM = 1;

  private static final int LAYOUT_DIALOGCOMPLAINT = 2;

  private static final int LAYOUT_DIALOGCUSTOMER = 3;

  private static final int LAYOUT_DIALOGDOWNLOADLOADING = 4;

  private static final int LAYOUT_DIALOGEDITCREATEGROUP = 5;

  private static final int LAYOUT_DIALOGEDITDYNAMICGROUP = 6;

  private static final int LAYOUT_DIALOGEDITDYNAMICGROUPLIST = 7;

  private static final int LAYOUT_DIALOGIMVOICEHINT = 8;

  private static final int LAYOUT_DIALOGINFORMCONTENT = 9;

  private static final int LAYOUT_DIALOGMYLIVESHAREACTION = 10;

  private static final int LAYOUT_DIALOGMYSHAREACTION = 11;

  private static final int LAYOUT_DIALOGOPTIONALTOPSCREEN = 12;

  private static final int LAYOUT_DIALOGPERMISSIONHINTCONTENT = 13;

  private static final int LAYOUT_DIALOGSELECTGROUP = 14;

  private static final int LAYOUT_DIALOGSTOCKBRIEFMARKER = 15;

  private static final int LAYOUT_DIALOGSTOCKDETAILSETUP01 = 16;

  private static final int LAYOUT_DIALOGSTOCKDETAILSETUP01FS = 17;

  private static final int LAYOUT_DIALOGSTOCKDETAILSETUP02 = 18;

  private static final int LAYOUT_DIALOGSTOCKDETAILSETUP03 = 19;

  private static final int LAYOUT_DIALOGSTOCKDETAILSETUP03ITEM = 20;

  private static final int LAYOUT_FINACEITEMCHART = 21;

  private static final int LAYOUT_FINACEITEMTOP = 22;

  private static final int LAYOUT_FRAGMENTFINANCEINFO = 23;

  private static final int LAYOUT_ITEMINDIVIDUALSTOCKDETAILTITLE = 24;

  private static final int LAYOUT_POPUPSTOCKSELECTDEPUTYINDEX = 25;

  private static final int LAYOUT_POPUPSTOCKSELECTDEPUTYINDEXH = 26;

  /**
   * Maps R.layout resource ids to the LAYOUT_ constants; the initial capacity of 26 equals the
   * number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can read the table;
    // a layout with a switch case but no put here would still make getDataBinder return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_item, LAYOUT_BANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_complaint, LAYOUT_DIALOGCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_customer, LAYOUT_DIALOGCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_loading, LAYOUT_DIALOGDOWNLOADLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_create_group, LAYOUT_DIALOGEDITCREATEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_dynamic_group, LAYOUT_DIALOGEDITDYNAMICGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_dynamic_group_list, LAYOUT_DIALOGEDITDYNAMICGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_im_voice_hint, LAYOUT_DIALOGIMVOICEHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_inform_content, LAYOUT_DIALOGINFORMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_live_share_action, LAYOUT_DIALOGMYLIVESHAREACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_share_action, LAYOUT_DIALOGMYSHAREACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_optional_top_screen, LAYOUT_DIALOGOPTIONALTOPSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_hint_content, LAYOUT_DIALOGPERMISSIONHINTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_group, LAYOUT_DIALOGSELECTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_stock_brief_marker, LAYOUT_DIALOGSTOCKBRIEFMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_stock_detail_setup_01, LAYOUT_DIALOGSTOCKDETAILSETUP01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_stock_detail_setup_01_fs, LAYOUT_DIALOGSTOCKDETAILSETUP01FS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_stock_detail_setup_02, LAYOUT_DIALOGSTOCKDETAILSETUP02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_stock_detail_setup_03, LAYOUT_DIALOGSTOCKDETAILSETUP03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_stock_detail_setup_03_item, LAYOUT_DIALOGSTOCKDETAILSETUP03ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.finace_item_chart, LAYOUT_FINACEITEMCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.finace_item_top, LAYOUT_FINACEITEMTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finance_info, LAYOUT_FRAGMENTFINANCEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_individual_stock_detail_title, LAYOUT_ITEMINDIVIDUALSTOCKDETAILTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_stock_select_deputy_index, LAYOUT_POPUPSTOCKSELECTDEPUTYINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_stock_select_deputy_index_h, LAYOUT_POPUPSTOCKSELECTDEPUTYINDEXH);
  }

  /**
   * Builds the binding for a single root view: resource id to local id, local id to case, a tag
   * check, then the binding constructor. For example, R.layout.dialog_customer looks up 3, takes
   * the LAYOUT_DIALOGCUSTOMER case, and returns a DialogCustomerBindingImpl only if the view's tag
   * equals "layout/dialog_customer_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table yields 0 here, which skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Reading the tag only inside this branch means an untagged view of a layout this mapper does
    // not know gets null rather than an exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so control leaves the switch without a
      // result only for a local id that has no case.
      switch(localizedLayoutId) {
        case  LAYOUT_BANNERITEM: {
          // equals is called on the literal, so a tag that is not a String, or a String with any
          // other text, simply compares unequal and falls through to the exception.
          if ("layout/banner_item_0".equals(tag)) {
            return new BannerItemBindingImpl(component, view);
          }
          // The message carries the received tag so a view inflated from a different layout than
          // the one requested can be traced.
          throw new IllegalArgumentException("The tag for banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMPLAINT: {
          if ("layout/dialog_complaint_0".equals(tag)) {
            return new DialogComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMER: {
          if ("layout/dialog_customer_0".equals(tag)) {
            return new DialogCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOADLOADING: {
          if ("layout/dialog_download_loading_0".equals(tag)) {
            return new DialogDownloadLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITCREATEGROUP: {
          if ("layout/dialog_edit_create_group_0".equals(tag)) {
            return new DialogEditCreateGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_create_group is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITDYNAMICGROUP: {
          if ("layout/dialog_edit_dynamic_group_0".equals(tag)) {
            return new DialogEditDynamicGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_dynamic_group is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITDYNAMICGROUPLIST: {
          if ("layout/dialog_edit_dynamic_group_list_0".equals(tag)) {
            return new DialogEditDynamicGroupListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_dynamic_group_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMVOICEHINT: {
          if ("layout/dialog_im_voice_hint_0".equals(tag)) {
            return new DialogImVoiceHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_im_voice_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINFORMCONTENT: {
          if ("layout/dialog_inform_content_0".equals(tag)) {
            return new DialogInformContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_inform_content is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMYLIVESHAREACTION: {
          if ("layout/dialog_my_live_share_action_0".equals(tag)) {
            return new DialogMyLiveShareActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_my_live_share_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMYSHAREACTION: {
          if ("layout/dialog_my_share_action_0".equals(tag)) {
            return new DialogMyShareActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_my_share_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPTIONALTOPSCREEN: {
          if ("layout/dialog_optional_top_screen_0".equals(tag)) {
            return new DialogOptionalTopScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_optional_top_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONHINTCONTENT: {
          if ("layout/dialog_permission_hint_content_0".equals(tag)) {
            return new DialogPermissionHintContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_hint_content is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTGROUP: {
          if ("layout/dialog_select_group_0".equals(tag)) {
            return new DialogSelectGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_group is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTOCKBRIEFMARKER: {
          if ("layout/dialog_stock_brief_marker_0".equals(tag)) {
            return new DialogStockBriefMarkerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_stock_brief_marker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTOCKDETAILSETUP01: {
          if ("layout/dialog_stock_detail_setup_01_0".equals(tag)) {
            return new DialogStockDetailSetup01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_stock_detail_setup_01 is invalid. Received: " + tag);
        }
        // The _fs variant has its own tag and binding class; a view inflated from
        // dialog_stock_detail_setup_01 is rejected here even though the tags differ only by that
        // suffix.
        case  LAYOUT_DIALOGSTOCKDETAILSETUP01FS: {
          if ("layout/dialog_stock_detail_setup_01_fs_0".equals(tag)) {
            return new DialogStockDetailSetup01FsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_stock_detail_setup_01_fs is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTOCKDETAILSETUP02: {
          if ("layout/dialog_stock_detail_setup_02_0".equals(tag)) {
            return new DialogStockDetailSetup02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_stock_detail_setup_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTOCKDETAILSETUP03: {
          if ("layout/dialog_stock_detail_setup_03_0".equals(tag)) {
            return new DialogStockDetailSetup03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_stock_detail_setup_03 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTOCKDETAILSETUP03ITEM: {
          if ("layout/dialog_stock_detail_setup_03_item_0".equals(tag)) {
            return new DialogStockDetailSetup03ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_stock_detail_setup_03_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FINACEITEMCHART: {
          if ("layout/finace_item_chart_0".equals(tag)) {
            return new FinaceItemChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for finace_item_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FINACEITEMTOP: {
          if ("layout/finace_item_top_0".equals(tag)) {
            return new FinaceItemTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for finace_item_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINANCEINFO: {
          if ("layout/fragment_finance_info_0".equals(tag)) {
            return new FragmentFinanceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finance_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDIVIDUALSTOCKDETAILTITLE: {
          if ("layout/item_individual_stock_detail_title_0".equals(tag)) {
            return new ItemIndividualStockDetailTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_individual_stock_detail_title is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSTOCKSELECTDEPUTYINDEX: {
          if ("layout/popup_stock_select_deputy_index_0".equals(tag)) {
            return new PopupStockSelectDeputyIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_stock_select_deputy_index is invalid. Received: " + tag);
        }
        // This layout is told apart from popup_stock_select_deputy_index only by its tag text, so
        // each requires its own exact tag.
        case  LAYOUT_POPUPSTOCKSELECTDEPUTYINDEXH: {
          if ("layout/popup_stock_select_deputy_index_h_0".equals(tag)) {
            return new PopupStockSelectDeputyIndexHBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_stock_select_deputy_index_h is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of this module's; null tells the caller this
    // mapper has no binding for it.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null at once; otherwise only the first
   * view's tag is checked, and only for known layouts. No binding is constructed here, so the
   * outcome is either null or the missing-tag exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-local lookup as the single-view method, again giving 0 for ids not in the
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag string into its R.layout id; for instance "layout/finace_item_top_0" gives
   * R.layout.finace_item_top, while null and unknown tags both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here gives null the same 0 as an unknown tag without touching InnerLayoutIdLookup,
    // so that class is not initialized for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys triggers InnerLayoutIdLookup's class initialization, so the map is
    // built on the first non-null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, which is mapped to 0 here instead of being unboxed into
    // a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a BR id: 0 gives "_all", 1 gives "onClick", and any other id, negatives
   * included, gives null because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the mappers of the two library packages named below, as fresh instances on every
   * call, in a new list with capacity sized for exactly those two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the id-to-name table is built only when convertBrIdToString first reads it;
   * its keys must match the constants declared in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 pairs with BR._all and 1 with BR.onClick; renumbering either side without the other
      // makes convertBrIdToString return the wrong name or null.
      sKeys.put(0, "_all");
      sKeys.put(1, "onClick");
    }
  }

  /**
   * Holder for the tag-to-resource table used by getLayoutId; its tag strings must equal those
   * getDataBinder compares against, or a tag would resolve here yet be rejected there.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 26 matches the number of tags put below, one per layout case in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Each key is the layout path with the "_0" ending, the same string the matching case in
      // getDataBinder expects on the root view.
      sKeys.put("layout/banner_item_0", com.example.marketmain.R.layout.banner_item);
      sKeys.put("layout/dialog_complaint_0", com.example.marketmain.R.layout.dialog_complaint);
      sKeys.put("layout/dialog_customer_0", com.example.marketmain.R.layout.dialog_customer);
      sKeys.put("layout/dialog_download_loading_0", com.example.marketmain.R.layout.dialog_download_loading);
      sKeys.put("layout/dialog_edit_create_group_0", com.example.marketmain.R.layout.dialog_edit_create_group);
      sKeys.put("layout/dialog_edit_dynamic_group_0", com.example.marketmain.R.layout.dialog_edit_dynamic_group);
      sKeys.put("layout/dialog_edit_dynamic_group_list_0", com.example.marketmain.R.layout.dialog_edit_dynamic_group_list);
      sKeys.put("layout/dialog_im_voice_hint_0", com.example.marketmain.R.layout.dialog_im_voice_hint);
      sKeys.put("layout/dialog_inform_content_0", com.example.marketmain.R.layout.dialog_inform_content);
      sKeys.put("layout/dialog_my_live_share_action_0", com.example.marketmain.R.layout.dialog_my_live_share_action);
      sKeys.put("layout/dialog_my_share_action_0", com.example.marketmain.R.layout.dialog_my_share_action);
      sKeys.put("layout/dialog_optional_top_screen_0", com.example.marketmain.R.layout.dialog_optional_top_screen);
      sKeys.put("layout/dialog_permission_hint_content_0", com.example.marketmain.R.layout.dialog_permission_hint_content);
      sKeys.put("layout/dialog_select_group_0", com.example.marketmain.R.layout.dialog_select_group);
      sKeys.put("layout/dialog_stock_brief_marker_0", com.example.marketmain.R.layout.dialog_stock_brief_marker);
      sKeys.put("layout/dialog_stock_detail_setup_01_0", com.example.marketmain.R.layout.dialog_stock_detail_setup_01);
      sKeys.put("layout/dialog_stock_detail_setup_01_fs_0", com.example.marketmain.R.layout.dialog_stock_detail_setup_01_fs);
      sKeys.put("layout/dialog_stock_detail_setup_02_0", com.example.marketmain.R.layout.dialog_stock_detail_setup_02);
      sKeys.put("layout/dialog_stock_detail_setup_03_0", com.example.marketmain.R.layout.dialog_stock_detail_setup_03);
      sKeys.put("layout/dialog_stock_detail_setup_03_item_0", com.example.marketmain.R.layout.dialog_stock_detail_setup_03_item);
      sKeys.put("layout/finace_item_chart_0", com.example.marketmain.R.layout.finace_item_chart);
      sKeys.put("layout/finace_item_top_0", com.example.marketmain.R.layout.finace_item_top);
      sKeys.put("layout/fragment_finance_info_0", com.example.marketmain.R.layout.fragment_finance_info);
      sKeys.put("layout/item_individual_stock_detail_title_0", com.example.marketmain.R.layout.item_individual_stock_detail_title);
      sKeys.put("layout/popup_stock_select_deputy_index_0", com.example.marketmain.R.layout.popup_stock_select_deputy_index);
      sKeys.put("layout/popup_stock_select_deputy_index_h_0", com.example.marketmain.R.layout.popup_stock_select_deputy_index_h);
    }
  }
}
