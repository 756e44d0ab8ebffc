/*
 * Maps this module's layout resources to data binding objects, and maps root view tags back to
 * layout ids. A layout id is first turned into a local number from 1 to 55 through
 * INTERNAL_LAYOUT_ID_LOOKUP. That number picks a switch case, which checks the root view's tag
 * string before constructing the matching binding class. getLayoutId runs the other way, from a
 * tag string through InnerLayoutIdLookup to the layout id, so its keys must equal the strings the
 * switch compares. All three tables are filled in static blocks, and no shown code writes to them
 * afterwards.
 */
package kr.belravik.protector;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.belravik.protector.databinding.ActivityCardListBindingImpl;
import kr.belravik.protector.databinding.ActivityCardPasswordBindingImpl;
import kr.belravik.protector.databinding.ActivityCardPaymentBindingImpl;
import kr.belravik.protector.databinding.ActivityCardRegisterBindingImpl;
import kr.belravik.protector.databinding.ActivityCommunityBindingImpl;
import kr.belravik.protector.databinding.ActivityGuidePermissionsBindingImpl;
import kr.belravik.protector.databinding.ActivityHomeBindingImpl;
import kr.belravik.protector.databinding.ActivityIntroBindingImpl;
import kr.belravik.protector.databinding.ActivityIntroduceVideoBindingImpl;
import kr.belravik.protector.databinding.ActivityLandScapeVideoBindingImpl;
import kr.belravik.protector.databinding.ActivityMainBindingImpl;
import kr.belravik.protector.databinding.ActivityMyPageBindingImpl;
import kr.belravik.protector.databinding.ActivityPaymentPasswordBindingImpl;
import kr.belravik.protector.databinding.ActivityPhoneBookBindingImpl;
import kr.belravik.protector.databinding.ActivityScheduleBindingImpl;
import kr.belravik.protector.databinding.ActivityTouringBindingImpl;
import kr.belravik.protector.databinding.ActivityWebViewBindingImpl;
import kr.belravik.protector.databinding.CommonFooterBindingImpl;
import kr.belravik.protector.databinding.CommonHeaderBindingImpl;
import kr.belravik.protector.databinding.DialogBottomLocationBindingImpl;
import kr.belravik.protector.databinding.DialogBottomPaymentBindingImpl;
import kr.belravik.protector.databinding.DialogCardCompanySelectBindingImpl;
import kr.belravik.protector.databinding.DialogCardListDeleteBindingImpl;
import kr.belravik.protector.databinding.DialogCommonBindingImpl;
import kr.belravik.protector.databinding.DialogDirectionsAppBindingImpl;
import kr.belravik.protector.databinding.DialogLocationServiceBindingImpl;
import kr.belravik.protector.databinding.DialogMainBindingImpl;
import kr.belravik.protector.databinding.DialogScheduleRegisterBindingImpl;
import kr.belravik.protector.databinding.ItemCardCompanySelectBindingImpl;
import kr.belravik.protector.databinding.ItemCardListBindingImpl;
import kr.belravik.protector.databinding.ItemCardPasswordPinBindingImpl;
import kr.belravik.protector.databinding.ItemCardPaymentViewPagerBindingImpl;
import kr.belravik.protector.databinding.ItemCommonBannerBindingImpl;
import kr.belravik.protector.databinding.ItemCommonViewPagerIndicatorBindingImpl;
import kr.belravik.protector.databinding.ItemCommunityGuideBookBindingImpl;
import kr.belravik.protector.databinding.ItemCommunityInfoBindingImpl;
import kr.belravik.protector.databinding.ItemCommunityInfoTabBindingImpl;
import kr.belravik.protector.databinding.ItemCommunityQnaTabBindingImpl;
import kr.belravik.protector.databinding.ItemCommunityQuestionBindingImpl;
import kr.belravik.protector.databinding.ItemCommunityWeekHotNewsInfoBindingImpl;
import kr.belravik.protector.databinding.ItemHomeBannerBindingImpl;
import kr.belravik.protector.databinding.ItemHomeCompanyInfoBindingImpl;
import kr.belravik.protector.databinding.ItemHorizontalCalendarBindingImpl;
import kr.belravik.protector.databinding.ItemHorizontalScheduleCalendarBindingImpl;
import kr.belravik.protector.databinding.ItemPhoneBookBindingImpl;
import kr.belravik.protector.databinding.ItemPhoneBookSelectBindingImpl;
import kr.belravik.protector.databinding.ItemScheduleCalendarBindingImpl;
import kr.belravik.protector.databinding.ItemScheduleCalendarDayBindingImpl;
import kr.belravik.protector.databinding.ItemScheduleCalendarDayOfWeekBindingImpl;
import kr.belravik.protector.databinding.ItemScheduleDateTimeBindingImpl;
import kr.belravik.protector.databinding.ItemScheduleMedicineDataBindingImpl;
import kr.belravik.protector.databinding.ItemScheduleMedicineDayBindingImpl;
import kr.belravik.protector.databinding.ItemScheduleMedicineDayHistoryBindingImpl;
import kr.belravik.protector.databinding.ScheduleMedicineLayoutBindingImpl;
import kr.belravik.protector.databinding.ShortcutsLayoutBindingImpl;

/**
 * This class maps this module's layouts to their binding classes in three directions: from a
 * layout resource id to a binding instance, from a root view tag string to a layout resource id,
 * and from a binding id to its name. The lists of 55 layouts in INTERNAL_LAYOUT_ID_LOOKUP, the
 * switch and InnerLayoutIdLookup must stay in step with each other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 55 with no gaps and no zero. Zero is kept free because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads any result
   * above 0 as a layout of this module. A layout numbered 0 could not be told apart from an
   * unknown id. Two layouts sharing a number would both reach the same switch case.
   */
  private static final int LAYOUT_ACTIVITYCARDLIST = 1;

  private static final int LAYOUT_ACTIVITYCARDPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYCARDPAYMENT = 3;

  private static final int LAYOUT_ACTIVITYCARDREGISTER = 4;

  private static final int LAYOUT_ACTIVITYCOMMUNITY = 5;

  private static final int LAYOUT_ACTIVITYGUIDEPERMISSIONS = 6;

  private static final int LAYOUT_ACTIVITYHOME = 7;

  private static final int LAYOUT_ACTIVITYINTRO = 8;

  private static final int LAYOUT_ACTIVITYINTRODUCEVIDEO = 9;

  private static final int LAYOUT_ACTIVITYLANDSCAPEVIDEO = 10;

  private static final int LAYOUT_ACTIVITYMYPAGE = 11;

  private static final int LAYOUT_ACTIVITYPHONEBOOK = 12;

  private static final int LAYOUT_ACTIVITYSCHEDULE = 13;

  private static final int LAYOUT_ACTIVITYTOURING = 14;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 15;

  private static final int LAYOUT_COMMONFOOTER = 16;

  private static final int LAYOUT_COMMONHEADER = 17;

  private static final int LAYOUT_DIALOGBOTTOMLOCATION = 18;

  private static final int LAYOUT_DIALOGCARDCOMPANYSELECT = 19;

  private static final int LAYOUT_DIALOGCARDLISTDELETE = 20;

  private static final int LAYOUT_DIALOGCOMMON = 21;

  private static final int LAYOUT_DIALOGDIRECTIONSAPP = 22;

  private static final int LAYOUT_DIALOGLOCATIONSERVICE = 23;

  private static final int LAYOUT_DIALOGMAIN = 24;

  private static final int LAYOUT_DIALOGSCHEDULEREGISTER = 25;

  private static final int LAYOUT_ITEMCARDCOMPANYSELECT = 26;

  private static final int LAYOUT_ITEMCARDLIST = 27;

  private static final int LAYOUT_ITEMCARDPASSWORDPIN = 28;

  private static final int LAYOUT_ITEMCARDPAYMENTVIEWPAGER = 29;

  private static final int LAYOUT_ITEMCOMMONBANNER = 30;

  private static final int LAYOUT_ITEMCOMMONVIEWPAGERINDICATOR = 31;

  private static final int LAYOUT_ITEMCOMMUNITYGUIDEBOOK = 32;

  private static final int LAYOUT_ITEMCOMMUNITYINFO = 33;

  private static final int LAYOUT_ITEMCOMMUNITYINFOTAB = 34;

  private static final int LAYOUT_ITEMCOMMUNITYQNATAB = 35;

  private static final int LAYOUT_ITEMCOMMUNITYQUESTION = 36;

  private static final int LAYOUT_ITEMCOMMUNITYWEEKHOTNEWSINFO = 37;

  private static final int LAYOUT_ITEMHOMEBANNER = 38;

  private static final int LAYOUT_ITEMHOMECOMPANYINFO = 39;

  private static final int LAYOUT_ITEMHORIZONTALCALENDAR = 40;

  private static final int LAYOUT_ITEMHORIZONTALSCHEDULECALENDAR = 41;

  private static final int LAYOUT_ITEMPHONEBOOK = 42;

  private static final int LAYOUT_ITEMPHONEBOOKSELECT = 43;

  private static final int LAYOUT_ITEMSCHEDULECALENDAR = 44;

  private static final int LAYOUT_ITEMSCHEDULECALENDARDAY = 45;

  private static final int LAYOUT_ITEMSCHEDULECALENDARDAYOFWEEK = 46;

  private static final int LAYOUT_ITEMSCHEDULEDATETIME = 47;

  private static final int LAYOUT_ITEMSCHEDULEMEDICINEDATA = 48;

  private static final int LAYOUT_ITEMSCHEDULEMEDICINEDAY = 49;

  private static final int LAYOUT_ITEMSCHEDULEMEDICINEDAYHISTORY = 50;

  private static final int LAYOUT_SCHEDULEMEDICINELAYOUT = 51;

  private static final int LAYOUT_SHORTCUTSLAYOUT = 52;

  /**
   * The last three numbers follow the alphabetical run that ends at 52, but only the value
   * matters. Lookup goes through INTERNAL_LAYOUT_ID_LOOKUP, and the switch matches by constant,
   * not by position. A new layout can take 56 as long as the same number appears in the lookup
   * table and in a switch case.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 53;

  private static final int LAYOUT_ACTIVITYPAYMENTPASSWORD = 54;

  /**
   * 55 is also the count of cases in getDataBinder and of keys in InnerLayoutIdLookup. Raising
   * both capacity hints when a layout is added keeps them equal to the entry counts, though both
   * tables still grow on their own if the hints are left alone.
   */
  private static final int LAYOUT_DIALOGBOTTOMPAYMENT = 55;

  /**
   * The capacity 55 is the number of layouts put below. SparseIntArray keeps its keys sorted and
   * finds them by binary search. With 55 keys a lookup takes at most about 6 comparisons, since
   * log2(55) is about 5.8.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Keys need not be put in ascending order: each put finds its slot by binary search and shifts
    // later entries, so the order of these lines has no effect on lookups. A put on a key already
    // present replaces its value, so listing one layout twice would keep only the later local
    // number. The block runs once, when DataBinderMapperImpl is initialized, so the table is full
    // before any getDataBinder call reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.activity_card_list, LAYOUT_ACTIVITYCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.activity_card_password, LAYOUT_ACTIVITYCARDPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.activity_card_payment, LAYOUT_ACTIVITYCARDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.activity_card_register, LAYOUT_ACTIVITYCARDREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.activity_community, LAYOUT_ACTIVITYCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.activity_guide_permissions, LAYOUT_ACTIVITYGUIDEPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.activity_introduce_video, LAYOUT_ACTIVITYINTRODUCEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.activity_land_scape_video, LAYOUT_ACTIVITYLANDSCAPEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.activity_my_page, LAYOUT_ACTIVITYMYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.activity_phone_book, LAYOUT_ACTIVITYPHONEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.activity_schedule, LAYOUT_ACTIVITYSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.activity_touring, LAYOUT_ACTIVITYTOURING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.common_footer, LAYOUT_COMMONFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.common_header, LAYOUT_COMMONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.dialog_bottom_location, LAYOUT_DIALOGBOTTOMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.dialog_card_company_select, LAYOUT_DIALOGCARDCOMPANYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.dialog_card_list_delete, LAYOUT_DIALOGCARDLISTDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.dialog_directions_app, LAYOUT_DIALOGDIRECTIONSAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.dialog_location_service, LAYOUT_DIALOGLOCATIONSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.dialog_main, LAYOUT_DIALOGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.dialog_schedule_register, LAYOUT_DIALOGSCHEDULEREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.item_card_company_select, LAYOUT_ITEMCARDCOMPANYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.item_card_list, LAYOUT_ITEMCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.item_card_password_pin, LAYOUT_ITEMCARDPASSWORDPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.item_card_payment_view_pager, LAYOUT_ITEMCARDPAYMENTVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.item_common_banner, LAYOUT_ITEMCOMMONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.item_common_view_pager_indicator, LAYOUT_ITEMCOMMONVIEWPAGERINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.item_community_guide_book, LAYOUT_ITEMCOMMUNITYGUIDEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.item_community_info, LAYOUT_ITEMCOMMUNITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.item_community_info_tab, LAYOUT_ITEMCOMMUNITYINFOTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.item_community_qna_tab, LAYOUT_ITEMCOMMUNITYQNATAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.item_community_question, LAYOUT_ITEMCOMMUNITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.item_community_week_hot_news_info, LAYOUT_ITEMCOMMUNITYWEEKHOTNEWSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.item_home_banner, LAYOUT_ITEMHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.item_home_company_info, LAYOUT_ITEMHOMECOMPANYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.item_horizontal_calendar, LAYOUT_ITEMHORIZONTALCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.item_horizontal_schedule_calendar, LAYOUT_ITEMHORIZONTALSCHEDULECALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.item_phone_book, LAYOUT_ITEMPHONEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.item_phone_book_select, LAYOUT_ITEMPHONEBOOKSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.item_schedule_calendar, LAYOUT_ITEMSCHEDULECALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.item_schedule_calendar_day, LAYOUT_ITEMSCHEDULECALENDARDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.item_schedule_calendar_day_of_week, LAYOUT_ITEMSCHEDULECALENDARDAYOFWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.item_schedule_date_time, LAYOUT_ITEMSCHEDULEDATETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.item_schedule_medicine_data, LAYOUT_ITEMSCHEDULEMEDICINEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.item_schedule_medicine_day, LAYOUT_ITEMSCHEDULEMEDICINEDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.item_schedule_medicine_day_history, LAYOUT_ITEMSCHEDULEMEDICINEDAYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.schedule_medicine_layout, LAYOUT_SCHEDULEMEDICINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.shortcuts_layout, LAYOUT_SHORTCUTSLAYOUT);
    // These three entries pair with local numbers 53 to 55. Their place at the end of the block
    // does not affect lookups, since the array stays sorted by key after every put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.activity_payment_password, LAYOUT_ACTIVITYPAYMENTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.belravik.protector.R.layout.dialog_bottom_payment, LAYOUT_DIALOGBOTTOMPAYMENT);
  }

  /**
   * Builds the binding for a root view inflated from layoutId. It returns null, and constructs
   * nothing, when layoutId is not one of the 55 keys in INTERNAL_LAYOUT_ID_LOOKUP. For a known id
   * it throws if the view's tag is missing or names another layout, so a non-null result always
   * pairs the layout with its own binding class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was not put in the static block yields 0, the SparseIntArray default, not an
    // exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are local layouts, so for an unknown id the tag check and the switch
    // are skipped and the method falls through to return null. Example: the R.layout.common_header
    // value maps to 17, enters here and reaches case LAYOUT_COMMONHEADER.
    if(localizedLayoutId > 0) {
      // The tag on the root view is compared against a fixed string in every case, not inferred
      // from layoutId alone. A view whose tag belongs to another layout is therefore rejected
      // instead of being bound with the wrong binding class.
      final Object tag = view.getTag();
      // A missing tag is reported before the switch, so no case has to handle null. The cases call
      // equals on the string literal, which would return false rather than throw for a null
      // argument.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 55 has a case, and each case either returns or throws, so no
      // case falls through to the next. Only a positive number missing from this switch could
      // reach the final return null, and the static block produces none.
      switch(localizedLayoutId) {
        // Pattern shared by all cases: the expected tag is "layout/", then the layout name, then
        // "_0". This is the same string used as this layout's key in InnerLayoutIdLookup. A
        // matching tag constructs the binding class from the component and the root view. Any
        // other non-null tag throws IllegalArgumentException naming the layout and the tag
        // received.
        case  LAYOUT_ACTIVITYCARDLIST: {
          // String.equals compares content, so an equal String built elsewhere still matches. A
          // tag of another type does not match, even if its toString gives this text.
          if ("layout/activity_card_list_0".equals(tag)) {
            return new ActivityCardListBindingImpl(component, view);
          }
          // The message adds the received tag by string concatenation, which calls its toString.
          // This path is taken when layoutId and the view's tag disagree. For example, the
          // activity_card_list id with a view tagged "layout/activity_home_0" throws here.
          throw new IllegalArgumentException("The tag for activity_card_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDPASSWORD: {
          if ("layout/activity_card_password_0".equals(tag)) {
            return new ActivityCardPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDPAYMENT: {
          if ("layout/activity_card_payment_0".equals(tag)) {
            return new ActivityCardPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDREGISTER: {
          if ("layout/activity_card_register_0".equals(tag)) {
            return new ActivityCardRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMUNITY: {
          if ("layout/activity_community_0".equals(tag)) {
            return new ActivityCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDEPERMISSIONS: {
          if ("layout/activity_guide_permissions_0".equals(tag)) {
            return new ActivityGuidePermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRODUCEVIDEO: {
          if ("layout/activity_introduce_video_0".equals(tag)) {
            return new ActivityIntroduceVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_introduce_video is invalid. Received: " + tag);
        }
        // The tag keeps the resource name's underscores as written, land_scape, while the binding
        // class joins them as LandScape. Renaming a layout means changing the constant, the tag
        // literal, the message and the InnerLayoutIdLookup key together.
        case  LAYOUT_ACTIVITYLANDSCAPEVIDEO: {
          if ("layout/activity_land_scape_video_0".equals(tag)) {
            return new ActivityLandScapeVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_land_scape_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPAGE: {
          if ("layout/activity_my_page_0".equals(tag)) {
            return new ActivityMyPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONEBOOK: {
          if ("layout/activity_phone_book_0".equals(tag)) {
            return new ActivityPhoneBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEDULE: {
          if ("layout/activity_schedule_0".equals(tag)) {
            return new ActivityScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOURING: {
          if ("layout/activity_touring_0".equals(tag)) {
            return new ActivityTouringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_touring is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONFOOTER: {
          if ("layout/common_footer_0".equals(tag)) {
            return new CommonFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_footer is invalid. Received: " + tag);
        }
        // Worked trace for this case: getLayoutId("layout/common_header_0") returns the
        // R.layout.common_header value. getDataBinder with that id finds 17 in
        // INTERNAL_LAYOUT_ID_LOOKUP, and with the same tag on the view this case returns a new
        // CommonHeaderBindingImpl.
        case  LAYOUT_COMMONHEADER: {
          if ("layout/common_header_0".equals(tag)) {
            return new CommonHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMLOCATION: {
          if ("layout/dialog_bottom_location_0".equals(tag)) {
            return new DialogBottomLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_location is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCARDCOMPANYSELECT: {
          if ("layout/dialog_card_company_select_0".equals(tag)) {
            return new DialogCardCompanySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_card_company_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCARDLISTDELETE: {
          if ("layout/dialog_card_list_delete_0".equals(tag)) {
            return new DialogCardListDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_card_list_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMON: {
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDIRECTIONSAPP: {
          if ("layout/dialog_directions_app_0".equals(tag)) {
            return new DialogDirectionsAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_directions_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOCATIONSERVICE: {
          if ("layout/dialog_location_service_0".equals(tag)) {
            return new DialogLocationServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_location_service is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAIN: {
          if ("layout/dialog_main_0".equals(tag)) {
            return new DialogMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCHEDULEREGISTER: {
          if ("layout/dialog_schedule_register_0".equals(tag)) {
            return new DialogScheduleRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_schedule_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDCOMPANYSELECT: {
          if ("layout/item_card_company_select_0".equals(tag)) {
            return new ItemCardCompanySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_company_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDLIST: {
          if ("layout/item_card_list_0".equals(tag)) {
            return new ItemCardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDPASSWORDPIN: {
          if ("layout/item_card_password_pin_0".equals(tag)) {
            return new ItemCardPasswordPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_password_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDPAYMENTVIEWPAGER: {
          if ("layout/item_card_payment_view_pager_0".equals(tag)) {
            return new ItemCardPaymentViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_payment_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONBANNER: {
          if ("layout/item_common_banner_0".equals(tag)) {
            return new ItemCommonBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONVIEWPAGERINDICATOR: {
          if ("layout/item_common_view_pager_indicator_0".equals(tag)) {
            return new ItemCommonViewPagerIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_view_pager_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMUNITYGUIDEBOOK: {
          if ("layout/item_community_guide_book_0".equals(tag)) {
            return new ItemCommunityGuideBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_community_guide_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMUNITYINFO: {
          if ("layout/item_community_info_0".equals(tag)) {
            return new ItemCommunityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_community_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMUNITYINFOTAB: {
          if ("layout/item_community_info_tab_0".equals(tag)) {
            return new ItemCommunityInfoTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_community_info_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMUNITYQNATAB: {
          if ("layout/item_community_qna_tab_0".equals(tag)) {
            return new ItemCommunityQnaTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_community_qna_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMUNITYQUESTION: {
          if ("layout/item_community_question_0".equals(tag)) {
            return new ItemCommunityQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_community_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMUNITYWEEKHOTNEWSINFO: {
          if ("layout/item_community_week_hot_news_info_0".equals(tag)) {
            return new ItemCommunityWeekHotNewsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_community_week_hot_news_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEBANNER: {
          if ("layout/item_home_banner_0".equals(tag)) {
            return new ItemHomeBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECOMPANYINFO: {
          if ("layout/item_home_company_info_0".equals(tag)) {
            return new ItemHomeCompanyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_company_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALCALENDAR: {
          if ("layout/item_horizontal_calendar_0".equals(tag)) {
            return new ItemHorizontalCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALSCHEDULECALENDAR: {
          if ("layout/item_horizontal_schedule_calendar_0".equals(tag)) {
            return new ItemHorizontalScheduleCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_schedule_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHONEBOOK: {
          if ("layout/item_phone_book_0".equals(tag)) {
            return new ItemPhoneBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_phone_book is invalid. Received: " + tag);
        }
        // item_phone_book and item_phone_book_select differ only by a suffix. Because equals is
        // exact, the tag "layout/item_phone_book_0" never matches this case, and a view tagged for
        // this layout never matches case 42.
        case  LAYOUT_ITEMPHONEBOOKSELECT: {
          if ("layout/item_phone_book_select_0".equals(tag)) {
            return new ItemPhoneBookSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_phone_book_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULECALENDAR: {
          if ("layout/item_schedule_calendar_0".equals(tag)) {
            return new ItemScheduleCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULECALENDARDAY: {
          if ("layout/item_schedule_calendar_day_0".equals(tag)) {
            return new ItemScheduleCalendarDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_calendar_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULECALENDARDAYOFWEEK: {
          if ("layout/item_schedule_calendar_day_of_week_0".equals(tag)) {
            return new ItemScheduleCalendarDayOfWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_calendar_day_of_week is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULEDATETIME: {
          if ("layout/item_schedule_date_time_0".equals(tag)) {
            return new ItemScheduleDateTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_date_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULEMEDICINEDATA: {
          if ("layout/item_schedule_medicine_data_0".equals(tag)) {
            return new ItemScheduleMedicineDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_medicine_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULEMEDICINEDAY: {
          if ("layout/item_schedule_medicine_day_0".equals(tag)) {
            return new ItemScheduleMedicineDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_medicine_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULEMEDICINEDAYHISTORY: {
          if ("layout/item_schedule_medicine_day_history_0".equals(tag)) {
            return new ItemScheduleMedicineDayHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_medicine_day_history is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULEMEDICINELAYOUT: {
          if ("layout/schedule_medicine_layout_0".equals(tag)) {
            return new ScheduleMedicineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_medicine_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHORTCUTSLAYOUT: {
          if ("layout/shortcuts_layout_0".equals(tag)) {
            return new ShortcutsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shortcuts_layout is invalid. Received: " + tag);
        }
        // activity_main is numbered 53 although its name sorts among the early entries. The case
        // works the same way as the others, and its tag literal matches the key put near the end
        // of InnerLayoutIdLookup.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTPASSWORD: {
          if ("layout/activity_payment_password_0".equals(tag)) {
            return new ActivityPaymentPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_password is invalid. Received: " + tag);
        }
        // Last case. A 56th layout needs a case here with a matching constant; otherwise
        // getDataBinder would pass the tag check for it and then return null.
        case  LAYOUT_DIALOGBOTTOMPAYMENT: {
          if ("layout/dialog_bottom_payment_0".equals(tag)) {
            return new DialogBottomPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_payment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case inside
    // the switch returns or throws. No tag is read on this path, so an untagged view with an
    // unknown layoutId also gets null rather than an exception.
    return null;
  }

  /**
   * Variant for a layout whose root consists of several views, given as an array. It checks the
   * tag of views[0] for the layouts this mapper knows but builds no binding for any of them. Every
   * call that does not throw therefore returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null and empty arrays return null before views[0] is read. Reading it would otherwise throw
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method: 0 for an id not in the table, 1 to 55 for a
    // known layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, views[0] must be non-null; the checks above cover the array itself,
      // not its elements. Only the first view's tag is examined.
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag throws the same RuntimeException message as the
      // single-view method. A tagged one falls through to return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a root view tag to its R.layout value, the reverse of the tag check in getDataBinder.
   * It returns 0 for null or for any string not among the 55 keys, so 0 is the no-layout result
   * here, just as it is in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get accepts a null key and would return null, giving 0 anyway. The early return
    // skips that lookup and the nested class initialization it would trigger on a first call.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block. The 55 puts
    // therefore happen on the first getLayoutId call with a non-null tag, not when
    // DataBinderMapperImpl loads. The JVM runs the block once, even if several threads arrive at
    // the same time.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer result is checked for null before unboxing, which would otherwise throw
    // NullPointerException for an unknown tag. Example: "layout/dialog_main_0" gives the
    // R.layout.dialog_main value, while "layout/dialog_main_1" or "dialog_main" gives 0, because
    // matching is exact.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a name by its integer id in InnerBrLookup.sKeys and returns it unchanged. Ids other
   * than 0, 1 and 2, negative ones included, give null because SparseArray.get returns null for a
   * missing key, so callers must be ready for null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, this read is what initializes InnerBrLookup, so its three puts run on
    // the first call.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reports the other mappers this one relies on: a single mapper from the
   * androidx.databinding.library.baseAdapters package. A new list is built on each call, so a
   * caller that modifies the returned list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added, so the backing array does not grow here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is created on each call rather than shared, and the list holds no reference
    // to this mapper itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString in its own class, so the table is built
   * only when that method first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 matches the three puts, and the ids 0 to 2 are dense, with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keys are put in ascending order, so each put lands at the end of the sorted key array
      // without shifting earlier entries. Reusing a key would replace its name.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "dialog");
    }
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId. Placing it in a nested class defers the 55
   * puts until the first lookup that reaches it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity 55 matches the entry count, but HashMap rounds it up to a 64-slot table
     * with a 0.75 load factor, giving a threshold of 48. The 49th put therefore triggers one
     * resize to 128 slots. The number is a sizing hint, not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Each key here is the exact tag literal tested in the matching getDataBinder case, and each
      // value is an R.layout value that INTERNAL_LAYOUT_ID_LOOKUP also holds. A key that differed
      // by one character from its case literal would let getLayoutId find a layout whose view
      // getDataBinder then rejects.
      sKeys.put("layout/activity_card_list_0", kr.belravik.protector.R.layout.activity_card_list);
      sKeys.put("layout/activity_card_password_0", kr.belravik.protector.R.layout.activity_card_password);
      sKeys.put("layout/activity_card_payment_0", kr.belravik.protector.R.layout.activity_card_payment);
      sKeys.put("layout/activity_card_register_0", kr.belravik.protector.R.layout.activity_card_register);
      sKeys.put("layout/activity_community_0", kr.belravik.protector.R.layout.activity_community);
      sKeys.put("layout/activity_guide_permissions_0", kr.belravik.protector.R.layout.activity_guide_permissions);
      sKeys.put("layout/activity_home_0", kr.belravik.protector.R.layout.activity_home);
      sKeys.put("layout/activity_intro_0", kr.belravik.protector.R.layout.activity_intro);
      sKeys.put("layout/activity_introduce_video_0", kr.belravik.protector.R.layout.activity_introduce_video);
      sKeys.put("layout/activity_land_scape_video_0", kr.belravik.protector.R.layout.activity_land_scape_video);
      sKeys.put("layout/activity_my_page_0", kr.belravik.protector.R.layout.activity_my_page);
      sKeys.put("layout/activity_phone_book_0", kr.belravik.protector.R.layout.activity_phone_book);
      sKeys.put("layout/activity_schedule_0", kr.belravik.protector.R.layout.activity_schedule);
      sKeys.put("layout/activity_touring_0", kr.belravik.protector.R.layout.activity_touring);
      sKeys.put("layout/activity_web_view_0", kr.belravik.protector.R.layout.activity_web_view);
      sKeys.put("layout/common_footer_0", kr.belravik.protector.R.layout.common_footer);
      sKeys.put("layout/common_header_0", kr.belravik.protector.R.layout.common_header);
      sKeys.put("layout/dialog_bottom_location_0", kr.belravik.protector.R.layout.dialog_bottom_location);
      sKeys.put("layout/dialog_card_company_select_0", kr.belravik.protector.R.layout.dialog_card_company_select);
      sKeys.put("layout/dialog_card_list_delete_0", kr.belravik.protector.R.layout.dialog_card_list_delete);
      sKeys.put("layout/dialog_common_0", kr.belravik.protector.R.layout.dialog_common);
      sKeys.put("layout/dialog_directions_app_0", kr.belravik.protector.R.layout.dialog_directions_app);
      sKeys.put("layout/dialog_location_service_0", kr.belravik.protector.R.layout.dialog_location_service);
      sKeys.put("layout/dialog_main_0", kr.belravik.protector.R.layout.dialog_main);
      sKeys.put("layout/dialog_schedule_register_0", kr.belravik.protector.R.layout.dialog_schedule_register);
      sKeys.put("layout/item_card_company_select_0", kr.belravik.protector.R.layout.item_card_company_select);
      sKeys.put("layout/item_card_list_0", kr.belravik.protector.R.layout.item_card_list);
      sKeys.put("layout/item_card_password_pin_0", kr.belravik.protector.R.layout.item_card_password_pin);
      sKeys.put("layout/item_card_payment_view_pager_0", kr.belravik.protector.R.layout.item_card_payment_view_pager);
      sKeys.put("layout/item_common_banner_0", kr.belravik.protector.R.layout.item_common_banner);
      sKeys.put("layout/item_common_view_pager_indicator_0", kr.belravik.protector.R.layout.item_common_view_pager_indicator);
      sKeys.put("layout/item_community_guide_book_0", kr.belravik.protector.R.layout.item_community_guide_book);
      sKeys.put("layout/item_community_info_0", kr.belravik.protector.R.layout.item_community_info);
      sKeys.put("layout/item_community_info_tab_0", kr.belravik.protector.R.layout.item_community_info_tab);
      sKeys.put("layout/item_community_qna_tab_0", kr.belravik.protector.R.layout.item_community_qna_tab);
      sKeys.put("layout/item_community_question_0", kr.belravik.protector.R.layout.item_community_question);
      sKeys.put("layout/item_community_week_hot_news_info_0", kr.belravik.protector.R.layout.item_community_week_hot_news_info);
      sKeys.put("layout/item_home_banner_0", kr.belravik.protector.R.layout.item_home_banner);
      sKeys.put("layout/item_home_company_info_0", kr.belravik.protector.R.layout.item_home_company_info);
      sKeys.put("layout/item_horizontal_calendar_0", kr.belravik.protector.R.layout.item_horizontal_calendar);
      sKeys.put("layout/item_horizontal_schedule_calendar_0", kr.belravik.protector.R.layout.item_horizontal_schedule_calendar);
      sKeys.put("layout/item_phone_book_0", kr.belravik.protector.R.layout.item_phone_book);
      sKeys.put("layout/item_phone_book_select_0", kr.belravik.protector.R.layout.item_phone_book_select);
      sKeys.put("layout/item_schedule_calendar_0", kr.belravik.protector.R.layout.item_schedule_calendar);
      sKeys.put("layout/item_schedule_calendar_day_0", kr.belravik.protector.R.layout.item_schedule_calendar_day);
      sKeys.put("layout/item_schedule_calendar_day_of_week_0", kr.belravik.protector.R.layout.item_schedule_calendar_day_of_week);
      sKeys.put("layout/item_schedule_date_time_0", kr.belravik.protector.R.layout.item_schedule_date_time);
      sKeys.put("layout/item_schedule_medicine_data_0", kr.belravik.protector.R.layout.item_schedule_medicine_data);
      sKeys.put("layout/item_schedule_medicine_day_0", kr.belravik.protector.R.layout.item_schedule_medicine_day);
      sKeys.put("layout/item_schedule_medicine_day_history_0", kr.belravik.protector.R.layout.item_schedule_medicine_day_history);
      sKeys.put("layout/schedule_medicine_layout_0", kr.belravik.protector.R.layout.schedule_medicine_layout);
      sKeys.put("layout/shortcuts_layout_0", kr.belravik.protector.R.layout.shortcuts_layout);
      // activity_main, activity_payment_password and dialog_bottom_payment come last here, as in
      // the other lists. HashMap does not keep insertion order, so their position has no effect.
      sKeys.put("layout/activity_main_0", kr.belravik.protector.R.layout.activity_main);
      sKeys.put("layout/activity_payment_password_0", kr.belravik.protector.R.layout.activity_payment_password);
      // HashMap.put with a repeated key replaces the old value, so a duplicated tag would keep
      // only the last layout. The 55 keys written here are all distinct.
      sKeys.put("layout/dialog_bottom_payment_0", kr.belravik.protector.R.layout.dialog_bottom_payment);
    }
  }
}
