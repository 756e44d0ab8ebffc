/*
 * Exposes four views of one calendar day cell and creates the binding from
 * item_horizontal_schedule_calendar. Every inflate overload reaches inflateInternal with that
 * layout id, and the bind overloads wrap a view that is already inflated. Overloads without a
 * component argument use DataBindingUtil's default component. The subclass finds the views and
 * passes them up through the protected constructor, which only stores them.
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

/**
 * One day cell of the horizontal calendar: day of week, date, the selectable date box and the row of schedule icons.
 */
public abstract class ItemHorizontalScheduleCalendarBinding extends ViewDataBinding {
  /**
   * Text of the date number.
   */
  @NonNull
  public final TextView itemScheduleHorizontalCalendarDate;

  @NonNull
  public final TextView itemScheduleHorizontalCalendarDayOfWeek;

  /**
   * Box around the date, a separate view from the date text, so its state can change without
   * touching the text.
   */
  @NonNull
  public final LinearLayout itemScheduleHorizontalCalendarLayout;

  /**
   * Row that receives the schedule icons; nothing in this class adds or removes them.
   */
  @NonNull
  public final LinearLayout itemScheduleHorizontalCalendarServiceStatus;

  /**
   * _localFieldCount is how many observable fields the binding watches; the subclass passes 0.
   */
  protected ItemHorizontalScheduleCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemScheduleHorizontalCalendarDate,
      TextView itemScheduleHorizontalCalendarDayOfWeek,
      LinearLayout itemScheduleHorizontalCalendarLayout,
      LinearLayout itemScheduleHorizontalCalendarServiceStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemScheduleHorizontalCalendarDate = itemScheduleHorizontalCalendarDate;
    this.itemScheduleHorizontalCalendarDayOfWeek = itemScheduleHorizontalCalendarDayOfWeek;
    this.itemScheduleHorizontalCalendarLayout = itemScheduleHorizontalCalendarLayout;
    this.itemScheduleHorizontalCalendarServiceStatus = itemScheduleHorizontalCalendarServiceStatus;
  }

  /**
   * Pass the row as root with attachToRoot false to keep the cell's declared layout params without
   * adding the cell to it.
   */
  @NonNull
  public static ItemHorizontalScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHorizontalScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHorizontalScheduleCalendarBinding>inflateInternal(inflater, R.layout.item_horizontal_schedule_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHorizontalScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHorizontalScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the cell's declared layout params are dropped until it is added to a
    // container.
    return ViewDataBinding.<ItemHorizontalScheduleCalendarBinding>inflateInternal(inflater, R.layout.item_horizontal_schedule_calendar, null, false, component);
  }

  /**
   * The view must be the root of item_horizontal_schedule_calendar for the result to be this
   * binding type.
   */
  public static ItemHorizontalScheduleCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHorizontalScheduleCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHorizontalScheduleCalendarBinding)bind(component, view, R.layout.item_horizontal_schedule_calendar);
  }
}
