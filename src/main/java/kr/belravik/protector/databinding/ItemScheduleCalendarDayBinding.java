/*
 * Holds typed references to the four views of the calendar day entry row: the row's LinearLayout
 * plus the time, title and type texts. Static factories either inflate
 * R.layout.item_schedule_calendar_day or bind an existing view. Each convenience overload fills in
 * the default component before delegating to its deprecated counterpart.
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

public abstract class ItemScheduleCalendarDayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemScheduleCalendarDay;

  @NonNull
  public final TextView itemScheduleCalendarDayTime;

  @NonNull
  public final TextView itemScheduleCalendarDayTitle;

  @NonNull
  public final TextView itemScheduleCalendarDayType;

  /**
   * Each view argument is stored in a final public field, so whoever holds the binding reaches the
   * views without a lookup by id. Arguments follow the alphabetical order of the field names.
   */
  protected ItemScheduleCalendarDayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemScheduleCalendarDay, TextView itemScheduleCalendarDayTime,
      TextView itemScheduleCalendarDayTitle, TextView itemScheduleCalendarDayType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemScheduleCalendarDay = itemScheduleCalendarDay;
    this.itemScheduleCalendarDayTime = itemScheduleCalendarDayTime;
    this.itemScheduleCalendarDayTitle = itemScheduleCalendarDayTitle;
    this.itemScheduleCalendarDayType = itemScheduleCalendarDayType;
  }

  @NonNull
  public static ItemScheduleCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case LayoutInflater ignores attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleCalendarDayBinding>inflateInternal(inflater, R.layout.item_schedule_calendar_day, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScheduleCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleCalendarDayBinding>inflateInternal(inflater, R.layout.item_schedule_calendar_day, null, false, component);
  }

  @NonNull
  public static ItemScheduleCalendarDayBinding bind(@NonNull View view) {
    // The view passed must be the root inflated from item_schedule_calendar_day, because the
    // result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScheduleCalendarDayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemScheduleCalendarDayBinding)bind(component, view, R.layout.item_schedule_calendar_day);
  }
}
