/*
 * Holds typed references to the views of the activity_payment_password layout and the
 * PaymentPasswordActivity variable bound to them, and offers static inflate and bind factories.
 * Every view field is final and set once by the protected constructor, so a subclass must pass the
 * views in that constructor's exact parameter order; ActivityPaymentPasswordBindingImpl does this
 * from its mapped bindings array. The factories without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with the layout id. The subclass's setActivity stores
 * the bound activity in mActivity, and getActivity reads it back.
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;
import kr.belravik.protector.ui.PaymentPasswordActivity;

/**
 * Abstract because setActivity has to mark the binding dirty and schedule a rebind, and that work
 * belongs to the subclass; the factories still return this type.
 */
public abstract class ActivityPaymentPasswordBinding extends ViewDataBinding {
  /**
   * Six ImageViews, paymentPassword01 to paymentPassword06, which the subclass fills from bindings
   * slots 9 to 14 in that order.
   */
  @NonNull
  public final ImageView paymentPassword01;

  @NonNull
  public final ImageView paymentPassword02;

  @NonNull
  public final ImageView paymentPassword03;

  @NonNull
  public final ImageView paymentPassword04;

  @NonNull
  public final ImageView paymentPassword05;

  @NonNull
  public final ImageView paymentPassword06;

  /**
   * Cancel area; after a rebind with a non-null activity, its clicks go to the activity's onClick
   * through the listener the subclass installs.
   */
  @NonNull
  public final RelativeLayout paymentPasswordCancel;

  /**
   * The company, content and email TextViews get no text or listener from this binding.
   */
  @NonNull
  public final TextView paymentPasswordCompany;

  @NonNull
  public final TextView paymentPasswordContent;

  @NonNull
  public final TextView paymentPasswordEmail;

  /**
   * Gets the same listener instance as paymentPasswordCancel, so the activity can tell the two
   * apart only by the View passed to onClick.
   */
  @NonNull
  public final RelativeLayout paymentPasswordKeyboardDelete;

  /**
   * Eleven key images, Img01 to Img11, filled from every third bindings slot: 17, 20, 23 and so on
   * up to 47.
   */
  @NonNull
  public final ImageView paymentPasswordKeyboardImg01;

  @NonNull
  public final ImageView paymentPasswordKeyboardImg02;

  @NonNull
  public final ImageView paymentPasswordKeyboardImg03;

  @NonNull
  public final ImageView paymentPasswordKeyboardImg04;

  @NonNull
  public final ImageView paymentPasswordKeyboardImg05;

  @NonNull
  public final ImageView paymentPasswordKeyboardImg06;

  @NonNull
  public final ImageView paymentPasswordKeyboardImg07;

  @NonNull
  public final ImageView paymentPasswordKeyboardImg08;

  @NonNull
  public final ImageView paymentPasswordKeyboardImg09;

  @NonNull
  public final ImageView paymentPasswordKeyboardImg10;

  @NonNull
  public final ImageView paymentPasswordKeyboardImg11;

  /**
   * Eleven key containers filled from slots 15, 18 and so on up to 45; unlike cancel and delete,
   * this binding attaches no click listener to them.
   */
  @NonNull
  public final RelativeLayout paymentPasswordKeyboardLayout01;

  @NonNull
  public final RelativeLayout paymentPasswordKeyboardLayout02;

  @NonNull
  public final RelativeLayout paymentPasswordKeyboardLayout03;

  @NonNull
  public final RelativeLayout paymentPasswordKeyboardLayout04;

  @NonNull
  public final RelativeLayout paymentPasswordKeyboardLayout05;

  @NonNull
  public final RelativeLayout paymentPasswordKeyboardLayout06;

  @NonNull
  public final RelativeLayout paymentPasswordKeyboardLayout07;

  @NonNull
  public final RelativeLayout paymentPasswordKeyboardLayout08;

  @NonNull
  public final RelativeLayout paymentPasswordKeyboardLayout09;

  @NonNull
  public final RelativeLayout paymentPasswordKeyboardLayout10;

  @NonNull
  public final RelativeLayout paymentPasswordKeyboardLayout11;

  /**
   * Eleven key labels filled from slots 16, 19 and so on up to 46; this binding sets no text on
   * them.
   */
  @NonNull
  public final TextView paymentPasswordKeyboardTxt01;

  @NonNull
  public final TextView paymentPasswordKeyboardTxt02;

  @NonNull
  public final TextView paymentPasswordKeyboardTxt03;

  @NonNull
  public final TextView paymentPasswordKeyboardTxt04;

  @NonNull
  public final TextView paymentPasswordKeyboardTxt05;

  @NonNull
  public final TextView paymentPasswordKeyboardTxt06;

  @NonNull
  public final TextView paymentPasswordKeyboardTxt07;

  @NonNull
  public final TextView paymentPasswordKeyboardTxt08;

  @NonNull
  public final TextView paymentPasswordKeyboardTxt09;

  @NonNull
  public final TextView paymentPasswordKeyboardTxt10;

  @NonNull
  public final TextView paymentPasswordKeyboardTxt11;

  /**
   * The layout, number and title views come from slots 4, 6 and 3.
   */
  @NonNull
  public final RelativeLayout paymentPasswordLayout;

  @NonNull
  public final TextView paymentPasswordNumber;

  @NonNull
  public final TextView paymentPasswordTitle;

  /**
   * Written only by the subclass's setActivity and read by getActivity and by the subclass's
   * executeBindings; it stays null until an activity is set.
   */
  @Bindable
  protected PaymentPasswordActivity mActivity;

  /**
   * The view parameters arrive in field-declaration order rather than layout order, so the caller
   * must cast each bindings slot to match this list. For example, paymentPasswordCancel is the
   * seventh view parameter and receives bindings[1].
   */
  protected ActivityPaymentPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView paymentPassword01, ImageView paymentPassword02, ImageView paymentPassword03,
      ImageView paymentPassword04, ImageView paymentPassword05, ImageView paymentPassword06,
      RelativeLayout paymentPasswordCancel, TextView paymentPasswordCompany,
      TextView paymentPasswordContent, TextView paymentPasswordEmail,
      RelativeLayout paymentPasswordKeyboardDelete, ImageView paymentPasswordKeyboardImg01,
      ImageView paymentPasswordKeyboardImg02, ImageView paymentPasswordKeyboardImg03,
      ImageView paymentPasswordKeyboardImg04, ImageView paymentPasswordKeyboardImg05,
      ImageView paymentPasswordKeyboardImg06, ImageView paymentPasswordKeyboardImg07,
      ImageView paymentPasswordKeyboardImg08, ImageView paymentPasswordKeyboardImg09,
      ImageView paymentPasswordKeyboardImg10, ImageView paymentPasswordKeyboardImg11,
      RelativeLayout paymentPasswordKeyboardLayout01,
      RelativeLayout paymentPasswordKeyboardLayout02,
      RelativeLayout paymentPasswordKeyboardLayout03,
      RelativeLayout paymentPasswordKeyboardLayout04,
      RelativeLayout paymentPasswordKeyboardLayout05,
      RelativeLayout paymentPasswordKeyboardLayout06,
      RelativeLayout paymentPasswordKeyboardLayout07,
      RelativeLayout paymentPasswordKeyboardLayout08,
      RelativeLayout paymentPasswordKeyboardLayout09,
      RelativeLayout paymentPasswordKeyboardLayout10,
      RelativeLayout paymentPasswordKeyboardLayout11,
      TextView paymentPasswordKeyboardTxt01, TextView paymentPasswordKeyboardTxt02,
      TextView paymentPasswordKeyboardTxt03, TextView paymentPasswordKeyboardTxt04,
      TextView paymentPasswordKeyboardTxt05, TextView paymentPasswordKeyboardTxt06,
      TextView paymentPasswordKeyboardTxt07, TextView paymentPasswordKeyboardTxt08,
      TextView paymentPasswordKeyboardTxt09, TextView paymentPasswordKeyboardTxt10,
      TextView paymentPasswordKeyboardTxt11, RelativeLayout paymentPasswordLayout,
      TextView paymentPasswordNumber, TextView paymentPasswordTitle) {
    // Passes the component, root and observed-field count to ViewDataBinding before the view
    // fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentPassword01 = paymentPassword01;
    this.paymentPassword02 = paymentPassword02;
    this.paymentPassword03 = paymentPassword03;
    this.paymentPassword04 = paymentPassword04;
    this.paymentPassword05 = paymentPassword05;
    this.paymentPassword06 = paymentPassword06;
    this.paymentPasswordCancel = paymentPasswordCancel;
    this.paymentPasswordCompany = paymentPasswordCompany;
    this.paymentPasswordContent = paymentPasswordContent;
    this.paymentPasswordEmail = paymentPasswordEmail;
    this.paymentPasswordKeyboardDelete = paymentPasswordKeyboardDelete;
    this.paymentPasswordKeyboardImg01 = paymentPasswordKeyboardImg01;
    this.paymentPasswordKeyboardImg02 = paymentPasswordKeyboardImg02;
    this.paymentPasswordKeyboardImg03 = paymentPasswordKeyboardImg03;
    this.paymentPasswordKeyboardImg04 = paymentPasswordKeyboardImg04;
    this.paymentPasswordKeyboardImg05 = paymentPasswordKeyboardImg05;
    this.paymentPasswordKeyboardImg06 = paymentPasswordKeyboardImg06;
    this.paymentPasswordKeyboardImg07 = paymentPasswordKeyboardImg07;
    this.paymentPasswordKeyboardImg08 = paymentPasswordKeyboardImg08;
    this.paymentPasswordKeyboardImg09 = paymentPasswordKeyboardImg09;
    this.paymentPasswordKeyboardImg10 = paymentPasswordKeyboardImg10;
    this.paymentPasswordKeyboardImg11 = paymentPasswordKeyboardImg11;
    this.paymentPasswordKeyboardLayout01 = paymentPasswordKeyboardLayout01;
    this.paymentPasswordKeyboardLayout02 = paymentPasswordKeyboardLayout02;
    this.paymentPasswordKeyboardLayout03 = paymentPasswordKeyboardLayout03;
    this.paymentPasswordKeyboardLayout04 = paymentPasswordKeyboardLayout04;
    this.paymentPasswordKeyboardLayout05 = paymentPasswordKeyboardLayout05;
    this.paymentPasswordKeyboardLayout06 = paymentPasswordKeyboardLayout06;
    this.paymentPasswordKeyboardLayout07 = paymentPasswordKeyboardLayout07;
    this.paymentPasswordKeyboardLayout08 = paymentPasswordKeyboardLayout08;
    this.paymentPasswordKeyboardLayout09 = paymentPasswordKeyboardLayout09;
    this.paymentPasswordKeyboardLayout10 = paymentPasswordKeyboardLayout10;
    this.paymentPasswordKeyboardLayout11 = paymentPasswordKeyboardLayout11;
    this.paymentPasswordKeyboardTxt01 = paymentPasswordKeyboardTxt01;
    this.paymentPasswordKeyboardTxt02 = paymentPasswordKeyboardTxt02;
    this.paymentPasswordKeyboardTxt03 = paymentPasswordKeyboardTxt03;
    this.paymentPasswordKeyboardTxt04 = paymentPasswordKeyboardTxt04;
    this.paymentPasswordKeyboardTxt05 = paymentPasswordKeyboardTxt05;
    this.paymentPasswordKeyboardTxt06 = paymentPasswordKeyboardTxt06;
    this.paymentPasswordKeyboardTxt07 = paymentPasswordKeyboardTxt07;
    this.paymentPasswordKeyboardTxt08 = paymentPasswordKeyboardTxt08;
    this.paymentPasswordKeyboardTxt09 = paymentPasswordKeyboardTxt09;
    this.paymentPasswordKeyboardTxt10 = paymentPasswordKeyboardTxt10;
    this.paymentPasswordKeyboardTxt11 = paymentPasswordKeyboardTxt11;
    this.paymentPasswordLayout = paymentPasswordLayout;
    this.paymentPasswordNumber = paymentPasswordNumber;
    this.paymentPasswordTitle = paymentPasswordTitle;
  }

  /**
   * The implementation must store the activity and request a rebind, so that the click listeners
   * pick up the new value.
   */
  public abstract void setActivity(@Nullable PaymentPasswordActivity activity);

  @Nullable
  public PaymentPasswordActivity getActivity() {
    // Returns whatever was last passed to setActivity, including null.
    return mActivity;
  }

  @NonNull
  public static ActivityPaymentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. That component is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_payment_password and attaches it to root only when attachToRoot
    // is true. It then returns the binding that matches that layout.
    return ViewDataBinding.<ActivityPaymentPasswordBinding>inflateInternal(inflater, R.layout.activity_payment_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view has no parent, and
    // LayoutInflater ignores the root element's layout parameters.
    return ViewDataBinding.<ActivityPaymentPasswordBinding>inflateInternal(inflater, R.layout.activity_payment_password, null, false, component);
  }

  public static ActivityPaymentPasswordBinding bind(@NonNull View view) {
    // Binds an already-inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The ViewDataBinding lookup is keyed by the layout id; its result is cast to this type.
    return (ActivityPaymentPasswordBinding)bind(component, view, R.layout.activity_payment_password);
  }
}
