/*
 * Gives typed access to the close icon and two option TextViews of the directions app dialog, and
 * carries one bindable variable. Instances come from the static inflate and bind methods, which
 * resolve R.layout.dialog_directions_app through ViewDataBinding. Overloads without a component
 * fetch DataBindingUtil's default one and forward. The variable is written only through the
 * abstract setDialog and read back through getDialog.
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;
import kr.belravik.protector.dialog.DialogCardCompanySelect;

public abstract class DialogDirectionsAppBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dialogDirectionsAppClose;

  /**
   * The two option fields are TextViews, and this class attaches no click handling to them.
   */
  @NonNull
  public final TextView dialogDirectionsAppKakaoNavi;

  @NonNull
  public final TextView dialogDirectionsAppNaverMap;

  /**
   * Typed as DialogCardCompanySelect, the same type the card company selection binding uses, so
   * setDialog accepts only that class. It is null until set.
   */
  @Bindable
  protected DialogCardCompanySelect mDialog;

  /**
   * Views are stored in field declaration order, and _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected DialogDirectionsAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dialogDirectionsAppClose, TextView dialogDirectionsAppKakaoNavi,
      TextView dialogDirectionsAppNaverMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogDirectionsAppClose = dialogDirectionsAppClose;
    this.dialogDirectionsAppKakaoNavi = dialogDirectionsAppKakaoNavi;
    this.dialogDirectionsAppNaverMap = dialogDirectionsAppNaverMap;
  }

  /**
   * The implementation decides whether storing the dialog schedules a rebind.
   */
  public abstract void setDialog(@Nullable DialogCardCompanySelect Dialog);

  /**
   * Returns the last stored value, or null if setDialog was never called.
   */
  @Nullable
  public DialogCardCompanySelect getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogDirectionsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component under an optional parent; attachToRoot decides whether
    // the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_directions_app, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogDirectionsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so only dialog_directions_app is inflated here.
    return ViewDataBinding.<DialogDirectionsAppBinding>inflateInternal(inflater, R.layout.dialog_directions_app, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDirectionsAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_directions_app, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogDirectionsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<DialogDirectionsAppBinding>inflateInternal(inflater, R.layout.dialog_directions_app, null, false, component);
  }

  public static DialogDirectionsAppBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogDirectionsAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind is keyed by this layout id, and its result is cast to this type.
    return (DialogDirectionsAppBinding)bind(component, view, R.layout.dialog_directions_app);
  }
}
