/*
 * Provides typed fields for the eight views of a day section in the medicine schedule: a content
 * container, a plain View, a take-all container with its text, a take count text with an image,
 * and time and title texts. The static factories either inflate
 * R.layout.item_schedule_medicine_day or bind a view already inflated from it. The convenience
 * forms fill in DataBindingUtil.getDefaultComponent() before delegating.
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

public abstract class ItemScheduleMedicineDayBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemScheduleMedicineDayContent;

  /**
   * This field is typed only as View, so callers get no widget-specific methods on it without a
   * cast.
   */
  @NonNull
  public final View itemScheduleMedicineDayLine;

  @NonNull
  public final RelativeLayout itemScheduleMedicineDayTakeAll;

  @NonNull
  public final TextView itemScheduleMedicineDayTakeAllText;

  @NonNull
  public final TextView itemScheduleMedicineDayTakeCount;

  /**
   * An AppCompatImageView rather than a text view, unlike the other take count field.
   */
  @NonNull
  public final AppCompatImageView itemScheduleMedicineDayTakeCountLine;

  @NonNull
  public final TextView itemScheduleMedicineDayTime;

  @NonNull
  public final TextView itemScheduleMedicineDayTitle;

  /**
   * The eight view arguments follow the alphabetical order of the field names. A subclass must
   * pass them in exactly this order, because several share a type and a swapped pair would still
   * compile.
   */
  protected ItemScheduleMedicineDayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout itemScheduleMedicineDayContent,
      View itemScheduleMedicineDayLine, RelativeLayout itemScheduleMedicineDayTakeAll,
      TextView itemScheduleMedicineDayTakeAllText, TextView itemScheduleMedicineDayTakeCount,
      AppCompatImageView itemScheduleMedicineDayTakeCountLine, TextView itemScheduleMedicineDayTime,
      TextView itemScheduleMedicineDayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemScheduleMedicineDayContent = itemScheduleMedicineDayContent;
    this.itemScheduleMedicineDayLine = itemScheduleMedicineDayLine;
    this.itemScheduleMedicineDayTakeAll = itemScheduleMedicineDayTakeAll;
    this.itemScheduleMedicineDayTakeAllText = itemScheduleMedicineDayTakeAllText;
    this.itemScheduleMedicineDayTakeCount = itemScheduleMedicineDayTakeCount;
    this.itemScheduleMedicineDayTakeCountLine = itemScheduleMedicineDayTakeCountLine;
    this.itemScheduleMedicineDayTime = itemScheduleMedicineDayTime;
    this.itemScheduleMedicineDayTitle = itemScheduleMedicineDayTitle;
  }

  @NonNull
  public static ItemScheduleMedicineDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only shapes the section's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleMedicineDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleMedicineDayBinding>inflateInternal(inflater, R.layout.item_schedule_medicine_day, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScheduleMedicineDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the same layout with a null parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleMedicineDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleMedicineDayBinding>inflateInternal(inflater, R.layout.item_schedule_medicine_day, null, false, component);
  }

  @NonNull
  public static ItemScheduleMedicineDayBinding bind(@NonNull View view) {
    // The shortest way to wrap an already inflated section view, which must be that layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScheduleMedicineDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type depends on the layout id matching the layout the view was inflated
    // from.
    return (ItemScheduleMedicineDayBinding)bind(component, view, R.layout.item_schedule_medicine_day);
  }
}
