/*
 * Holds direct references to every view with an id in the activity_community layout, plus the
 * nested header and footer bindings, and exposes a bindable CommunityActivity variable. Callers
 * get an instance through an inflate or bind factory. Each factory ends in inflateInternal or the
 * base bind with R.layout.activity_community, and the concrete subclass then finds the views and
 * fills these final fields. The subclass's setActivity stores the activity in mActivity, which
 * getActivity reads back. The subclass also uses the activity to wire click listeners on the
 * clickable layouts.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import kr.belravik.protector.R;
import kr.belravik.protector.ui.CommunityActivity;

public abstract class ActivityCommunityBinding extends ViewDataBinding {
  /**
   * Nested binding for the included footer layout; the footer's views and updates are reached
   * through this object, not as fields of this class.
   */
  @NonNull
  public final CommonFooterBinding commonFooter;

  /**
   * Nested binding for the included header layout, reached the same way as the footer.
   */
  @NonNull
  public final CommonHeaderBinding commonHeader;

  @NonNull
  public final LinearLayout communityBannerIndicator;

  @NonNull
  public final ViewPager2 communityBannerViewPager;

  @NonNull
  public final RecyclerView communityGuideBookList;

  @NonNull
  public final RecyclerView communityInfoList;

  @NonNull
  public final RelativeLayout communityInfoMore;

  @NonNull
  public final RecyclerView communityInfoTabList;

  @NonNull
  public final RecyclerView communityQnaList;

  @NonNull
  public final RelativeLayout communityQnaListEmpty;

  @NonNull
  public final RelativeLayout communityQnaMore;

  @NonNull
  public final RecyclerView communityQnaTabList;

  @NonNull
  public final RelativeLayout communityQuestion;

  @NonNull
  public final NestedScrollView communityScroll;

  @NonNull
  public final LinearLayout communityWeekHotNews;

  @NonNull
  public final RelativeLayout communityWeekHotNewsInfo;

  @NonNull
  public final TextView communityWeekHotNewsInfoText;

  @NonNull
  public final RecyclerView communityWeekHotNewsQnaList;

  @NonNull
  public final RelativeLayout communityWeekHotNewsQnaListEmpty;

  @NonNull
  public final RelativeLayout communityWeekHotNewsQuestion;

  @NonNull
  public final TextView communityWeekHotNewsQuestionText;

  @NonNull
  public final CollapsingToolbarLayout headerToolBar;

  @NonNull
  public final TextView textBuildType;

  @Bindable
  protected CommunityActivity mActivity;

  /**
   * Only stores each reference as passed, since the caller has already found the views.
   * _localFieldCount goes to the base class; the concrete subclass passes 2 for the footer and
   * header it observes.
   */
  protected ActivityCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonFooterBinding commonFooter, CommonHeaderBinding commonHeader,
      LinearLayout communityBannerIndicator, ViewPager2 communityBannerViewPager,
      RecyclerView communityGuideBookList, RecyclerView communityInfoList,
      RelativeLayout communityInfoMore, RecyclerView communityInfoTabList,
      RecyclerView communityQnaList, RelativeLayout communityQnaListEmpty,
      RelativeLayout communityQnaMore, RecyclerView communityQnaTabList,
      RelativeLayout communityQuestion, NestedScrollView communityScroll,
      LinearLayout communityWeekHotNews, RelativeLayout communityWeekHotNewsInfo,
      TextView communityWeekHotNewsInfoText, RecyclerView communityWeekHotNewsQnaList,
      RelativeLayout communityWeekHotNewsQnaListEmpty,
      RelativeLayout communityWeekHotNewsQuestion, TextView communityWeekHotNewsQuestionText,
      CollapsingToolbarLayout headerToolBar, TextView textBuildType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonFooter = commonFooter;
    this.commonHeader = commonHeader;
    this.communityBannerIndicator = communityBannerIndicator;
    this.communityBannerViewPager = communityBannerViewPager;
    this.communityGuideBookList = communityGuideBookList;
    this.communityInfoList = communityInfoList;
    this.communityInfoMore = communityInfoMore;
    this.communityInfoTabList = communityInfoTabList;
    this.communityQnaList = communityQnaList;
    this.communityQnaListEmpty = communityQnaListEmpty;
    this.communityQnaMore = communityQnaMore;
    this.communityQnaTabList = communityQnaTabList;
    this.communityQuestion = communityQuestion;
    this.communityScroll = communityScroll;
    this.communityWeekHotNews = communityWeekHotNews;
    this.communityWeekHotNewsInfo = communityWeekHotNewsInfo;
    this.communityWeekHotNewsInfoText = communityWeekHotNewsInfoText;
    this.communityWeekHotNewsQnaList = communityWeekHotNewsQnaList;
    this.communityWeekHotNewsQnaListEmpty = communityWeekHotNewsQnaListEmpty;
    this.communityWeekHotNewsQuestion = communityWeekHotNewsQuestion;
    this.communityWeekHotNewsQuestionText = communityWeekHotNewsQuestionText;
    this.headerToolBar = headerToolBar;
    this.textBuildType = textBuildType;
  }

  /**
   * Null is accepted. On the next binding pass the subclass then sets a null listener, which
   * removes the click handlers on the five clickable layouts.
   */
  public abstract void setActivity(@Nullable CommunityActivity activity);

  @Nullable
  public CommunityActivity getActivity() {
    // Null until setActivity gives a value, or after it is called with null.
    return mActivity;
  }

  /**
   * Uses the default binding component. With attachToRoot false the parent only supplies layout
   * parameters, and the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component and this layout's id straight to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommunityBinding>inflateInternal(inflater, R.layout.activity_community, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the overload that takes a component.
   */
  @NonNull
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root view gets no parent layout parameters at inflate time.
    return ViewDataBinding.<ActivityCommunityBinding>inflateInternal(inflater, R.layout.activity_community, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  public static ActivityCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning this binding type for
    // R.layout.activity_community.
    return (ActivityCommunityBinding)bind(component, view, R.layout.activity_community);
  }
}
