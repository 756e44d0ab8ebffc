/*
 * Holds typed references to every view of the card payment layout, plus the activity bound to it,
 * so screen code reaches views through fields instead of lookups. Each static inflate and bind
 * factory ends in a ViewDataBinding helper keyed by R.layout.activity_card_payment, which returns
 * the concrete subclass for that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Once a binding exists, setActivity is what connects the
 * activity's click handling to the views, and getActivity reads the same field back.
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import kr.belravik.protector.R;
import kr.belravik.protector.ui.CardPaymentActivity;

public abstract class ActivityCardPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardPayment;

  @NonNull
  public final RelativeLayout cardPaymentBack;

  @NonNull
  public final RelativeLayout cardPaymentProgress;

  @NonNull
  public final RelativeLayout cardPaymentRegister01;

  @NonNull
  public final RelativeLayout cardPaymentRegister02;

  @NonNull
  public final TextView cardPaymentServiceNumber;

  @NonNull
  public final TextView cardPaymentServiceNumberTitle;

  @NonNull
  public final TextView cardPaymentServicePlace;

  @NonNull
  public final TextView cardPaymentServicePlaceTitle;

  @NonNull
  public final TextView cardPaymentSubTitle;

  @NonNull
  public final TextView cardPaymentTotalAmount;

  @NonNull
  public final ViewPager2 cardPaymentViewPager;

  @NonNull
  public final NestedScrollView cardRegisterScroll;

  @NonNull
  public final TextView textBuildType;

  /**
   * Only subclasses write this, through setActivity. It stays null until that call, which is why
   * getActivity is nullable.
   */
  @Bindable
  protected CardPaymentActivity mActivity;

  /**
   * Each view argument is stored unchanged in its final field. The subclass decides which mapped
   * view goes to which parameter, so any change to this parameter order must be matched in every
   * subclass call.
   */
  protected ActivityCardPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardPayment, RelativeLayout cardPaymentBack, RelativeLayout cardPaymentProgress,
      RelativeLayout cardPaymentRegister01, RelativeLayout cardPaymentRegister02,
      TextView cardPaymentServiceNumber, TextView cardPaymentServiceNumberTitle,
      TextView cardPaymentServicePlace, TextView cardPaymentServicePlaceTitle,
      TextView cardPaymentSubTitle, TextView cardPaymentTotalAmount, ViewPager2 cardPaymentViewPager,
      NestedScrollView cardRegisterScroll, TextView textBuildType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPayment = cardPayment;
    this.cardPaymentBack = cardPaymentBack;
    this.cardPaymentProgress = cardPaymentProgress;
    this.cardPaymentRegister01 = cardPaymentRegister01;
    this.cardPaymentRegister02 = cardPaymentRegister02;
    this.cardPaymentServiceNumber = cardPaymentServiceNumber;
    this.cardPaymentServiceNumberTitle = cardPaymentServiceNumberTitle;
    this.cardPaymentServicePlace = cardPaymentServicePlace;
    this.cardPaymentServicePlaceTitle = cardPaymentServicePlaceTitle;
    this.cardPaymentSubTitle = cardPaymentSubTitle;
    this.cardPaymentTotalAmount = cardPaymentTotalAmount;
    this.cardPaymentViewPager = cardPaymentViewPager;
    this.cardRegisterScroll = cardRegisterScroll;
    this.textBuildType = textBuildType;
  }

  /**
   * Abstract so that the concrete binding can mark the activity dirty and schedule a rebind as
   * well as storing it. Null is accepted and removes the activity's click handling.
   */
  public abstract void setActivity(@Nullable CardPaymentActivity activity);

  @Nullable
  public CardPaymentActivity getActivity() {
    return mActivity;
  }

  /**
   * A convenience form that supplies the default binding component. root and attachToRoot are
   * passed straight through to the four-argument overload.
   */
  @NonNull
  public static ActivityCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding created for
    // it, typed as this class.
    return ViewDataBinding.<ActivityCardPaymentBinding>inflateInternal(inflater, R.layout.activity_card_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given on this path, so the inflated root is not attached anywhere. The caller
    // must add it to a parent or set it as content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is what leaves the new view hierarchy detached from any parent.
    return ViewDataBinding.<ActivityCardPaymentBinding>inflateInternal(inflater, R.layout.activity_card_payment, null, false, component);
  }

  /**
   * The view must be the root of an inflated card payment layout, because the lookup is keyed by
   * that layout id rather than by the view's type.
   */
  public static ActivityCardPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id maps to this binding class. A view from another layout would
    // not produce an instance of this type.
    return (ActivityCardPaymentBinding)bind(component, view, R.layout.activity_card_payment);
  }
}
