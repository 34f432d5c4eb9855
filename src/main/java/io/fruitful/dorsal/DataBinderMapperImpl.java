/*
 * Maps layout resource ids to the binding classes that bind them, so the data binding library can
 * ask this mapper for the right ViewDataBinding for an inflated root view. A static table first
 * turns a layout resource id into a small local id from 1 to 51. That local id picks a bucket of
 * at most 50 layouts, and the bucket's switch checks the root view's tag against one expected
 * string before constructing the binding. Two nested tables, each loaded on first use, serve the
 * reverse lookups: tag string to layout resource id, and binding variable id to variable name. The
 * mapper also reports one dependency mapper for layouts it does not list.
 */
package io.fruitful.dorsal;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.fruitful.dorsal.databinding.ActivityActiveCodeBindingImpl;
import io.fruitful.dorsal.databinding.ActivityLoginBindingImpl;
import io.fruitful.dorsal.databinding.ActivityMainBindingImpl;
import io.fruitful.dorsal.databinding.ActivityResetPasswordBindingImpl;
import io.fruitful.dorsal.databinding.ActivitySignupBindingImpl;
import io.fruitful.dorsal.databinding.ActivityUpgradeBindingImpl;
import io.fruitful.dorsal.databinding.FragmentAddLocationBindingImpl;
import io.fruitful.dorsal.databinding.FragmentAllReportBindingImpl;
import io.fruitful.dorsal.databinding.FragmentChangePasswordBindingImpl;
import io.fruitful.dorsal.databinding.FragmentChangeRegionBindingImpl;
import io.fruitful.dorsal.databinding.FragmentDirectionBindingImpl;
import io.fruitful.dorsal.databinding.FragmentEditProfileBindingImpl;
import io.fruitful.dorsal.databinding.FragmentHomeBindingImpl;
import io.fruitful.dorsal.databinding.FragmentMessageBindingImpl;
import io.fruitful.dorsal.databinding.FragmentMyMessageBindingImpl;
import io.fruitful.dorsal.databinding.FragmentMyReportBindingImpl;
import io.fruitful.dorsal.databinding.FragmentNotificationBindingImpl;
import io.fruitful.dorsal.databinding.FragmentProfileBindingImpl;
import io.fruitful.dorsal.databinding.FragmentReportDetailBindingImpl;
import io.fruitful.dorsal.databinding.FragmentReportListBindingImpl;
import io.fruitful.dorsal.databinding.FragmentReportMapBindingImpl;
import io.fruitful.dorsal.databinding.FragmentSelectReportPropertyBindingImpl;
import io.fruitful.dorsal.databinding.FragmentSettingBindingImpl;
import io.fruitful.dorsal.databinding.FragmentStateZoneBindingImpl;
import io.fruitful.dorsal.databinding.FragmentSubmitBindingImpl;
import io.fruitful.dorsal.databinding.FragmentSubscriptionBindingImpl;
import io.fruitful.dorsal.databinding.FragmentSubscriptionIntroBindingImpl;
import io.fruitful.dorsal.databinding.FrameworkBindingItemBindingImpl;
import io.fruitful.dorsal.databinding.FrameworkBindingRecyclerViewBindingImpl;
import io.fruitful.dorsal.databinding.HeaderReportListBindingImpl;
import io.fruitful.dorsal.databinding.ItemAddNotificationLocationBindingImpl;
import io.fruitful.dorsal.databinding.ItemCountryBindingImpl;
import io.fruitful.dorsal.databinding.ItemDirectionBindingImpl;
import io.fruitful.dorsal.databinding.ItemFavouriteLocationBindingImpl;
import io.fruitful.dorsal.databinding.ItemFilterBindingImpl;
import io.fruitful.dorsal.databinding.ItemMediaBindingImpl;
import io.fruitful.dorsal.databinding.ItemMediaUploadBindingImpl;
import io.fruitful.dorsal.databinding.ItemMessageReceiveBindingImpl;
import io.fruitful.dorsal.databinding.ItemMessageSendBindingImpl;
import io.fruitful.dorsal.databinding.ItemPropertyEdittextBindingImpl;
import io.fruitful.dorsal.databinding.ItemPropertyTextviewBindingImpl;
import io.fruitful.dorsal.databinding.ItemReportBindingImpl;
import io.fruitful.dorsal.databinding.ItemReportProfileBindingImpl;
import io.fruitful.dorsal.databinding.ItemSharkPhotoBindingImpl;
import io.fruitful.dorsal.databinding.ItemStateBindingImpl;
import io.fruitful.dorsal.databinding.ItemSurfSpotBindingImpl;
import io.fruitful.dorsal.databinding.ItemSwipeFavouriteLocationBindingImpl;
import io.fruitful.dorsal.databinding.LayoutFilterPopupBindingImpl;
import io.fruitful.dorsal.databinding.LayoutSettingTopBindingImpl;
import io.fruitful.dorsal.databinding.ListItemBindingImpl;
import io.fruitful.dorsal.databinding.NavigationHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table is static and filled once during class initialization, so
 * any number of instances behave the same. Adding a layout needs matching edits in four places: a
 * new local id constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the bucket method its id
 * falls into, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 and run without gaps to 51. They start at 1 because SparseIntArray.get
   * returns 0 for a missing key, so 0 must stay free to mean "not one of these layouts". The
   * bucket arithmetic in getDataBinder relies on the ids being dense: ids 1 to 50 land in bucket 0
   * and 51 in bucket 1.
   */
  private static final int LAYOUT_ACTIVITYACTIVECODE = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYSIGNUP = 5;

  private static final int LAYOUT_ACTIVITYUPGRADE = 6;

  private static final int LAYOUT_FRAGMENTADDLOCATION = 7;

  private static final int LAYOUT_FRAGMENTALLREPORT = 8;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 9;

  private static final int LAYOUT_FRAGMENTCHANGEREGION = 10;

  private static final int LAYOUT_FRAGMENTDIRECTION = 11;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 12;

  private static final int LAYOUT_FRAGMENTHOME = 13;

  private static final int LAYOUT_FRAGMENTMESSAGE = 14;

  private static final int LAYOUT_FRAGMENTMYMESSAGE = 15;

  private static final int LAYOUT_FRAGMENTMYREPORT = 16;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 17;

  private static final int LAYOUT_FRAGMENTPROFILE = 18;

  private static final int LAYOUT_FRAGMENTREPORTDETAIL = 19;

  private static final int LAYOUT_FRAGMENTREPORTLIST = 20;

  private static final int LAYOUT_FRAGMENTREPORTMAP = 21;

  private static final int LAYOUT_FRAGMENTSELECTREPORTPROPERTY = 22;

  private static final int LAYOUT_FRAGMENTSETTING = 23;

  private static final int LAYOUT_FRAGMENTSTATEZONE = 24;

  private static final int LAYOUT_FRAGMENTSUBMIT = 25;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTION = 26;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONINTRO = 27;

  private static final int LAYOUT_FRAMEWORKBINDINGITEM = 28;

  private static final int LAYOUT_FRAMEWORKBINDINGRECYCLERVIEW = 29;

  private static final int LAYOUT_HEADERREPORTLIST = 30;

  private static final int LAYOUT_ITEMADDNOTIFICATIONLOCATION = 31;

  private static final int LAYOUT_ITEMCOUNTRY = 32;

  private static final int LAYOUT_ITEMDIRECTION = 33;

  private static final int LAYOUT_ITEMFAVOURITELOCATION = 34;

  private static final int LAYOUT_ITEMFILTER = 35;

  private static final int LAYOUT_ITEMMEDIA = 36;

  private static final int LAYOUT_ITEMMEDIAUPLOAD = 37;

  private static final int LAYOUT_ITEMMESSAGERECEIVE = 38;

  private static final int LAYOUT_ITEMMESSAGESEND = 39;

  private static final int LAYOUT_ITEMPROPERTYEDITTEXT = 40;

  private static final int LAYOUT_ITEMPROPERTYTEXTVIEW = 41;

  private static final int LAYOUT_ITEMREPORT = 42;

  private static final int LAYOUT_ITEMREPORTPROFILE = 43;

  private static final int LAYOUT_ITEMSHARKPHOTO = 44;

  private static final int LAYOUT_ITEMSTATE = 45;

  private static final int LAYOUT_ITEMSURFSPOT = 46;

  private static final int LAYOUT_ITEMSWIPEFAVOURITELOCATION = 47;

  private static final int LAYOUT_LAYOUTFILTERPOPUP = 48;

  private static final int LAYOUT_LAYOUTSETTINGTOP = 49;

  /**
   * Local id 50 is the last one handled by internalGetViewDataBinding0, since (50 - 1) / 50 is 0.
   */
  private static final int LAYOUT_LISTITEM = 50;

  /**
   * Local id 51 is the first id of the second bucket: (51 - 1) / 50 gives 1, so its case must live
   * in internalGetViewDataBinding1, not in the first switch.
   */
  private static final int LAYOUT_NAVIGATIONHEADER = 51;

  /**
   * Translates R.layout resource ids, which are large and sparse, into the dense local ids above.
   * The initial capacity of 51 matches the number of entries, so the static block fills it without
   * growing the arrays. It is written only during class initialization, which the JVM completes
   * before any thread can use the class, and is only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Each put pairs one layout resource with its local id. A resource put twice keeps only the
    // last value, and a resource left out makes getDataBinder return null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_active_code, LAYOUT_ACTIVITYACTIVECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade, LAYOUT_ACTIVITYUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_location, LAYOUT_FRAGMENTADDLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_report, LAYOUT_FRAGMENTALLREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_region, LAYOUT_FRAGMENTCHANGEREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_direction, LAYOUT_FRAGMENTDIRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_message, LAYOUT_FRAGMENTMYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_report, LAYOUT_FRAGMENTMYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_detail, LAYOUT_FRAGMENTREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_list, LAYOUT_FRAGMENTREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_map, LAYOUT_FRAGMENTREPORTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_report_property, LAYOUT_FRAGMENTSELECTREPORTPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_state_zone, LAYOUT_FRAGMENTSTATEZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_submit, LAYOUT_FRAGMENTSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription, LAYOUT_FRAGMENTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_intro, LAYOUT_FRAGMENTSUBSCRIPTIONINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.framework_binding_item, LAYOUT_FRAMEWORKBINDINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.framework_binding_recycler_view, LAYOUT_FRAMEWORKBINDINGRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_report_list, LAYOUT_HEADERREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_notification_location, LAYOUT_ITEMADDNOTIFICATIONLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country, LAYOUT_ITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_direction, LAYOUT_ITEMDIRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favourite_location, LAYOUT_ITEMFAVOURITELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media, LAYOUT_ITEMMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_upload, LAYOUT_ITEMMEDIAUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_receive, LAYOUT_ITEMMESSAGERECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_send, LAYOUT_ITEMMESSAGESEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_property_edittext, LAYOUT_ITEMPROPERTYEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_property_textview, LAYOUT_ITEMPROPERTYTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report, LAYOUT_ITEMREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_profile, LAYOUT_ITEMREPORTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shark_photo, LAYOUT_ITEMSHARKPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_state, LAYOUT_ITEMSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_surf_spot, LAYOUT_ITEMSURFSPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swipe_favourite_location, LAYOUT_ITEMSWIPEFAVOURITELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_popup, LAYOUT_LAYOUTFILTERPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting_top, LAYOUT_LAYOUTSETTINGTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item, LAYOUT_LISTITEM);
    // The last entry, and the only one whose local id routes to the second bucket.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_header, LAYOUT_NAVIGATIONHEADER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when the resource id is absent, for example a layout this mapper
    // does not list. localizedLayoutId is then 0 and the whole lookup is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the bucket method, which compares it against the one
      // string expected for the layout.
      final Object tag = view.getTag();
      // For a listed layout, a missing tag is a hard failure rather than a null result; null is
      // reserved for layouts this mapper does not list.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Picks a bucket of 50 local ids. For local id 13 (fragment_home), (13 - 1) / 50 = 0, so the
      // first method handles it; for local id 51 (navigation_header), (51 - 1) / 50 = 1, so the
      // second does. Subtracting 1 first keeps id 50 in bucket 0 instead of pushing it into bucket
      // 1. A bucket index with no case falls through to the null below, but the current 51 ids
      // cannot produce one.
      switch((localizedLayoutId-1) / 50) {
        case 0: {
          // The tag is passed along rather than read again, so the bucket method sees exactly the
          // value checked for null above.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null means this mapper has no binding for the layout id, leaving that id to any other mapper
    // the caller consults, such as the one returned by collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Both buckets return null for every local id. A listed layout with a tagged first view
      // therefore still ends in null, just like an unlisted one.
      switch((localizedLayoutId-1) / 50) {
        case 0: {
          return null;
        }
        case 1: {
          return null;
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested holder class, so its HashMap is built on the first call here
    // rather than when this class loads. JVM class initialization makes that build happen once,
    // even across threads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check runs before unboxing, because unboxing a missing entry would throw
    // NullPointerException. For "layout/list_item_0" the result is R.layout.list_item; for
    // "layout/list_item_1" it is 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The first call here triggers InnerBrLookup's static block, which fills all 90 names at once.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for local ids 1 to 50, the first bucket chosen in getDataBinder. Each case
   * follows one pattern. If the tag equals the exact string "layout/<layout name>_0", a new
   * binding is constructed from the component and root view; any other tag throws
   * IllegalArgumentException naming the layout and the tag received. A tag that is not a String
   * compares unequal, because equals is called on the string literal, so it also throws rather
   * than failing with ClassCastException.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYACTIVECODE: {
        // For local id 1 the expected tag is "layout/activity_active_code_0". A view tagged
        // "layout/activity_login_0" that reaches this case, meaning the resource id and the tag
        // disagree, throws instead of building the wrong binding.
        if ("layout/activity_active_code_0".equals(tag)) {
          return new ActivityActiveCodeBindingImpl(component, view);
        }
        // Concatenating tag calls its toString, so the message shows whatever object was found on
        // the view.
        throw new IllegalArgumentException("The tag for activity_active_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASSWORD: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ActivityResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUP: {
        if ("layout/activity_signup_0".equals(tag)) {
          return new ActivitySignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPGRADE: {
        if ("layout/activity_upgrade_0".equals(tag)) {
          return new ActivityUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upgrade is invalid. Received: " + tag);
      }
      // Each case string must equal the matching key in InnerLayoutIdLookup, so getLayoutId and
      // this switch agree on exactly one tag per layout.
      case  LAYOUT_FRAGMENTADDLOCATION: {
        if ("layout/fragment_add_location_0".equals(tag)) {
          return new FragmentAddLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_location is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLREPORT: {
        if ("layout/fragment_all_report_0".equals(tag)) {
          return new FragmentAllReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEREGION: {
        if ("layout/fragment_change_region_0".equals(tag)) {
          return new FragmentChangeRegionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_region is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIRECTION: {
        if ("layout/fragment_direction_0".equals(tag)) {
          return new FragmentDirectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_direction is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPROFILE: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new FragmentEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYMESSAGE: {
        if ("layout/fragment_my_message_0".equals(tag)) {
          return new FragmentMyMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYREPORT: {
        if ("layout/fragment_my_report_0".equals(tag)) {
          return new FragmentMyReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPORTDETAIL: {
        if ("layout/fragment_report_detail_0".equals(tag)) {
          return new FragmentReportDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPORTLIST: {
        if ("layout/fragment_report_list_0".equals(tag)) {
          return new FragmentReportListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPORTMAP: {
        if ("layout/fragment_report_map_0".equals(tag)) {
          return new FragmentReportMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report_map is invalid. Received: " + tag);
      }
      // The tag check runs before the constructor here as in every case, so no binding object is
      // created for a mismatched view.
      case  LAYOUT_FRAGMENTSELECTREPORTPROPERTY: {
        if ("layout/fragment_select_report_property_0".equals(tag)) {
          return new FragmentSelectReportPropertyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_report_property is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATEZONE: {
        if ("layout/fragment_state_zone_0".equals(tag)) {
          return new FragmentStateZoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_state_zone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBMIT: {
        if ("layout/fragment_submit_0".equals(tag)) {
          return new FragmentSubmitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_submit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTION: {
        if ("layout/fragment_subscription_0".equals(tag)) {
          return new FragmentSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONINTRO: {
        if ("layout/fragment_subscription_intro_0".equals(tag)) {
          return new FragmentSubscriptionIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAMEWORKBINDINGITEM: {
        if ("layout/framework_binding_item_0".equals(tag)) {
          return new FrameworkBindingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for framework_binding_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAMEWORKBINDINGRECYCLERVIEW: {
        if ("layout/framework_binding_recycler_view_0".equals(tag)) {
          return new FrameworkBindingRecyclerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for framework_binding_recycler_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERREPORTLIST: {
        if ("layout/header_report_list_0".equals(tag)) {
          return new HeaderReportListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_report_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDNOTIFICATIONLOCATION: {
        if ("layout/item_add_notification_location_0".equals(tag)) {
          return new ItemAddNotificationLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_notification_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUNTRY: {
        if ("layout/item_country_0".equals(tag)) {
          return new ItemCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIRECTION: {
        if ("layout/item_direction_0".equals(tag)) {
          return new ItemDirectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_direction is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVOURITELOCATION: {
        if ("layout/item_favourite_location_0".equals(tag)) {
          return new ItemFavouriteLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favourite_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTER: {
        if ("layout/item_filter_0".equals(tag)) {
          return new ItemFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEDIA: {
        if ("layout/item_media_0".equals(tag)) {
          return new ItemMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEDIAUPLOAD: {
        if ("layout/item_media_upload_0".equals(tag)) {
          return new ItemMediaUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_media_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGERECEIVE: {
        if ("layout/item_message_receive_0".equals(tag)) {
          return new ItemMessageReceiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_receive is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGESEND: {
        if ("layout/item_message_send_0".equals(tag)) {
          return new ItemMessageSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_send is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROPERTYEDITTEXT: {
        if ("layout/item_property_edittext_0".equals(tag)) {
          return new ItemPropertyEdittextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_property_edittext is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROPERTYTEXTVIEW: {
        if ("layout/item_property_textview_0".equals(tag)) {
          return new ItemPropertyTextviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_property_textview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORT: {
        if ("layout/item_report_0".equals(tag)) {
          return new ItemReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTPROFILE: {
        if ("layout/item_report_profile_0".equals(tag)) {
          return new ItemReportProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHARKPHOTO: {
        if ("layout/item_shark_photo_0".equals(tag)) {
          return new ItemSharkPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shark_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTATE: {
        if ("layout/item_state_0".equals(tag)) {
          return new ItemStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSURFSPOT: {
        if ("layout/item_surf_spot_0".equals(tag)) {
          return new ItemSurfSpotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_surf_spot is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSWIPEFAVOURITELOCATION: {
        if ("layout/item_swipe_favourite_location_0".equals(tag)) {
          return new ItemSwipeFavouriteLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swipe_favourite_location is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFILTERPOPUP: {
        if ("layout/layout_filter_popup_0".equals(tag)) {
          return new LayoutFilterPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGTOP: {
        if ("layout/layout_setting_top_0".equals(tag)) {
          return new LayoutSettingTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_top is invalid. Received: " + tag);
      }
      // list_item is local id 50, the last id in this bucket. Any layout given id 51 or higher has
      // to go into internalGetViewDataBinding1 instead.
      case  LAYOUT_LISTITEM: {
        if ("layout/list_item_0".equals(tag)) {
          return new ListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id with no case in this switch. Each id from 1 to 50 has one, so
    // with the routing in getDataBinder this returns null only if a constant is added without its
    // case.
    return null;
  }

  /**
   * Second bucket, covering local ids 51 to 100, of which only 51 is in use. It applies the same
   * tag check and exception as the first bucket.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_NAVIGATIONHEADER: {
        if ("layout/navigation_header_0".equals(tag)) {
          return new NavigationHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for navigation_header is invalid. Received: " + tag);
      }
    }
    // Null for any other id in the 51 to 100 range, which getDataBinder passes on to its caller as
    // a null result.
    return null;
  }

  /**
   * Maps binding variable ids to their names for convertBrIdToString. As a nested class it is
   * loaded, and its table filled, only on first use.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 90 matches the entries 0 through 89, so filling it does not resize.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(90);

    static {
      // Id 0 is the name "_all". The other names follow in character order, with uppercase before
      // lowercase so "adVisible" precedes "adapter", and each gets a consecutive id from 1 to 89.
      sKeys.put(0, "_all");
      sKeys.put(1, "adVisible");
      sKeys.put(2, "adapter");
      sKeys.put(3, "allowReceiveNotification");
      sKeys.put(4, "aroundMyFavouriteLocations");
      sKeys.put(5, "aroundMyGps");
      sKeys.put(6, "avatar");
      sKeys.put(7, "bait");
      sKeys.put(8, "bfdbPresentEmpty");
      sKeys.put(9, "billingViewModel");
      sKeys.put(10, "buttonDoneEnabled");
      sKeys.put(11, "buttonSubscribeVisible");
      sKeys.put(12, "comment");
      sKeys.put(13, "commentEmpty");
      sKeys.put(14, "coverPhoto");
      sKeys.put(15, "directionHeaded");
      sKeys.put(16, "directionHeadedEmpty");
      sKeys.put(17, "distance");
      sKeys.put(18, "distanceFromShore");
      sKeys.put(19, "distanceFromShoreEmpty");
      sKeys.put(20, "dolphinFin");
      sKeys.put(21, "email");
      sKeys.put(22, "emptyViewMode");
      sKeys.put(23, "expiredDate");
      sKeys.put(24, "finMovementCurve");
      sKeys.put(25, "finMovementStraight");
      sKeys.put(26, "gpsOff");
      sKeys.put(27, "hasExtra");
      sKeys.put(28, "headerDecoration");
      sKeys.put(29, "image");
      sKeys.put(30, "inLoginFacebookInProgress");
      sKeys.put(31, "inLoginProgress");
      sKeys.put(32, "inProgress");
      sKeys.put(33, "isNotifyAll");
      sKeys.put(34, "isNotifyNearbyGps");
      sKeys.put(35, "isNotifySelectedLocations");
      sKeys.put(36, "item");
      sKeys.put(37, "itemPosition");
      sKeys.put(38, "languageEnglish");
      sKeys.put(39, "languageFrench");
      sKeys.put(40, "lifeguardInformed");
      sKeys.put(41, "locationEmpty");
      sKeys.put(42, "locationText");
      sKeys.put(43, "logged");
      sKeys.put(44, "loginViewModel");
      sKeys.put(45, "lpInformedEmpty");
      sKeys.put(46, "maxSeekBar");
      sKeys.put(47, "mediaVisible");
      sKeys.put(48, "name");
      sKeys.put(49, "networking");
      sKeys.put(50, "notifyAllAlert");
      sKeys.put(51, "numberOfShark");
      sKeys.put(52, "numberOfSharkEmpty");
      sKeys.put(53, "officialOnly");
      sKeys.put(54, "onChangePassword");
      sKeys.put(55, "onRefresh");
      sKeys.put(56, "parent");
      sKeys.put(57, "refreshing");
      sKeys.put(58, "report");
      sKeys.put(59, "reportLocation");
      sKeys.put(60, "reportTime");
      sKeys.put(61, "savedEnable");
      sKeys.put(62, "searchViewModel");
      sKeys.put(63, "seekBarProgress");
      sKeys.put(64, "sendable");
      sKeys.put(65, "sharkFin");
      sKeys.put(66, "sharkLength");
      sKeys.put(67, "sharkLengthEmpty");
      sKeys.put(68, "showOfficialReportOnly");
      sKeys.put(69, "showProgress");
      sKeys.put(70, "showUnreadMessage");
      sKeys.put(71, "showUnreadNumber");
      sKeys.put(72, "signupViewModel");
      sKeys.put(73, "stateOfTheSeaContent");
      sKeys.put(74, "stateOfTheSeaEmpty");
      sKeys.put(75, "subscribed");
      sKeys.put(76, "subscribedVisible");
      sKeys.put(77, "subscriptionVisible");
      sKeys.put(78, "tailFinLR");
      sKeys.put(79, "tailFinUD");
      sKeys.put(80, "title");
      sKeys.put(81, "typeOfEncounter");
      sKeys.put(82, "typeOfEncounterEmpty");
      sKeys.put(83, "typeOfShark");
      sKeys.put(84, "typeOfSharkEmpty");
      sKeys.put(85, "unreadMessageCount");
      sKeys.put(86, "uploadProgress");
      sKeys.put(87, "vm");
      sKeys.put(88, "weatherCondition");
      // 89 is the highest id; convertBrIdToString returns null for any id above it or below 0.
      sKeys.put(89, "weatherConditionEmpty");
    }
  }

  /**
   * Tag-to-layout-id table backing getLayoutId. Its 51 keys are the same tag strings the bucket
   * switches compare against, and its values are the same R.layout ids keyed in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by String, so a HashMap is used. A key that is not listed returns null, which
     * getLayoutId turns into 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Every tag ends in "_0", the same suffix the switch cases expect, so a tag changed here
      // must be changed in its case too.
      sKeys.put("layout/activity_active_code_0", R.layout.activity_active_code);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_signup_0", R.layout.activity_signup);
      sKeys.put("layout/activity_upgrade_0", R.layout.activity_upgrade);
      sKeys.put("layout/fragment_add_location_0", R.layout.fragment_add_location);
      sKeys.put("layout/fragment_all_report_0", R.layout.fragment_all_report);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_change_region_0", R.layout.fragment_change_region);
      sKeys.put("layout/fragment_direction_0", R.layout.fragment_direction);
      sKeys.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_my_message_0", R.layout.fragment_my_message);
      sKeys.put("layout/fragment_my_report_0", R.layout.fragment_my_report);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_report_detail_0", R.layout.fragment_report_detail);
      sKeys.put("layout/fragment_report_list_0", R.layout.fragment_report_list);
      sKeys.put("layout/fragment_report_map_0", R.layout.fragment_report_map);
      sKeys.put("layout/fragment_select_report_property_0", R.layout.fragment_select_report_property);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_state_zone_0", R.layout.fragment_state_zone);
      sKeys.put("layout/fragment_submit_0", R.layout.fragment_submit);
      sKeys.put("layout/fragment_subscription_0", R.layout.fragment_subscription);
      sKeys.put("layout/fragment_subscription_intro_0", R.layout.fragment_subscription_intro);
      sKeys.put("layout/framework_binding_item_0", R.layout.framework_binding_item);
      sKeys.put("layout/framework_binding_recycler_view_0", R.layout.framework_binding_recycler_view);
      sKeys.put("layout/header_report_list_0", R.layout.header_report_list);
      sKeys.put("layout/item_add_notification_location_0", R.layout.item_add_notification_location);
      sKeys.put("layout/item_country_0", R.layout.item_country);
      sKeys.put("layout/item_direction_0", R.layout.item_direction);
      sKeys.put("layout/item_favourite_location_0", R.layout.item_favourite_location);
      sKeys.put("layout/item_filter_0", R.layout.item_filter);
      sKeys.put("layout/item_media_0", R.layout.item_media);
      sKeys.put("layout/item_media_upload_0", R.layout.item_media_upload);
      sKeys.put("layout/item_message_receive_0", R.layout.item_message_receive);
      sKeys.put("layout/item_message_send_0", R.layout.item_message_send);
      sKeys.put("layout/item_property_edittext_0", R.layout.item_property_edittext);
      sKeys.put("layout/item_property_textview_0", R.layout.item_property_textview);
      sKeys.put("layout/item_report_0", R.layout.item_report);
      sKeys.put("layout/item_report_profile_0", R.layout.item_report_profile);
      sKeys.put("layout/item_shark_photo_0", R.layout.item_shark_photo);
      sKeys.put("layout/item_state_0", R.layout.item_state);
      sKeys.put("layout/item_surf_spot_0", R.layout.item_surf_spot);
      sKeys.put("layout/item_swipe_favourite_location_0", R.layout.item_swipe_favourite_location);
      sKeys.put("layout/layout_filter_popup_0", R.layout.layout_filter_popup);
      sKeys.put("layout/layout_setting_top_0", R.layout.layout_setting_top);
      sKeys.put("layout/list_item_0", R.layout.list_item);
      // navigation_header is the only layout in the second bucket, and its tag here must match the
      // single case in internalGetViewDataBinding1.
      sKeys.put("layout/navigation_header_0", R.layout.navigation_header);
    }
  }
}
