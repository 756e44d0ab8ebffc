/*
 * Declares the calendar cell binding, with a date text, the cell's container and a service status
 * row, plus the static factories that produce it. Inflation goes through
 * ViewDataBinding.inflateInternal with R.layout.item_schedule_calendar.
 * ItemScheduleCalendarBindingImpl fills the three fields from its mapped view array: the date from
 * slot 1, the container from slot 0 and the status from slot 2.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

public abstract class ItemScheduleCalendarBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemScheduleCalendarDate;

  @NonNull
  public final RelativeLayout itemScheduleCalendarLayout;

  @NonNull
  public final LinearLayout itemScheduleCalendarServiceStatus;

  /**
   * ItemScheduleCalendarBindingImpl's super call depends on this parameter order. Reordering the
   * parameters here without changing that call would assign views to the wrong fields.
   */
  protected ItemScheduleCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemScheduleCalendarDate,
      RelativeLayout itemScheduleCalendarLayout, LinearLayout itemScheduleCalendarServiceStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemScheduleCalendarDate = itemScheduleCalendarDate;
    this.itemScheduleCalendarLayout = itemScheduleCalendarLayout;
    this.itemScheduleCalendarServiceStatus = itemScheduleCalendarServiceStatus;
  }

  @NonNull
  public static ItemScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which callers of this overload cannot replace.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleCalendarBinding>inflateInternal(inflater, R.layout.item_schedule_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the same layout with no parent and attachToRoot false, so the cell comes back
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleCalendarBinding>inflateInternal(inflater, R.layout.item_schedule_calendar, null, false, component);
  }

  @NonNull
  public static ItemScheduleCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScheduleCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
    return (ItemScheduleCalendarBinding)bind(component, view, R.layout.item_schedule_calendar);
  }
}
