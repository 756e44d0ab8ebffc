/*
 * Gives typed access to the views of the activity_home layout and to the HomeActivity bound to it.
 * Every static inflate and bind overload ends in a ViewDataBinding call keyed to
 * R.layout.activity_home. Because this class is abstract, the object returned is a concrete
 * subclass, which hands the views to the protected constructor. The two included layouts appear as
 * nested binding objects rather than as views. The activity variable is kept in mActivity and read
 * through the @Bindable getter. It is written through the abstract setActivity, so the subclass
 * can mark it dirty and schedule a rebind.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import kr.belravik.protector.R;
import kr.belravik.protector.ui.HomeActivity;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  /**
   * Nested binding for the included footer layout rather than a view, so the footer's contents are
   * reached through this object.
   */
  @NonNull
  public final CommonFooterBinding commonFooter;

  /**
   * Nested binding for the included header layout, held the same way as commonFooter.
   */
  @NonNull
  public final CommonHeaderBinding commonHeader;

  @NonNull
  public final CollapsingToolbarLayout headerToolBar;

  @NonNull
  public final TextView homeBannerPage;

  @NonNull
  public final ViewPager2 homeBannerViewPager;

  @NonNull
  public final RelativeLayout homeCare;

  @NonNull
  public final TextView homeClauseAgreeContent;

  @NonNull
  public final TextView homeClauseLocationContent;

  @NonNull
  public final TextView homeClauseUserContent;

  @NonNull
  public final RelativeLayout homeCompanion;

  @NonNull
  public final TextView homeCompanyInfo;

  @NonNull
  public final LinearLayout homeCompanyInfoLayout;

  @NonNull
  public final RelativeLayout homeFindDomicliary;

  @NonNull
  public final RelativeLayout homeFindHospital;

  @NonNull
  public final RelativeLayout homeFindNursinghome;

  @NonNull
  public final RelativeLayout homeFuneral;

  @NonNull
  public final RelativeLayout homeHousekeeper;

  @NonNull
  public final RelativeLayout homeManageMedicine;

  @NonNull
  public final RelativeLayout homePayment;

  @NonNull
  public final NestedScrollView homeScroll;

  @NonNull
  public final RelativeLayout homeStore;

  @NonNull
  public final AppCompatImageView homeSvcBanner;

  @NonNull
  public final TextView textBuildType;

  /**
   * Holds the bound activity. It stays null until setActivity runs, and getActivity returns it as
   * is.
   */
  @Bindable
  protected HomeActivity mActivity;

  /**
   * Arguments are assigned in the order given. Many share a type (sixteen are RelativeLayout or
   * TextView), so passing two of them in swapped order still compiles but binds the wrong view to
   * a field.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonFooterBinding commonFooter, CommonHeaderBinding commonHeader,
      CollapsingToolbarLayout headerToolBar, TextView homeBannerPage, ViewPager2 homeBannerViewPager,
      RelativeLayout homeCare, TextView homeClauseAgreeContent, TextView homeClauseLocationContent,
      TextView homeClauseUserContent, RelativeLayout homeCompanion, TextView homeCompanyInfo,
      LinearLayout homeCompanyInfoLayout, RelativeLayout homeFindDomicliary,
      RelativeLayout homeFindHospital, RelativeLayout homeFindNursinghome,
      RelativeLayout homeFuneral, RelativeLayout homeHousekeeper, RelativeLayout homeManageMedicine,
      RelativeLayout homePayment, NestedScrollView homeScroll, RelativeLayout homeStore,
      AppCompatImageView homeSvcBanner, TextView textBuildType) {
    // Passes the count of observed local fields to the base class, which uses it to size its
    // per-field listener storage.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonFooter = commonFooter;
    this.commonHeader = commonHeader;
    this.headerToolBar = headerToolBar;
    this.homeBannerPage = homeBannerPage;
    this.homeBannerViewPager = homeBannerViewPager;
    this.homeCare = homeCare;
    this.homeClauseAgreeContent = homeClauseAgreeContent;
    this.homeClauseLocationContent = homeClauseLocationContent;
    this.homeClauseUserContent = homeClauseUserContent;
    this.homeCompanion = homeCompanion;
    this.homeCompanyInfo = homeCompanyInfo;
    this.homeCompanyInfoLayout = homeCompanyInfoLayout;
    this.homeFindDomicliary = homeFindDomicliary;
    this.homeFindHospital = homeFindHospital;
    this.homeFindNursinghome = homeFindNursinghome;
    this.homeFuneral = homeFuneral;
    this.homeHousekeeper = homeHousekeeper;
    this.homeManageMedicine = homeManageMedicine;
    this.homePayment = homePayment;
    this.homeScroll = homeScroll;
    this.homeStore = homeStore;
    this.homeSvcBanner = homeSvcBanner;
    this.textBuildType = textBuildType;
  }

  /**
   * Abstract so the concrete class can both store the value and schedule a rebind. Assigning
   * mActivity directly would skip that.
   */
  public abstract void setActivity(@Nullable HomeActivity activity);

  /**
   * Returns null when no activity has been set, or when it was set to null.
   */
  @Nullable
  public HomeActivity getActivity() {
    return mActivity;
  }

  /**
   * When root is given, it supplies layout parameters for the inflated tree. With attachToRoot
   * true, the tree is also added to root. Uses the default component, which may be null.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends in inflateInternal with the same layout id, so the result is always
   * bound to activity_home.
   */
  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one. The layout id passed below
   * tells the library which binding class to create.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library creates the binding class registered for
    // R.layout.activity_home.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
