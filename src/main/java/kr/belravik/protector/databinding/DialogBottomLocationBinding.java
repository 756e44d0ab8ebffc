/*
 * Holds final, typed references to the eleven views of the bottom location dialog layout and
 * offers static ways to get them. Callers either inflate R.layout.dialog_bottom_location through
 * an inflate overload or wrap an already inflated view through bind. Each overload without a
 * component argument fetches DataBindingUtil's default component and forwards to the overload that
 * takes one. Only those component-taking overloads name the layout id and call into
 * ViewDataBinding. No bindable variable is declared, so the binding only exposes views.
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

public abstract class DialogBottomLocationBinding extends ViewDataBinding {
  /**
   * Battery, GPS and network each pair a TextView with an AppCompatImageView icon field. Every
   * field is final and marked non-null, so it is fixed once the constructor assigns it.
   */
  @NonNull
  public final TextView dialogLocationBattery;

  @NonNull
  public final FrameLayout dialogLocationFrame;

  @NonNull
  public final TextView dialogLocationGps;

  @NonNull
  public final AppCompatImageView dialogLocationIcBattery;

  @NonNull
  public final AppCompatImageView dialogLocationIcGps;

  @NonNull
  public final AppCompatImageView dialogLocationIcNetwork;

  @NonNull
  public final TextView dialogLocationNetwork;

  @NonNull
  public final TextView dialogLocationTime;

  @NonNull
  public final TextView dialogLocationTimeText;

  @NonNull
  public final TextView dialogLocationTitle;

  /**
   * Typed as plain View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View dialogLocationView;

  /**
   * Receives the view instances in field declaration order, and a subclass supplies them. The
   * component, root and _localFieldCount go to ViewDataBinding unchanged.
   */
  protected DialogBottomLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogLocationBattery, FrameLayout dialogLocationFrame, TextView dialogLocationGps,
      AppCompatImageView dialogLocationIcBattery, AppCompatImageView dialogLocationIcGps,
      AppCompatImageView dialogLocationIcNetwork, TextView dialogLocationNetwork,
      TextView dialogLocationTime, TextView dialogLocationTimeText, TextView dialogLocationTitle,
      View dialogLocationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogLocationBattery = dialogLocationBattery;
    this.dialogLocationFrame = dialogLocationFrame;
    this.dialogLocationGps = dialogLocationGps;
    this.dialogLocationIcBattery = dialogLocationIcBattery;
    this.dialogLocationIcGps = dialogLocationIcGps;
    this.dialogLocationIcNetwork = dialogLocationIcNetwork;
    this.dialogLocationNetwork = dialogLocationNetwork;
    this.dialogLocationTime = dialogLocationTime;
    this.dialogLocationTimeText = dialogLocationTimeText;
    this.dialogLocationTitle = dialogLocationTitle;
    this.dialogLocationView = dialogLocationView;
  }

  /**
   * Inflates under an optional parent with the default component. With attachToRoot false, the
   * parent only supplies layout parameters and the new view is not added to it.
   */
  @NonNull
  public static DialogBottomLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_location, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogBottomLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this method only produces bindings for
    // dialog_bottom_location; component may be null.
    return ViewDataBinding.<DialogBottomLocationBinding>inflateInternal(inflater, R.layout.dialog_bottom_location, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout parameters apply and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_location, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogBottomLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload called with root null and attachToRoot false.
    return ViewDataBinding.<DialogBottomLocationBinding>inflateInternal(inflater, R.layout.dialog_bottom_location, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static DialogBottomLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogBottomLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind is keyed by this layout id, and its Object-typed result is cast to this
    // type.
    return (DialogBottomLocationBinding)bind(component, view, R.layout.dialog_bottom_location);
  }
}
