/*
 * Wraps the single day-of-week label in a typed binding. The inflate overloads create the view
 * from R.layout.item_schedule_calendar_day_of_week, and the bind overloads attach to a view
 * already inflated from it. Both paths end in ViewDataBinding with the same layout id.
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

public abstract class ItemScheduleCalendarDayOfWeekBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemScheduleCalendarDayOfWeek;

  /**
   * The only view is the TextView field, and _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  protected ItemScheduleCalendarDayOfWeekBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemScheduleCalendarDayOfWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemScheduleCalendarDayOfWeek = itemScheduleCalendarDayOfWeek;
  }

  @NonNull
  public static ItemScheduleCalendarDayOfWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleCalendarDayOfWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the label is added to root during inflation. With false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemScheduleCalendarDayOfWeekBinding>inflateInternal(inflater, R.layout.item_schedule_calendar_day_of_week, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScheduleCalendarDayOfWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleCalendarDayOfWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no layout parameters are derived, and the caller attaches the label
    // later.
    return ViewDataBinding.<ItemScheduleCalendarDayOfWeekBinding>inflateInternal(inflater, R.layout.item_schedule_calendar_day_of_week, null, false, component);
  }

  @NonNull
  public static ItemScheduleCalendarDayOfWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScheduleCalendarDayOfWeekBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id to the day-of-week type.
    return (ItemScheduleCalendarDayOfWeekBinding)bind(component, view, R.layout.item_schedule_calendar_day_of_week);
  }
}
