/*
 * Gives typed access to the close icon and the RecyclerView of the card company selection dialog,
 * and carries one bindable variable holding a DialogCardCompanySelect. Instances come from the
 * static inflate and bind methods, which resolve R.layout.dialog_card_company_select through
 * ViewDataBinding. Overloads without a component fetch DataBindingUtil's default one and forward
 * to the overloads that take it. The variable is written only through the abstract setDialog,
 * which is left to a subclass, and is read through getDialog.
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.belravik.protector.R;
import kr.belravik.protector.dialog.DialogCardCompanySelect;

public abstract class DialogCardCompanySelectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dialogCardCompanySelectClose;

  /**
   * Only the RecyclerView reference is held here; nothing in this class sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView dialogCardCompanySelectList;

  /**
   * Protected so that the implementing subclass can assign it; it stays null until setDialog
   * stores a value.
   */
  @Bindable
  protected DialogCardCompanySelect mDialog;

  /**
   * Views arrive in field declaration order, and _localFieldCount passes to ViewDataBinding
   * unchanged.
   */
  protected DialogCardCompanySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dialogCardCompanySelectClose, RecyclerView dialogCardCompanySelectList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCardCompanySelectClose = dialogCardCompanySelectClose;
    this.dialogCardCompanySelectList = dialogCardCompanySelectList;
  }

  /**
   * The implementation decides whether storing the dialog also schedules a rebind.
   */
  public abstract void setDialog(@Nullable DialogCardCompanySelect Dialog);

  /**
   * Returns the last value setDialog stored, or null if it was never set.
   */
  @Nullable
  public DialogCardCompanySelect getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogCardCompanySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. attachToRoot true adds the view to root; false only
    // uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_card_company_select, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogCardCompanySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so only dialog_card_company_select is ever inflated through this
    // class.
    return ViewDataBinding.<DialogCardCompanySelectBinding>inflateInternal(inflater, R.layout.dialog_card_company_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCardCompanySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_card_company_select, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogCardCompanySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<DialogCardCompanySelectBinding>inflateInternal(inflater, R.layout.dialog_card_company_select, null, false, component);
  }

  public static DialogCardCompanySelectBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogCardCompanySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the layout-keyed superclass bind is cast to this type.
    return (DialogCardCompanySelectBinding)bind(component, view, R.layout.dialog_card_company_select);
  }
}
