/*
 * Holds the three views of the dialog_bottom_payment layout and the bindable DialogBottomPayment
 * variable, and offers static inflate and bind factories. The fields are final and set only by the
 * protected constructor, so a subclass must pass the views in its parameter order. setDialog is
 * left abstract, for a subclass to store mDialog and schedule a rebind. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which
 * use the layout id.
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import kr.belravik.protector.R;
import kr.belravik.protector.dialog.DialogBottomPayment;

public abstract class DialogBottomPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogPayment;

  @NonNull
  public final RelativeLayout dialogPaymentCancel;

  @NonNull
  public final ViewPager dialogPaymentCardList;

  /**
   * Null until setDialog stores a dialog; getDialog returns it as stored.
   */
  @Bindable
  protected DialogBottomPayment mDialog;

  protected DialogBottomPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogPayment, RelativeLayout dialogPaymentCancel, ViewPager dialogPaymentCardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogPayment = dialogPayment;
    this.dialogPaymentCancel = dialogPaymentCancel;
    this.dialogPaymentCardList = dialogPaymentCardList;
  }

  public abstract void setDialog(@Nullable DialogBottomPayment dialog);

  @Nullable
  public DialogBottomPayment getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogBottomPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_bottom_payment and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<DialogBottomPaymentBinding>inflateInternal(inflater, R.layout.dialog_bottom_payment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root view has no parent.
    return ViewDataBinding.<DialogBottomPaymentBinding>inflateInternal(inflater, R.layout.dialog_bottom_payment, null, false, component);
  }

  public static DialogBottomPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view of this layout and casts the result to this type.
    return (DialogBottomPaymentBinding)bind(component, view, R.layout.dialog_bottom_payment);
  }
}
