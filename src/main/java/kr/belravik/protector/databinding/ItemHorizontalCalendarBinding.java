/*
 * Exposes the week row of the horizontal calendar as a LinearLayout and creates the binding from
 * item_horizontal_calendar. The inflate overloads all reach inflateInternal with that layout id,
 * and the bind overloads wrap a view that is already inflated. Overloads without a component
 * argument use DataBindingUtil's default component, and the protected constructor only stores the
 * row the subclass passes in.
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

/**
 * One week page of the horizontal calendar. The adapter fills the row with day cells on every bind.
 */
public abstract class ItemHorizontalCalendarBinding extends ViewDataBinding {
  /**
   * The row is also the layout's root; the subclass maps it from slot 0.
   */
  @NonNull
  public final LinearLayout itemHorizontalCalendar;

  protected ItemHorizontalCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemHorizontalCalendar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHorizontalCalendar = itemHorizontalCalendar;
  }

  /**
   * Pass the pager or list container as root with attachToRoot false to keep the row's declared
   * layout params without adding it to the container.
   */
  @NonNull
  public static ItemHorizontalCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHorizontalCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHorizontalCalendarBinding>inflateInternal(inflater, R.layout.item_horizontal_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHorizontalCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHorizontalCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout params declared on the row are dropped until it is added to a
    // container.
    return ViewDataBinding.<ItemHorizontalCalendarBinding>inflateInternal(inflater, R.layout.item_horizontal_calendar, null, false, component);
  }

  /**
   * The view must be the root of item_horizontal_calendar for the result to be this binding type.
   */
  public static ItemHorizontalCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHorizontalCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHorizontalCalendarBinding)bind(component, view, R.layout.item_horizontal_calendar);
  }
}
