/*
 * Holds final, typed references to the button, clause text, close area and content text of the
 * location service dialog layout. Callers get them by inflating R.layout.dialog_location_service
 * through an inflate overload or by wrapping an inflated view with bind. Overloads without a
 * component pass DataBindingUtil's default component to the component-taking ones, and only those
 * call ViewDataBinding with the layout id. No bindable variable is declared, so nothing here
 * writes to the views.
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

public abstract class DialogLocationServiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogLocationServiceBtn;

  @NonNull
  public final TextView dialogLocationServiceClause;

  /**
   * The close target is a RelativeLayout, not an image view, so any click handling goes on this
   * container.
   */
  @NonNull
  public final RelativeLayout dialogLocationServiceClose;

  @NonNull
  public final TextView dialogLocationServiceContent;

  /**
   * Views are assigned in field declaration order after ViewDataBinding receives the component,
   * root and _localFieldCount.
   */
  protected DialogLocationServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogLocationServiceBtn, TextView dialogLocationServiceClause,
      RelativeLayout dialogLocationServiceClose, TextView dialogLocationServiceContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogLocationServiceBtn = dialogLocationServiceBtn;
    this.dialogLocationServiceClause = dialogLocationServiceClause;
    this.dialogLocationServiceClose = dialogLocationServiceClose;
    this.dialogLocationServiceContent = dialogLocationServiceContent;
  }

  @NonNull
  public static DialogLocationServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. attachToRoot true adds the view to root; false only
    // takes root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_location_service, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogLocationServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here; component may be null.
    return ViewDataBinding.<DialogLocationServiceBinding>inflateInternal(inflater, R.layout.dialog_location_service, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLocationServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_location_service, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogLocationServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<DialogLocationServiceBinding>inflateInternal(inflater, R.layout.dialog_location_service, null, false, component);
  }

  public static DialogLocationServiceBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogLocationServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout-keyed superclass bind result is cast to this type.
    return (DialogLocationServiceBinding)bind(component, view, R.layout.dialog_location_service);
  }
}
