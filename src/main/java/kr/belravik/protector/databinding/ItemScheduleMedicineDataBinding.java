/*
 * Carries typed references to the six views of a medicine entry in a schedule: the entry
 * container, its name text, a thumbnail image, and three views whose names start with
 * itemScheduleMedicineDataTake (a container, an image and a text). There are two creation paths:
 * inflating R.layout.item_schedule_medicine_data through ViewDataBinding.inflateInternal, or
 * binding an existing root through ViewDataBinding.bind. The convenience overloads insert the
 * default component first.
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

public abstract class ItemScheduleMedicineDataBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemScheduleMedicineData;

  @NonNull
  public final TextView itemScheduleMedicineDataName;

  /**
   * The take container and the take image and text below it are separate fields, so each can be
   * updated on its own.
   */
  @NonNull
  public final RelativeLayout itemScheduleMedicineDataTake;

  @NonNull
  public final AppCompatImageView itemScheduleMedicineDataTakeImage;

  @NonNull
  public final TextView itemScheduleMedicineDataTakeText;

  @NonNull
  public final AppCompatImageView itemScheduleMedicineDataThumbnail;

  /**
   * Arguments arrive in alphabetical field order, which is the same order the fields are declared
   * and assigned. Two arguments are RelativeLayouts and two are AppCompatImageViews, so swapped
   * arguments of the same type would still compile.
   */
  protected ItemScheduleMedicineDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout itemScheduleMedicineData,
      TextView itemScheduleMedicineDataName, RelativeLayout itemScheduleMedicineDataTake,
      AppCompatImageView itemScheduleMedicineDataTakeImage,
      TextView itemScheduleMedicineDataTakeText,
      AppCompatImageView itemScheduleMedicineDataThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemScheduleMedicineData = itemScheduleMedicineData;
    this.itemScheduleMedicineDataName = itemScheduleMedicineDataName;
    this.itemScheduleMedicineDataTake = itemScheduleMedicineDataTake;
    this.itemScheduleMedicineDataTakeImage = itemScheduleMedicineDataTakeImage;
    this.itemScheduleMedicineDataTakeText = itemScheduleMedicineDataTakeText;
    this.itemScheduleMedicineDataThumbnail = itemScheduleMedicineDataThumbnail;
  }

  @NonNull
  public static ItemScheduleMedicineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed, and attachToRoot then has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleMedicineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate overloads that take a component end here or in the next one with the same
    // layout id, so changing the layout means changing both.
    return ViewDataBinding.<ItemScheduleMedicineDataBinding>inflateInternal(inflater, R.layout.item_schedule_medicine_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScheduleMedicineDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleMedicineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the entry is inflated detached and without layout parameters
    // derived from a parent.
    return ViewDataBinding.<ItemScheduleMedicineDataBinding>inflateInternal(inflater, R.layout.item_schedule_medicine_data, null, false, component);
  }

  @NonNull
  public static ItemScheduleMedicineDataBinding bind(@NonNull View view) {
    // Supplies the default component and relies on the two-argument form to cast the binding for
    // this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScheduleMedicineDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemScheduleMedicineDataBinding)bind(component, view, R.layout.item_schedule_medicine_data);
  }
}
