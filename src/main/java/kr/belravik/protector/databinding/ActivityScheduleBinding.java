/*
 * Gives typed, final references to the views of the activity_schedule layout, plus a bindable
 * ScheduleActivity variable, for code that drives the schedule screen. Each static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_schedule. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent(). The constructor fills every view field once, and a
 * concrete subclass provides setActivity and the work of turning the activity into click
 * listeners.
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kr.belravik.protector.R;
import kr.belravik.protector.ui.ScheduleActivity;

/**
 * Abstract so that callers depend only on the view fields and the activity accessors, while the
 * subclass owns dirty tracking and binding execution.
 */
public abstract class ActivityScheduleBinding extends ViewDataBinding {
  /**
   * Unlike the other fields, this is a nested binding for the included footer layout, so it has
   * its own views and pending bindings, which the subclass runs together with these.
   */
  @NonNull
  public final CommonFooterBinding commonFooter;

  @NonNull
  public final RecyclerView scheduleCalendar;

  @NonNull
  public final RelativeLayout scheduleCalendarDayEmpty;

  @NonNull
  public final LinearLayout scheduleCalendarDayLayout;

  @NonNull
  public final LinearLayout scheduleCalendarDayNoEmpty;

  @NonNull
  public final LinearLayout scheduleCalendarDayOfWeek;

  @NonNull
  public final TextView scheduleCalendarDayTitle;

  @NonNull
  public final LinearLayout scheduleCalendarLayout;

  @NonNull
  public final LinearLayout scheduleCalendarLogin;

  @NonNull
  public final LinearLayout scheduleCalendarLoginContent;

  @NonNull
  public final TextView scheduleCalendarMonth;

  @NonNull
  public final RelativeLayout scheduleCalendarNext;

  @NonNull
  public final RelativeLayout scheduleCalendarNoLogin;

  @NonNull
  public final TextView scheduleCalendarNoLoginText;

  @NonNull
  public final RelativeLayout scheduleCalendarPre;

  @NonNull
  public final LinearLayout scheduleExplainLayout;

  @NonNull
  public final LinearLayout scheduleHorizontalCalendarLayout;

  @NonNull
  public final TextView scheduleHorizontalCalendarMonth;

  @NonNull
  public final RelativeLayout scheduleHorizontalCalendarNext;

  @NonNull
  public final RelativeLayout scheduleHorizontalCalendarPre;

  @NonNull
  public final RelativeLayout scheduleHorizontalCalendarTop;

  /**
   * This class only holds the ViewPager2 reference and sets no adapter on it.
   */
  @NonNull
  public final ViewPager2 scheduleHorizontalCalendarViewPager;

  @NonNull
  public final RelativeLayout scheduleLogin;

  @NonNull
  public final RelativeLayout scheduleMedicineDayEmpty;

  @NonNull
  public final RelativeLayout scheduleMedicineDayLayout;

  @NonNull
  public final LinearLayout scheduleMedicineDayNoEmpty;

  @NonNull
  public final TextView scheduleMedicineDayTitle;

  @NonNull
  public final ProgressBar scheduleProgress;

  @NonNull
  public final AppCompatImageView scheduleRegister;

  @NonNull
  public final NestedScrollView scheduleScroll;

  @NonNull
  public final TextView scheduleTitle;

  @NonNull
  public final TextView textBuildType;

  @Bindable
  protected ScheduleActivity mActivity;

  /**
   * Takes the views in the same order as the fields. _localFieldCount goes to ViewDataBinding,
   * which uses it to size its table of observed objects; the subclass passes one slot, for the
   * footer binding.
   */
  protected ActivityScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonFooterBinding commonFooter, RecyclerView scheduleCalendar,
      RelativeLayout scheduleCalendarDayEmpty, LinearLayout scheduleCalendarDayLayout,
      LinearLayout scheduleCalendarDayNoEmpty, LinearLayout scheduleCalendarDayOfWeek,
      TextView scheduleCalendarDayTitle, LinearLayout scheduleCalendarLayout,
      LinearLayout scheduleCalendarLogin, LinearLayout scheduleCalendarLoginContent,
      TextView scheduleCalendarMonth, RelativeLayout scheduleCalendarNext,
      RelativeLayout scheduleCalendarNoLogin, TextView scheduleCalendarNoLoginText,
      RelativeLayout scheduleCalendarPre, LinearLayout scheduleExplainLayout,
      LinearLayout scheduleHorizontalCalendarLayout, TextView scheduleHorizontalCalendarMonth,
      RelativeLayout scheduleHorizontalCalendarNext, RelativeLayout scheduleHorizontalCalendarPre,
      RelativeLayout scheduleHorizontalCalendarTop, ViewPager2 scheduleHorizontalCalendarViewPager,
      RelativeLayout scheduleLogin, RelativeLayout scheduleMedicineDayEmpty,
      RelativeLayout scheduleMedicineDayLayout, LinearLayout scheduleMedicineDayNoEmpty,
      TextView scheduleMedicineDayTitle, ProgressBar scheduleProgress,
      AppCompatImageView scheduleRegister, NestedScrollView scheduleScroll, TextView scheduleTitle,
      TextView textBuildType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonFooter = commonFooter;
    this.scheduleCalendar = scheduleCalendar;
    this.scheduleCalendarDayEmpty = scheduleCalendarDayEmpty;
    this.scheduleCalendarDayLayout = scheduleCalendarDayLayout;
    this.scheduleCalendarDayNoEmpty = scheduleCalendarDayNoEmpty;
    this.scheduleCalendarDayOfWeek = scheduleCalendarDayOfWeek;
    this.scheduleCalendarDayTitle = scheduleCalendarDayTitle;
    this.scheduleCalendarLayout = scheduleCalendarLayout;
    this.scheduleCalendarLogin = scheduleCalendarLogin;
    this.scheduleCalendarLoginContent = scheduleCalendarLoginContent;
    this.scheduleCalendarMonth = scheduleCalendarMonth;
    this.scheduleCalendarNext = scheduleCalendarNext;
    this.scheduleCalendarNoLogin = scheduleCalendarNoLogin;
    this.scheduleCalendarNoLoginText = scheduleCalendarNoLoginText;
    this.scheduleCalendarPre = scheduleCalendarPre;
    this.scheduleExplainLayout = scheduleExplainLayout;
    this.scheduleHorizontalCalendarLayout = scheduleHorizontalCalendarLayout;
    this.scheduleHorizontalCalendarMonth = scheduleHorizontalCalendarMonth;
    this.scheduleHorizontalCalendarNext = scheduleHorizontalCalendarNext;
    this.scheduleHorizontalCalendarPre = scheduleHorizontalCalendarPre;
    this.scheduleHorizontalCalendarTop = scheduleHorizontalCalendarTop;
    this.scheduleHorizontalCalendarViewPager = scheduleHorizontalCalendarViewPager;
    this.scheduleLogin = scheduleLogin;
    this.scheduleMedicineDayEmpty = scheduleMedicineDayEmpty;
    this.scheduleMedicineDayLayout = scheduleMedicineDayLayout;
    this.scheduleMedicineDayNoEmpty = scheduleMedicineDayNoEmpty;
    this.scheduleMedicineDayTitle = scheduleMedicineDayTitle;
    this.scheduleProgress = scheduleProgress;
    this.scheduleRegister = scheduleRegister;
    this.scheduleScroll = scheduleScroll;
    this.scheduleTitle = scheduleTitle;
    this.textBuildType = textBuildType;
  }

  /**
   * Implemented by the subclass, which stores the activity, marks it dirty and schedules a rebind;
   * null is accepted and leads to the click listeners being removed.
   */
  public abstract void setActivity(@Nullable ScheduleActivity activity);

  @Nullable
  public ScheduleActivity getActivity() {
    // Returns whatever was last set, or null before the first setActivity.
    return mActivity;
  }

  /**
   * Inflates a new view tree; with attachToRoot false, root only supplies layout parameters and
   * the caller has to add getRoot() itself.
   */
  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component object is handed to inflateInternal untouched, and the annotation permits a null
   * component.
   */
  @Deprecated
  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScheduleBinding>inflateInternal(inflater, R.layout.activity_schedule, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false here are what make the one-argument inflate return a detached
    // tree.
    return ViewDataBinding.<ActivityScheduleBinding>inflateInternal(inflater, R.layout.activity_schedule, null, false, component);
  }

  /**
   * Wraps an already inflated activity_schedule view instead of inflating a new one, using the
   * default component.
   */
  public static ActivityScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding for the layout id, so the cast is
    // needed; it only holds when the view came from activity_schedule.
    return (ActivityScheduleBinding)bind(component, view, R.layout.activity_schedule);
  }
}
