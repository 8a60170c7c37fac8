/*
 * Builds data binding objects for this app's layouts: given a layout resource id and an inflated
 * root view, it picks the matching binding class and constructs it. INTERNAL_LAYOUT_ID_LOOKUP
 * first turns the resource id into a small code from 1 to 54. A switch on that code then checks
 * the root view's tag against the expected string, and only an exact match builds the binding; a
 * wrong tag throws. InnerLayoutIdLookup works the other way, from tag string back to resource id,
 * and InnerBrLookup turns numeric binding-variable ids into their names. All three tables are
 * filled once in static initializers and are only read afterwards.
 */
package com.belrelix.second.phone.secondphone;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.databinding.ActivityAccessBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ActivityBuyingScreenBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ActivityContactInfoBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ActivityDemoModeBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ActivityEditContactBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ActivityExtendNumberBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ActivityFirstNumberBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ActivityIncomingCallBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ActivityKeypadCallBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ActivityKeypadCallSetKeyboardBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ActivityKeypadCallSetSecondCallBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ActivityNewContactBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ActivityOnboardingBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.FragmentAddressBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.FragmentAddressCountriesBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.FragmentAreasBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.FragmentChatBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.FragmentContactsMainBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.FragmentCountriesBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.FragmentExternalContactsMainBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.FragmentGetMoreCreditsBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.FragmentInternalContactsMainBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.FragmentKeypadBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.FragmentMainSettingsBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.FragmentMessagesBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.FragmentPhonesBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.FragmentPlansBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.FragmentPlansExtendedBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.FragmentRecentsAllBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.FragmentRecentsMainBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.FragmentSettingsSubmenuBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.FragmentTariffBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.IncludeMessageFullDateBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ItemCreditPlansBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ItemMesssageGroupBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ItemMyMessageBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ItemMyMessageMmsBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ItemRecipientMessageBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ItemRecipientMessageMmsBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ItemTariffSpinnerBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.SettingsSubmenuItemSwitchBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ViewAddNumberBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ViewBottomBalanceBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ViewHeaderDrawerBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ViewItemAddressCountryBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ViewItemAreaBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ViewItemContactBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ViewItemCountriesBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ViewItemExternalContactBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ViewItemNumberBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ViewItemPhonesBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ViewItemPlansBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ViewItemRecentsBindingImpl;
import com.belrelix.second.phone.secondphone.databinding.ViewOnboardingThirdBottomBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper, so the data binding library calls these overrides to
 * create bindings and to translate tags and variable ids. Instances hold no fields of their own;
 * every table is static and shared by all instances.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each LAYOUT_ constant is a mapper-local code for one layout, numbered densely from 1 with no
   * gaps or repeats, and the switch in getDataBinder branches on these codes instead of on
   * R.layout ids. No code may be 0, because 0 is what INTERNAL_LAYOUT_ID_LOOKUP.get returns for a
   * layout it does not hold, and getDataBinder treats anything not above 0 as unknown.
   */
  public static final int LAYOUT_ACTIVITYACCESS = 1;

  public static final int LAYOUT_ACTIVITYBUYINGSCREEN = 2;

  public static final int LAYOUT_ACTIVITYCONTACTINFO = 3;

  public static final int LAYOUT_ACTIVITYDEMOMODE = 4;

  public static final int LAYOUT_ACTIVITYEDITCONTACT = 5;

  public static final int LAYOUT_ACTIVITYEXTENDNUMBER = 6;

  public static final int LAYOUT_ACTIVITYFIRSTNUMBER = 7;

  public static final int LAYOUT_ACTIVITYINCOMINGCALL = 8;

  public static final int LAYOUT_ACTIVITYKEYPADCALL = 9;

  public static final int LAYOUT_ACTIVITYKEYPADCALLSETKEYBOARD = 10;

  public static final int LAYOUT_ACTIVITYKEYPADCALLSETSECONDCALL = 11;

  public static final int LAYOUT_ACTIVITYNEWCONTACT = 12;

  public static final int LAYOUT_ACTIVITYONBOARDING = 13;

  public static final int LAYOUT_FRAGMENTADDRESS = 14;

  public static final int LAYOUT_FRAGMENTADDRESSCOUNTRIES = 15;

  public static final int LAYOUT_FRAGMENTAREAS = 16;

  public static final int LAYOUT_FRAGMENTCHAT = 17;

  public static final int LAYOUT_FRAGMENTCONTACTSMAIN = 18;

  public static final int LAYOUT_FRAGMENTCOUNTRIES = 19;

  public static final int LAYOUT_FRAGMENTEXTERNALCONTACTSMAIN = 20;

  public static final int LAYOUT_FRAGMENTGETMORECREDITS = 21;

  public static final int LAYOUT_FRAGMENTINTERNALCONTACTSMAIN = 22;

  public static final int LAYOUT_FRAGMENTKEYPAD = 23;

  public static final int LAYOUT_FRAGMENTMAINSETTINGS = 24;

  public static final int LAYOUT_FRAGMENTMESSAGES = 25;

  public static final int LAYOUT_FRAGMENTPHONES = 26;

  public static final int LAYOUT_FRAGMENTPLANS = 27;

  public static final int LAYOUT_FRAGMENTPLANSEXTENDED = 28;

  public static final int LAYOUT_FRAGMENTRECENTSALL = 29;

  public static final int LAYOUT_FRAGMENTRECENTSMAIN = 30;

  public static final int LAYOUT_FRAGMENTSETTINGSSUBMENU = 31;

  public static final int LAYOUT_FRAGMENTTARIFF = 32;

  public static final int LAYOUT_INCLUDEMESSAGEFULLDATE = 33;

  public static final int LAYOUT_ITEMCREDITPLANS = 34;

  /**
   * The triple s in ITEMMESSSAGEGROUP follows the layout name item_messsage_group. The constant,
   * the R.layout field, the tag literal and the InnerLayoutIdLookup key all use that spelling, and
   * changing one without the others breaks the match between them.
   */
  public static final int LAYOUT_ITEMMESSSAGEGROUP = 35;

  public static final int LAYOUT_ITEMMYMESSAGE = 36;

  public static final int LAYOUT_ITEMMYMESSAGEMMS = 37;

  public static final int LAYOUT_ITEMRECIPIENTMESSAGE = 38;

  public static final int LAYOUT_ITEMRECIPIENTMESSAGEMMS = 39;

  public static final int LAYOUT_ITEMTARIFFSPINNER = 40;

  public static final int LAYOUT_SETTINGSSUBMENUITEMSWITCH = 41;

  public static final int LAYOUT_VIEWADDNUMBER = 42;

  public static final int LAYOUT_VIEWBOTTOMBALANCE = 43;

  public static final int LAYOUT_VIEWHEADERDRAWER = 44;

  public static final int LAYOUT_VIEWITEMADDRESSCOUNTRY = 45;

  public static final int LAYOUT_VIEWITEMAREA = 46;

  public static final int LAYOUT_VIEWITEMCONTACT = 47;

  public static final int LAYOUT_VIEWITEMCOUNTRIES = 48;

  public static final int LAYOUT_VIEWITEMEXTERNALCONTACT = 49;

  public static final int LAYOUT_VIEWITEMNUMBER = 50;

  public static final int LAYOUT_VIEWITEMPHONES = 51;

  public static final int LAYOUT_VIEWITEMPLANS = 52;

  public static final int LAYOUT_VIEWITEMRECENTS = 53;

  /**
   * 54 is the highest code and also the number of layouts, which is why INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup.sKeys are both created with capacity 54. Adding a layout means a new
   * code 55, a new put in each table and a new switch case.
   */
  public static final int LAYOUT_VIEWONBOARDINGTHIRDBOTTOM = 54;

  /**
   * Maps an R.layout resource id to its LAYOUT_ code. SparseIntArray keeps its int keys in a
   * sorted array and finds them by binary search, so a lookup boxes no Integer. Its get returns 0
   * for a key that was never put, and that 0 is how this class tells that a layout is not one of
   * its own.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Filled once during class initialization, before any method of this class can read it. The
    // order of the puts does not matter, because SparseIntArray keeps its keys sorted as they are
    // inserted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_access, LAYOUT_ACTIVITYACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buying_screen, LAYOUT_ACTIVITYBUYINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_info, LAYOUT_ACTIVITYCONTACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demo_mode, LAYOUT_ACTIVITYDEMOMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_contact, LAYOUT_ACTIVITYEDITCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extend_number, LAYOUT_ACTIVITYEXTENDNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first_number, LAYOUT_ACTIVITYFIRSTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incoming_call, LAYOUT_ACTIVITYINCOMINGCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_keypad_call, LAYOUT_ACTIVITYKEYPADCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_keypad_call_set_keyboard, LAYOUT_ACTIVITYKEYPADCALLSETKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_keypad_call_set_second_call, LAYOUT_ACTIVITYKEYPADCALLSETSECONDCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_contact, LAYOUT_ACTIVITYNEWCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    // fragment_address and fragment_address_countries get codes 14 and 15. The keys are the
    // resource ids, not the names, so layouts with similar names cannot collide here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address, LAYOUT_FRAGMENTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_countries, LAYOUT_FRAGMENTADDRESSCOUNTRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_areas, LAYOUT_FRAGMENTAREAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contacts_main, LAYOUT_FRAGMENTCONTACTSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_countries, LAYOUT_FRAGMENTCOUNTRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_external_contacts_main, LAYOUT_FRAGMENTEXTERNALCONTACTSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_get_more_credits, LAYOUT_FRAGMENTGETMORECREDITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_internal_contacts_main, LAYOUT_FRAGMENTINTERNALCONTACTSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keypad, LAYOUT_FRAGMENTKEYPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_settings, LAYOUT_FRAGMENTMAINSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_messages, LAYOUT_FRAGMENTMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phones, LAYOUT_FRAGMENTPHONES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plans, LAYOUT_FRAGMENTPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plans_extended, LAYOUT_FRAGMENTPLANSEXTENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recents_all, LAYOUT_FRAGMENTRECENTSALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recents_main, LAYOUT_FRAGMENTRECENTSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_submenu, LAYOUT_FRAGMENTSETTINGSSUBMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tariff, LAYOUT_FRAGMENTTARIFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_message_full_date, LAYOUT_INCLUDEMESSAGEFULLDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_credit_plans, LAYOUT_ITEMCREDITPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_messsage_group, LAYOUT_ITEMMESSSAGEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_message, LAYOUT_ITEMMYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_message_mms, LAYOUT_ITEMMYMESSAGEMMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recipient_message, LAYOUT_ITEMRECIPIENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recipient_message_mms, LAYOUT_ITEMRECIPIENTMESSAGEMMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tariff_spinner, LAYOUT_ITEMTARIFFSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_submenu_item_switch, LAYOUT_SETTINGSSUBMENUITEMSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_add_number, LAYOUT_VIEWADDNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_balance, LAYOUT_VIEWBOTTOMBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_header_drawer, LAYOUT_VIEWHEADERDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_address_country, LAYOUT_VIEWITEMADDRESSCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_area, LAYOUT_VIEWITEMAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_contact, LAYOUT_VIEWITEMCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_countries, LAYOUT_VIEWITEMCOUNTRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_external_contact, LAYOUT_VIEWITEMEXTERNALCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_number, LAYOUT_VIEWITEMNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_phones, LAYOUT_VIEWITEMPHONES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_plans, LAYOUT_VIEWITEMPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_recents, LAYOUT_VIEWITEMRECENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onboarding_third_bottom, LAYOUT_VIEWONBOARDINGTHIRDBOTTOM);
  }

  /**
   * Builds the binding for a layout with a single root view. For a code in 1..54, the root view
   * must carry a tag equal to the one literal expected for that layout; otherwise an exception is
   * thrown instead of null being returned. For a layoutId absent from the table, the method
   * returns null without touching the view. The component argument is passed unchanged to the
   * binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_chat maps to 17, so the switch below takes the
    // LAYOUT_FRAGMENTCHAT branch. A resource id that was never put into the table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only inside this check, so for an unknown layout the view is never
    // inspected, and even a null view would not fail at this point.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read; tags on child views play no part in choosing the
      // binding.
      final Object tag = view.getTag();
      // A known layout with no tag on its root is an error. The tag comparison is the only check
      // that the view matches the layout, so without a tag the method throws rather than build a
      // binding over an unverified view tree.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code from 1 to 54 has a case, and each case ends in a return or a throw, so no case
      // falls into the next. The final return null is reached only when the lookup gave 0.
      switch(localizedLayoutId) {
        // Every case follows one pattern: compare the tag with the layout's literal, construct the
        // matching BindingImpl on a match, otherwise throw IllegalArgumentException naming the
        // layout and showing the tag received. The literal sits on the left of equals, so the
        // comparison works for any tag object. A tag that is not a String, or a String for another
        // layout, fails the match.
        case  LAYOUT_ACTIVITYACCESS: {
          if ("layout/activity_access_0".equals(tag)) {
            return new ActivityAccessBindingImpl(component, view);
          }
          // The message shows the tag's string form. For example, a view tagged
          // "layout/fragment_chat_0" passed with R.layout.activity_access gives "The tag for
          // activity_access is invalid. Received: layout/fragment_chat_0".
          throw new IllegalArgumentException("The tag for activity_access is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYINGSCREEN: {
          if ("layout/activity_buying_screen_0".equals(tag)) {
            return new ActivityBuyingScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buying_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTINFO: {
          if ("layout/activity_contact_info_0".equals(tag)) {
            return new ActivityContactInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEMOMODE: {
          if ("layout/activity_demo_mode_0".equals(tag)) {
            return new ActivityDemoModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_demo_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITCONTACT: {
          if ("layout/activity_edit_contact_0".equals(tag)) {
            return new ActivityEditContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTENDNUMBER: {
          if ("layout/activity_extend_number_0".equals(tag)) {
            return new ActivityExtendNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_extend_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRSTNUMBER: {
          if ("layout/activity_first_number_0".equals(tag)) {
            return new ActivityFirstNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCOMINGCALL: {
          if ("layout/activity_incoming_call_0".equals(tag)) {
            return new ActivityIncomingCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_incoming_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKEYPADCALL: {
          if ("layout/activity_keypad_call_0".equals(tag)) {
            return new ActivityKeypadCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_keypad_call is invalid. Received: " + tag);
        }
        // activity_keypad_call, activity_keypad_call_set_keyboard and
        // activity_keypad_call_set_second_call are compared as whole strings. A tag for one of
        // them never matches another, even though their names share a prefix.
        case  LAYOUT_ACTIVITYKEYPADCALLSETKEYBOARD: {
          if ("layout/activity_keypad_call_set_keyboard_0".equals(tag)) {
            return new ActivityKeypadCallSetKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_keypad_call_set_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKEYPADCALLSETSECONDCALL: {
          if ("layout/activity_keypad_call_set_second_call_0".equals(tag)) {
            return new ActivityKeypadCallSetSecondCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_keypad_call_set_second_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWCONTACT: {
          if ("layout/activity_new_contact_0".equals(tag)) {
            return new ActivityNewContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESS: {
          if ("layout/fragment_address_0".equals(tag)) {
            return new FragmentAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSCOUNTRIES: {
          if ("layout/fragment_address_countries_0".equals(tag)) {
            return new FragmentAddressCountriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_countries is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAREAS: {
          if ("layout/fragment_areas_0".equals(tag)) {
            return new FragmentAreasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_areas is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTSMAIN: {
          if ("layout/fragment_contacts_main_0".equals(tag)) {
            return new FragmentContactsMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contacts_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTRIES: {
          if ("layout/fragment_countries_0".equals(tag)) {
            return new FragmentCountriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_countries is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXTERNALCONTACTSMAIN: {
          if ("layout/fragment_external_contacts_main_0".equals(tag)) {
            return new FragmentExternalContactsMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_external_contacts_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGETMORECREDITS: {
          if ("layout/fragment_get_more_credits_0".equals(tag)) {
            return new FragmentGetMoreCreditsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_get_more_credits is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERNALCONTACTSMAIN: {
          if ("layout/fragment_internal_contacts_main_0".equals(tag)) {
            return new FragmentInternalContactsMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_internal_contacts_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYPAD: {
          if ("layout/fragment_keypad_0".equals(tag)) {
            return new FragmentKeypadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keypad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINSETTINGS: {
          if ("layout/fragment_main_settings_0".equals(tag)) {
            return new FragmentMainSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGES: {
          if ("layout/fragment_messages_0".equals(tag)) {
            return new FragmentMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONES: {
          if ("layout/fragment_phones_0".equals(tag)) {
            return new FragmentPhonesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phones is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLANS: {
          if ("layout/fragment_plans_0".equals(tag)) {
            return new FragmentPlansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLANSEXTENDED: {
          if ("layout/fragment_plans_extended_0".equals(tag)) {
            return new FragmentPlansExtendedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plans_extended is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECENTSALL: {
          if ("layout/fragment_recents_all_0".equals(tag)) {
            return new FragmentRecentsAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recents_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECENTSMAIN: {
          if ("layout/fragment_recents_main_0".equals(tag)) {
            return new FragmentRecentsMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recents_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSSUBMENU: {
          if ("layout/fragment_settings_submenu_0".equals(tag)) {
            return new FragmentSettingsSubmenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_submenu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTARIFF: {
          if ("layout/fragment_tariff_0".equals(tag)) {
            return new FragmentTariffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tariff is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMESSAGEFULLDATE: {
          if ("layout/include_message_full_date_0".equals(tag)) {
            return new IncludeMessageFullDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_message_full_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREDITPLANS: {
          if ("layout/item_credit_plans_0".equals(tag)) {
            return new ItemCreditPlansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_credit_plans is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSSAGEGROUP: {
          if ("layout/item_messsage_group_0".equals(tag)) {
            return new ItemMesssageGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_messsage_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYMESSAGE: {
          if ("layout/item_my_message_0".equals(tag)) {
            return new ItemMyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_message is invalid. Received: " + tag);
        }
        // The _mms item layouts have their own codes and binding classes. A view tagged for
        // item_my_message but passed with the item_my_message_mms id throws here rather than being
        // bound with the plain message class.
        case  LAYOUT_ITEMMYMESSAGEMMS: {
          if ("layout/item_my_message_mms_0".equals(tag)) {
            return new ItemMyMessageMmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_message_mms is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECIPIENTMESSAGE: {
          if ("layout/item_recipient_message_0".equals(tag)) {
            return new ItemRecipientMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recipient_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECIPIENTMESSAGEMMS: {
          if ("layout/item_recipient_message_mms_0".equals(tag)) {
            return new ItemRecipientMessageMmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recipient_message_mms is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTARIFFSPINNER: {
          if ("layout/item_tariff_spinner_0".equals(tag)) {
            return new ItemTariffSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tariff_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSSUBMENUITEMSWITCH: {
          if ("layout/settings_submenu_item_switch_0".equals(tag)) {
            return new SettingsSubmenuItemSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_submenu_item_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADDNUMBER: {
          if ("layout/view_add_number_0".equals(tag)) {
            return new ViewAddNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_add_number is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBOTTOMBALANCE: {
          if ("layout/view_bottom_balance_0".equals(tag)) {
            return new ViewBottomBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bottom_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADERDRAWER: {
          if ("layout/view_header_drawer_0".equals(tag)) {
            return new ViewHeaderDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_header_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMADDRESSCOUNTRY: {
          if ("layout/view_item_address_country_0".equals(tag)) {
            return new ViewItemAddressCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_address_country is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMAREA: {
          if ("layout/view_item_area_0".equals(tag)) {
            return new ViewItemAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_area is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMCONTACT: {
          if ("layout/view_item_contact_0".equals(tag)) {
            return new ViewItemContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMCOUNTRIES: {
          if ("layout/view_item_countries_0".equals(tag)) {
            return new ViewItemCountriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_countries is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMEXTERNALCONTACT: {
          if ("layout/view_item_external_contact_0".equals(tag)) {
            return new ViewItemExternalContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_external_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMNUMBER: {
          if ("layout/view_item_number_0".equals(tag)) {
            return new ViewItemNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_number is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMPHONES: {
          if ("layout/view_item_phones_0".equals(tag)) {
            return new ViewItemPhonesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_phones is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMPLANS: {
          if ("layout/view_item_plans_0".equals(tag)) {
            return new ViewItemPlansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_plans is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMRECENTS: {
          if ("layout/view_item_recents_0".equals(tag)) {
            return new ViewItemRecentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_recents is invalid. Received: " + tag);
        }
        // Last case, code 54. A layout added to the lookup table needs a case of its own here as
        // well; otherwise its code would match no case and the method would return null after the
        // tag check.
        case  LAYOUT_VIEWONBOARDINGTHIRDBOTTOM: {
          if ("layout/view_onboarding_third_bottom_0".equals(tag)) {
            return new ViewOnboardingThirdBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_onboarding_third_bottom is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; the null tells the
    // caller that this mapper has no binding for that layout.
    return null;
  }

  /**
   * Overload for a layout whose inflation yields several root views. It returns null for a null or
   * empty array. Otherwise it narrows layoutId the same way as the single-view method and, for a
   * known layout, requires a tag on the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method; an unknown id skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same rule as in the single-view method: a known layout id whose first view has no tag
        // throws.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so for every code control continues to the return null
      // below; none of the 54 layouts gets a binding from this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id through InnerLayoutIdLookup. It returns 0
   * for a null tag or an unknown tag, matching the rule that 0 means unknown in
   * INTERNAL_LAYOUT_ID_LOOKUP. Example: "layout/fragment_keypad_0" returns
   * R.layout.fragment_keypad, which getDataBinder then maps to code 23.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key and would just return null for it, but this early return gives 0
    // without touching InnerLayoutIdLookup at all.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing: returning tmpVal directly for a missing key would
    // throw NullPointerException when it is converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name through InnerBrLookup. Ids 0 to 22 are
   * known; any other id gives null, because SparseArray.get returns null for a missing key.
   * Example: 13 gives "message" and 21 gives "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the further mappers to consult for layouts this one does not know; here that is only
   * the base-adapters mapper from the androidx data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list is built on each call, with initial capacity 1 to match its single element.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that mapper has the same simple name, DataBinderMapperImpl, as this
    // class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table from binding-variable id to variable name, held in a nested class. Java
   * initializes it only on its first use, which is the first convertBrIdToString call.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 23 equals the number of entries, ids 0 through 22 with no gaps.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Id 0 is "_all", the first entry, so that every id from 0 upward has a name.
      sKeys.put(0, "_all");
      sKeys.put(1, "activityViewModel");
      sKeys.put(2, "area");
      sKeys.put(3, "clickProvider");
      sKeys.put(4, "contact");
      sKeys.put(5, "contactModel");
      sKeys.put(6, "contactUIInfo");
      sKeys.put(7, "country");
      sKeys.put(8, "firstContact");
      sKeys.put(9, "firstName");
      sKeys.put(10, "fragmentViewModel");
      sKeys.put(11, "item");
      sKeys.put(12, "lastName");
      sKeys.put(13, "message");
      sKeys.put(14, "phone");
      sKeys.put(15, "phoneNumber");
      sKeys.put(16, "plan");
      sKeys.put(17, "recent");
      sKeys.put(18, "secondContact");
      sKeys.put(19, "si");
      sKeys.put(20, "submenu");
      sKeys.put(21, "viewModel");
      // 22 is the highest id. A new variable would take 23 and would need the capacity raised to
      // stay exact, although SparseArray grows by itself if it is not.
      sKeys.put(22, "vm");
    }
  }

  /**
   * Tag-to-resource-id table for getLayoutId, the inverse of the tag literals in getDataBinder;
   * like InnerBrLookup, it is initialized only on first use. Each key must be
   * character-for-character the same as the literal that its layout's switch case compares
   * against, or a tag accepted by one path would be rejected by the other.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 54 is rounded up to a table of 64 slots with a threshold of 48 at the
     * default load factor of 0.75, so filling all 54 entries triggers one resize. The contents are
     * unaffected.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Example entry: "layout/activity_access_0" maps to R.layout.activity_access, the same id
      // that INTERNAL_LAYOUT_ID_LOOKUP turns into code 1. The fully qualified R here is the same
      // class referenced unqualified above, because both live in this package.
      sKeys.put("layout/activity_access_0", com.belrelix.second.phone.secondphone.R.layout.activity_access);
      sKeys.put("layout/activity_buying_screen_0", com.belrelix.second.phone.secondphone.R.layout.activity_buying_screen);
      sKeys.put("layout/activity_contact_info_0", com.belrelix.second.phone.secondphone.R.layout.activity_contact_info);
      sKeys.put("layout/activity_demo_mode_0", com.belrelix.second.phone.secondphone.R.layout.activity_demo_mode);
      sKeys.put("layout/activity_edit_contact_0", com.belrelix.second.phone.secondphone.R.layout.activity_edit_contact);
      sKeys.put("layout/activity_extend_number_0", com.belrelix.second.phone.secondphone.R.layout.activity_extend_number);
      sKeys.put("layout/activity_first_number_0", com.belrelix.second.phone.secondphone.R.layout.activity_first_number);
      sKeys.put("layout/activity_incoming_call_0", com.belrelix.second.phone.secondphone.R.layout.activity_incoming_call);
      sKeys.put("layout/activity_keypad_call_0", com.belrelix.second.phone.secondphone.R.layout.activity_keypad_call);
      sKeys.put("layout/activity_keypad_call_set_keyboard_0", com.belrelix.second.phone.secondphone.R.layout.activity_keypad_call_set_keyboard);
      sKeys.put("layout/activity_keypad_call_set_second_call_0", com.belrelix.second.phone.secondphone.R.layout.activity_keypad_call_set_second_call);
      sKeys.put("layout/activity_new_contact_0", com.belrelix.second.phone.secondphone.R.layout.activity_new_contact);
      sKeys.put("layout/activity_onboarding_0", com.belrelix.second.phone.secondphone.R.layout.activity_onboarding);
      sKeys.put("layout/fragment_address_0", com.belrelix.second.phone.secondphone.R.layout.fragment_address);
      sKeys.put("layout/fragment_address_countries_0", com.belrelix.second.phone.secondphone.R.layout.fragment_address_countries);
      sKeys.put("layout/fragment_areas_0", com.belrelix.second.phone.secondphone.R.layout.fragment_areas);
      sKeys.put("layout/fragment_chat_0", com.belrelix.second.phone.secondphone.R.layout.fragment_chat);
      sKeys.put("layout/fragment_contacts_main_0", com.belrelix.second.phone.secondphone.R.layout.fragment_contacts_main);
      sKeys.put("layout/fragment_countries_0", com.belrelix.second.phone.secondphone.R.layout.fragment_countries);
      sKeys.put("layout/fragment_external_contacts_main_0", com.belrelix.second.phone.secondphone.R.layout.fragment_external_contacts_main);
      sKeys.put("layout/fragment_get_more_credits_0", com.belrelix.second.phone.secondphone.R.layout.fragment_get_more_credits);
      sKeys.put("layout/fragment_internal_contacts_main_0", com.belrelix.second.phone.secondphone.R.layout.fragment_internal_contacts_main);
      sKeys.put("layout/fragment_keypad_0", com.belrelix.second.phone.secondphone.R.layout.fragment_keypad);
      sKeys.put("layout/fragment_main_settings_0", com.belrelix.second.phone.secondphone.R.layout.fragment_main_settings);
      sKeys.put("layout/fragment_messages_0", com.belrelix.second.phone.secondphone.R.layout.fragment_messages);
      sKeys.put("layout/fragment_phones_0", com.belrelix.second.phone.secondphone.R.layout.fragment_phones);
      sKeys.put("layout/fragment_plans_0", com.belrelix.second.phone.secondphone.R.layout.fragment_plans);
      sKeys.put("layout/fragment_plans_extended_0", com.belrelix.second.phone.secondphone.R.layout.fragment_plans_extended);
      sKeys.put("layout/fragment_recents_all_0", com.belrelix.second.phone.secondphone.R.layout.fragment_recents_all);
      sKeys.put("layout/fragment_recents_main_0", com.belrelix.second.phone.secondphone.R.layout.fragment_recents_main);
      sKeys.put("layout/fragment_settings_submenu_0", com.belrelix.second.phone.secondphone.R.layout.fragment_settings_submenu);
      sKeys.put("layout/fragment_tariff_0", com.belrelix.second.phone.secondphone.R.layout.fragment_tariff);
      sKeys.put("layout/include_message_full_date_0", com.belrelix.second.phone.secondphone.R.layout.include_message_full_date);
      sKeys.put("layout/item_credit_plans_0", com.belrelix.second.phone.secondphone.R.layout.item_credit_plans);
      sKeys.put("layout/item_messsage_group_0", com.belrelix.second.phone.secondphone.R.layout.item_messsage_group);
      sKeys.put("layout/item_my_message_0", com.belrelix.second.phone.secondphone.R.layout.item_my_message);
      sKeys.put("layout/item_my_message_mms_0", com.belrelix.second.phone.secondphone.R.layout.item_my_message_mms);
      sKeys.put("layout/item_recipient_message_0", com.belrelix.second.phone.secondphone.R.layout.item_recipient_message);
      sKeys.put("layout/item_recipient_message_mms_0", com.belrelix.second.phone.secondphone.R.layout.item_recipient_message_mms);
      sKeys.put("layout/item_tariff_spinner_0", com.belrelix.second.phone.secondphone.R.layout.item_tariff_spinner);
      sKeys.put("layout/settings_submenu_item_switch_0", com.belrelix.second.phone.secondphone.R.layout.settings_submenu_item_switch);
      sKeys.put("layout/view_add_number_0", com.belrelix.second.phone.secondphone.R.layout.view_add_number);
      sKeys.put("layout/view_bottom_balance_0", com.belrelix.second.phone.secondphone.R.layout.view_bottom_balance);
      sKeys.put("layout/view_header_drawer_0", com.belrelix.second.phone.secondphone.R.layout.view_header_drawer);
      sKeys.put("layout/view_item_address_country_0", com.belrelix.second.phone.secondphone.R.layout.view_item_address_country);
      sKeys.put("layout/view_item_area_0", com.belrelix.second.phone.secondphone.R.layout.view_item_area);
      sKeys.put("layout/view_item_contact_0", com.belrelix.second.phone.secondphone.R.layout.view_item_contact);
      sKeys.put("layout/view_item_countries_0", com.belrelix.second.phone.secondphone.R.layout.view_item_countries);
      sKeys.put("layout/view_item_external_contact_0", com.belrelix.second.phone.secondphone.R.layout.view_item_external_contact);
      sKeys.put("layout/view_item_number_0", com.belrelix.second.phone.secondphone.R.layout.view_item_number);
      sKeys.put("layout/view_item_phones_0", com.belrelix.second.phone.secondphone.R.layout.view_item_phones);
      sKeys.put("layout/view_item_plans_0", com.belrelix.second.phone.secondphone.R.layout.view_item_plans);
      sKeys.put("layout/view_item_recents_0", com.belrelix.second.phone.secondphone.R.layout.view_item_recents);
      // Final entry, the 54th. Each of the 54 layouts in INTERNAL_LAYOUT_ID_LOOKUP has exactly one
      // key here.
      sKeys.put("layout/view_onboarding_third_bottom_0", com.belrelix.second.phone.secondphone.R.layout.view_onboarding_third_bottom);
    }
  }
}
