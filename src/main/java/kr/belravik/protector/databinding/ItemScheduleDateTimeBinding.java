/*
 * Gives typed access to the one text view of the schedule date-time item. It provides factories
 * that either inflate R.layout.item_schedule_date_time or bind to an existing view. Non-deprecated
 * overloads add DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which
 * call into ViewDataBinding.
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

public abstract class ItemScheduleDateTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemScheduleDateTime;

  /**
   * Stores the text view passed by the subclass. The field is final and non-null by contract.
   */
  protected ItemScheduleDateTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemScheduleDateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemScheduleDateTime = itemScheduleDateTime;
  }

  @NonNull
  public static ItemScheduleDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form when a parent is at hand, so that the item's layout parameters are created for
    // that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleDateTimeBinding>inflateInternal(inflater, R.layout.item_schedule_date_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScheduleDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached item.
    return ViewDataBinding.<ItemScheduleDateTimeBinding>inflateInternal(inflater, R.layout.item_schedule_date_time, null, false, component);
  }

  @NonNull
  public static ItemScheduleDateTimeBinding bind(@NonNull View view) {
    // Forwards with the default component. The view must come from this layout for the cast in the
    // two-argument form to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScheduleDateTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemScheduleDateTimeBinding)bind(component, view, R.layout.item_schedule_date_time);
  }
}
