/*
 * Exposes typed references to two button TextViews, a content view, a title and a plain View of
 * the common dialog layout, and provides the static inflate and bind entry points. Overloads
 * without a component forward DataBindingUtil's default component to the component-taking
 * overloads. Only those overloads name R.layout.dialog_common and call ViewDataBinding. No
 * bindable variable is declared, so the binding itself sets no text.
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

public abstract class DialogCommonBinding extends ViewDataBinding {
  /**
   * Both buttons are TextViews, so they offer only TextView behaviour without a cast.
   */
  @NonNull
  public final TextView dialogCommonBtn01;

  @NonNull
  public final TextView dialogCommonBtn02;

  @NonNull
  public final TextView dialogCommonContent;

  @NonNull
  public final TextView dialogCommonTitle;

  /**
   * Typed as plain View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View dialogCommonView;

  /**
   * The five views are assigned in declaration order after ViewDataBinding receives the component,
   * root and _localFieldCount.
   */
  protected DialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogCommonBtn01, TextView dialogCommonBtn02, TextView dialogCommonContent,
      TextView dialogCommonTitle, View dialogCommonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCommonBtn01 = dialogCommonBtn01;
    this.dialogCommonBtn02 = dialogCommonBtn02;
    this.dialogCommonContent = dialogCommonContent;
    this.dialogCommonTitle = dialogCommonTitle;
    this.dialogCommonView = dialogCommonView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. attachToRoot true adds the view to root; false only
    // uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_common, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here; component may be null.
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_common, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, null, false, component);
  }

  public static DialogCommonBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the layout-keyed superclass bind is cast to this type.
    return (DialogCommonBinding)bind(component, view, R.layout.dialog_common);
  }
}
