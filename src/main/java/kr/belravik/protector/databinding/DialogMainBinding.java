/*
 * Holds final, typed references to the close icon, the image and the close-for-today TextView of
 * the main dialog layout. It provides static inflate and bind methods for R.layout.dialog_main.
 * Overloads without a component forward DataBindingUtil's default component to the overloads that
 * take one, and only those name the layout id and call ViewDataBinding. No bindable variable is
 * declared, so the image and text are set by code outside this binding.
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

public abstract class DialogMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dialogMainClose;

  @NonNull
  public final AppCompatImageView dialogMainImg;

  /**
   * A TextView rather than a button type, and this class attaches no click handling to it.
   */
  @NonNull
  public final TextView dialogMainTodayClose;

  /**
   * The three views arrive in field declaration order; _localFieldCount passes to ViewDataBinding
   * unchanged.
   */
  protected DialogMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dialogMainClose, AppCompatImageView dialogMainImg,
      TextView dialogMainTodayClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogMainClose = dialogMainClose;
    this.dialogMainImg = dialogMainImg;
    this.dialogMainTodayClose = dialogMainTodayClose;
  }

  @NonNull
  public static DialogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under an optional parent with the default component; attachToRoot decides whether
    // the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_main, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so only dialog_main is inflated here; component may be null.
    return ViewDataBinding.<DialogMainBinding>inflateInternal(inflater, R.layout.dialog_main, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_main, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<DialogMainBinding>inflateInternal(inflater, R.layout.dialog_main, null, false, component);
  }

  public static DialogMainBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind is keyed by this layout id, and its result is cast to this type.
    return (DialogMainBinding)bind(component, view, R.layout.dialog_main);
  }
}
