/*
 * Declares typed view references for the activity_my_page layout, a bindable MyPageActivity
 * variable, and the static entry points that create or attach such a binding. The inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * Object-component overloads. Those overloads call ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_my_page. Each view reference is final and set once by the protected
 * constructor, so a subclass must hand over every view in the exact order of its parameter list.
 * setActivity has no body here, and getActivity reads mActivity, which this class never writes.
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;
import kr.belravik.protector.ui.MyPageActivity;

/**
 * Abstract, so instances come only from a concrete subclass reached through inflate or bind.
 */
public abstract class ActivityMyPageBinding extends ViewDataBinding {
  /**
   * Holds a nested binding object for an included layout rather than a plain view. Its own fields
   * give access to the footer's views.
   */
  @NonNull
  public final CommonFooterBinding commonFooter;

  /**
   * The account section has a RelativeLayout, a LinearLayout and separate TextViews. Any of them
   * can be reached without findViewById because every field here is public and final.
   */
  @NonNull
  public final RelativeLayout myPageAccountAble;

  @NonNull
  public final LinearLayout myPageAccountDisable;

  @NonNull
  public final TextView myPageAccountInfo;

  @NonNull
  public final RelativeLayout myPageAccountRegister;

  @NonNull
  public final TextView myPageAccountWithdraw;

  @NonNull
  public final TextView myPageAccountWithdrawHistory;

  /**
   * Alarm and cart are AppCompatImageView fields. The cart has a companion TextView,
   * myPageCartCount, declared two fields below.
   */
  @NonNull
  public final AppCompatImageView myPageAlarm;

  @NonNull
  public final TextView myPageAppVersion;

  @NonNull
  public final TextView myPageBankBook;

  @NonNull
  public final TextView myPageBlockUser;

  @NonNull
  public final RelativeLayout myPageBlockUserLayout;

  @NonNull
  public final AppCompatImageView myPageCart;

  @NonNull
  public final TextView myPageCartCount;

  @NonNull
  public final TextView myPageCompany;

  @NonNull
  public final RelativeLayout myPageCompanyLayout;

  @NonNull
  public final RelativeLayout myPageEdit;

  @NonNull
  public final TextView myPageEvent;

  /**
   * Login-related views come as separate login and no-login LinearLayout containers plus a
   * background image. Callers choose which ones to show; this class sets no visibility.
   */
  @NonNull
  public final RelativeLayout myPageLogin;

  @NonNull
  public final LinearLayout myPageLoginLayout;

  @NonNull
  public final TextView myPageName;

  @NonNull
  public final LinearLayout myPageNoLoginLayout;

  @NonNull
  public final AppCompatImageView myPageNotLoginBg;

  @NonNull
  public final TextView myPageNote;

  @NonNull
  public final RelativeLayout myPageNoteLayout;

  @NonNull
  public final TextView myPageNoteTitle;

  @NonNull
  public final TextView myPageNotice;

  @NonNull
  public final RelativeLayout myPageNoticeLayout;

  @NonNull
  public final TextView myPagePatientList;

  @NonNull
  public final TextView myPagePaymentCard;

  @NonNull
  public final TextView myPagePhone;

  /**
   * The point entry pairs a RelativeLayout with a count TextView, like the service entries further
   * down.
   */
  @NonNull
  public final RelativeLayout myPagePoint;

  @NonNull
  public final TextView myPagePointCount;

  @NonNull
  public final RelativeLayout myPagePoliciesLayout;

  /**
   * Declared as a RelativeLayout like the other row containers. This class gives it no special
   * behaviour.
   */
  @NonNull
  public final RelativeLayout myPageProgress;

  @NonNull
  public final TextView myPageQuestion;

  @NonNull
  public final RelativeLayout myPageQuestionLayout;

  @NonNull
  public final TextView myPageReceiptAccident;

  @NonNull
  public final RelativeLayout myPageReceiptAccidentLayout;

  @NonNull
  public final TextView myPageReceiptApp;

  @NonNull
  public final RelativeLayout myPageReceiptAppLayout;

  @NonNull
  public final TextView myPageScrapbook;

  /**
   * The only NestedScrollView field. The other row views are separate references, so scrolling
   * code needs this one.
   */
  @NonNull
  public final NestedScrollView myPageScroll;

  /**
   * Each service entry from here on has three fields: a title TextView, a Count TextView and a
   * RelativeLayout. All three are separate constructor arguments and must stay in that order.
   */
  @NonNull
  public final TextView myPageServiceCare;

  @NonNull
  public final TextView myPageServiceCareCount;

  @NonNull
  public final RelativeLayout myPageServiceCareLayout;

  @NonNull
  public final TextView myPageServiceCompanion;

  @NonNull
  public final TextView myPageServiceCompanionCount;

  @NonNull
  public final RelativeLayout myPageServiceCompanionLayout;

  @NonNull
  public final TextView myPageServiceFuneralProductJoin;

  @NonNull
  public final TextView myPageServiceFuneralProductJoinCount;

  @NonNull
  public final RelativeLayout myPageServiceFuneralProductJoinLayout;

  @NonNull
  public final TextView myPageServiceHousekeeper;

  @NonNull
  public final TextView myPageServiceHousekeeperCount;

  @NonNull
  public final RelativeLayout myPageServiceHousekeeperLayout;

  @NonNull
  public final TextView myPageServiceOrder;

  @NonNull
  public final TextView myPageServiceOrderCount;

  @NonNull
  public final RelativeLayout myPageServiceOrderLayout;

  @NonNull
  public final TextView myPageServicePayment;

  @NonNull
  public final TextView myPageServicePaymentCount;

  @NonNull
  public final RelativeLayout myPageServicePaymentLayout;

  @NonNull
  public final TextView myPageServicePaymentRefund;

  @NonNull
  public final TextView myPageServicePaymentRefundCount;

  @NonNull
  public final RelativeLayout myPageServicePaymentRefundLayout;

  /**
   * The write entries pair a TextView with its RelativeLayout and have no count field.
   */
  @NonNull
  public final TextView myPageWriteCommunity;

  @NonNull
  public final RelativeLayout myPageWriteCommunityLayout;

  @NonNull
  public final TextView myPageWriteReview;

  @NonNull
  public final RelativeLayout myPageWriteReviewLayout;

  @NonNull
  public final TextView myPageWriteStore;

  @NonNull
  public final RelativeLayout myPageWriteStoreLayout;

  /**
   * Last field, and the last constructor argument. Adding a view means adding it in the same
   * position in both the field list and the parameter list.
   */
  @NonNull
  public final TextView textBuildType;

  /**
   * Bindable, so the data binding BR class gets an activity id for it. It stays null until
   * something assigns it, and this class never does.
   */
  @Bindable
  protected MyPageActivity mActivity;

  /**
   * Parameters follow the field order exactly after the three leading arguments. A subclass that
   * passes two views of the same type in swapped positions still compiles but wires the wrong
   * views.
   */
  protected ActivityMyPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonFooterBinding commonFooter, RelativeLayout myPageAccountAble,
      LinearLayout myPageAccountDisable, TextView myPageAccountInfo,
      RelativeLayout myPageAccountRegister, TextView myPageAccountWithdraw,
      TextView myPageAccountWithdrawHistory, AppCompatImageView myPageAlarm,
      TextView myPageAppVersion, TextView myPageBankBook, TextView myPageBlockUser,
      RelativeLayout myPageBlockUserLayout, AppCompatImageView myPageCart,
      TextView myPageCartCount, TextView myPageCompany, RelativeLayout myPageCompanyLayout,
      RelativeLayout myPageEdit, TextView myPageEvent, RelativeLayout myPageLogin,
      LinearLayout myPageLoginLayout, TextView myPageName, LinearLayout myPageNoLoginLayout,
      AppCompatImageView myPageNotLoginBg, TextView myPageNote, RelativeLayout myPageNoteLayout,
      TextView myPageNoteTitle, TextView myPageNotice, RelativeLayout myPageNoticeLayout,
      TextView myPagePatientList, TextView myPagePaymentCard, TextView myPagePhone,
      RelativeLayout myPagePoint, TextView myPagePointCount, RelativeLayout myPagePoliciesLayout,
      RelativeLayout myPageProgress, TextView myPageQuestion, RelativeLayout myPageQuestionLayout,
      TextView myPageReceiptAccident, RelativeLayout myPageReceiptAccidentLayout,
      TextView myPageReceiptApp, RelativeLayout myPageReceiptAppLayout, TextView myPageScrapbook,
      NestedScrollView myPageScroll, TextView myPageServiceCare, TextView myPageServiceCareCount,
      RelativeLayout myPageServiceCareLayout, TextView myPageServiceCompanion,
      TextView myPageServiceCompanionCount, RelativeLayout myPageServiceCompanionLayout,
      TextView myPageServiceFuneralProductJoin, TextView myPageServiceFuneralProductJoinCount,
      RelativeLayout myPageServiceFuneralProductJoinLayout, TextView myPageServiceHousekeeper,
      TextView myPageServiceHousekeeperCount, RelativeLayout myPageServiceHousekeeperLayout,
      TextView myPageServiceOrder, TextView myPageServiceOrderCount,
      RelativeLayout myPageServiceOrderLayout, TextView myPageServicePayment,
      TextView myPageServicePaymentCount, RelativeLayout myPageServicePaymentLayout,
      TextView myPageServicePaymentRefund, TextView myPageServicePaymentRefundCount,
      RelativeLayout myPageServicePaymentRefundLayout, TextView myPageWriteCommunity,
      RelativeLayout myPageWriteCommunityLayout, TextView myPageWriteReview,
      RelativeLayout myPageWriteReviewLayout, TextView myPageWriteStore,
      RelativeLayout myPageWriteStoreLayout, TextView textBuildType) {
    // Must run first. The superclass records the component, the root view and how many observable
    // local fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments with no null checks, so the NonNull annotations hold only if the caller
    // passes real views.
    this.commonFooter = commonFooter;
    this.myPageAccountAble = myPageAccountAble;
    this.myPageAccountDisable = myPageAccountDisable;
    this.myPageAccountInfo = myPageAccountInfo;
    this.myPageAccountRegister = myPageAccountRegister;
    this.myPageAccountWithdraw = myPageAccountWithdraw;
    this.myPageAccountWithdrawHistory = myPageAccountWithdrawHistory;
    this.myPageAlarm = myPageAlarm;
    this.myPageAppVersion = myPageAppVersion;
    this.myPageBankBook = myPageBankBook;
    this.myPageBlockUser = myPageBlockUser;
    this.myPageBlockUserLayout = myPageBlockUserLayout;
    this.myPageCart = myPageCart;
    this.myPageCartCount = myPageCartCount;
    this.myPageCompany = myPageCompany;
    this.myPageCompanyLayout = myPageCompanyLayout;
    this.myPageEdit = myPageEdit;
    this.myPageEvent = myPageEvent;
    this.myPageLogin = myPageLogin;
    this.myPageLoginLayout = myPageLoginLayout;
    this.myPageName = myPageName;
    this.myPageNoLoginLayout = myPageNoLoginLayout;
    this.myPageNotLoginBg = myPageNotLoginBg;
    this.myPageNote = myPageNote;
    this.myPageNoteLayout = myPageNoteLayout;
    this.myPageNoteTitle = myPageNoteTitle;
    this.myPageNotice = myPageNotice;
    this.myPageNoticeLayout = myPageNoticeLayout;
    this.myPagePatientList = myPagePatientList;
    this.myPagePaymentCard = myPagePaymentCard;
    this.myPagePhone = myPagePhone;
    this.myPagePoint = myPagePoint;
    this.myPagePointCount = myPagePointCount;
    this.myPagePoliciesLayout = myPagePoliciesLayout;
    this.myPageProgress = myPageProgress;
    this.myPageQuestion = myPageQuestion;
    this.myPageQuestionLayout = myPageQuestionLayout;
    this.myPageReceiptAccident = myPageReceiptAccident;
    this.myPageReceiptAccidentLayout = myPageReceiptAccidentLayout;
    this.myPageReceiptApp = myPageReceiptApp;
    this.myPageReceiptAppLayout = myPageReceiptAppLayout;
    this.myPageScrapbook = myPageScrapbook;
    this.myPageScroll = myPageScroll;
    this.myPageServiceCare = myPageServiceCare;
    this.myPageServiceCareCount = myPageServiceCareCount;
    this.myPageServiceCareLayout = myPageServiceCareLayout;
    this.myPageServiceCompanion = myPageServiceCompanion;
    this.myPageServiceCompanionCount = myPageServiceCompanionCount;
    this.myPageServiceCompanionLayout = myPageServiceCompanionLayout;
    this.myPageServiceFuneralProductJoin = myPageServiceFuneralProductJoin;
    this.myPageServiceFuneralProductJoinCount = myPageServiceFuneralProductJoinCount;
    this.myPageServiceFuneralProductJoinLayout = myPageServiceFuneralProductJoinLayout;
    this.myPageServiceHousekeeper = myPageServiceHousekeeper;
    this.myPageServiceHousekeeperCount = myPageServiceHousekeeperCount;
    this.myPageServiceHousekeeperLayout = myPageServiceHousekeeperLayout;
    this.myPageServiceOrder = myPageServiceOrder;
    this.myPageServiceOrderCount = myPageServiceOrderCount;
    this.myPageServiceOrderLayout = myPageServiceOrderLayout;
    this.myPageServicePayment = myPageServicePayment;
    this.myPageServicePaymentCount = myPageServicePaymentCount;
    this.myPageServicePaymentLayout = myPageServicePaymentLayout;
    this.myPageServicePaymentRefund = myPageServicePaymentRefund;
    this.myPageServicePaymentRefundCount = myPageServicePaymentRefundCount;
    this.myPageServicePaymentRefundLayout = myPageServicePaymentRefundLayout;
    this.myPageWriteCommunity = myPageWriteCommunity;
    this.myPageWriteCommunityLayout = myPageWriteCommunityLayout;
    this.myPageWriteReview = myPageWriteReview;
    this.myPageWriteReviewLayout = myPageWriteReviewLayout;
    this.myPageWriteStore = myPageWriteStore;
    this.myPageWriteStoreLayout = myPageWriteStoreLayout;
    this.textBuildType = textBuildType;
  }

  /**
   * No body here; a concrete subclass decides how the activity is stored and whether a rebind
   * follows.
   */
  public abstract void setActivity(@Nullable MyPageActivity activity);

  @Nullable
  public MyPageActivity getActivity() {
    // Returns the field as is, so it gives null before any activity is set or after null is set.
    return mActivity;
  }

  @NonNull
  public static ActivityMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need no DataBindingComponent of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use the overload without the component argument.
   */
  @Deprecated
  @NonNull
  public static ActivityMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, root only
    // supplies layout parameters, and the view is left detached.
    return ViewDataBinding.<ActivityMyPageBinding>inflateInternal(inflater, R.layout.activity_my_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, so the result has no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use the overload without the component argument.
   */
  @Deprecated
  @NonNull
  public static ActivityMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, which gives the same detached inflation as the shorter
    // overload.
    return ViewDataBinding.<ActivityMyPageBinding>inflateInternal(inflater, R.layout.activity_my_page, null, false, component);
  }

  public static ActivityMyPageBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use the overload without the component argument.
   */
  @Deprecated
  public static ActivityMyPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type; the result is returned
    // without further checks.
    return (ActivityMyPageBinding)bind(component, view, R.layout.activity_my_page);
  }
}
