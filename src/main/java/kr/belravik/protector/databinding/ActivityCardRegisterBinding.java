/*
 * Holds typed references to the card register layout's views, among them five EditText inputs,
 * together with the activity bound to that layout. Each static inflate and bind factory ends in a
 * ViewDataBinding helper keyed by R.layout.activity_card_register and returns the concrete
 * subclass for it. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * Calling setActivity after creation is what wires the activity's click handling into the views.
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;
import kr.belravik.protector.ui.CardRegisterActivity;

public abstract class ActivityCardRegisterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cardRegisterBack;

  @NonNull
  public final TextView cardRegisterCompany;

  @NonNull
  public final EditText cardRegisterCvc;

  @NonNull
  public final EditText cardRegisterEmail;

  @NonNull
  public final EditText cardRegisterExpireDate;

  @NonNull
  public final View cardRegisterHeaderLine;

  @NonNull
  public final TextView cardRegisterHeaderTitle;

  @NonNull
  public final TextView cardRegisterNext;

  @NonNull
  public final EditText cardRegisterNumber;

  @NonNull
  public final EditText cardRegisterPassword;

  @NonNull
  public final NestedScrollView cardRegisterScroll;

  @NonNull
  public final TextView cardRegisterSubTitle;

  @NonNull
  public final TextView textBuildType;

  /**
   * Written only through setActivity in a subclass. It is null until then, so getActivity may
   * return null.
   */
  @Bindable
  protected CardRegisterActivity mActivity;

  /**
   * Stores each view argument in its matching final field. The concrete subclass supplies the
   * views in exactly this parameter order, so reordering the parameters requires changing that
   * call too.
   */
  protected ActivityCardRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cardRegisterBack, TextView cardRegisterCompany, EditText cardRegisterCvc,
      EditText cardRegisterEmail, EditText cardRegisterExpireDate, View cardRegisterHeaderLine,
      TextView cardRegisterHeaderTitle, TextView cardRegisterNext, EditText cardRegisterNumber,
      EditText cardRegisterPassword, NestedScrollView cardRegisterScroll,
      TextView cardRegisterSubTitle, TextView textBuildType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRegisterBack = cardRegisterBack;
    this.cardRegisterCompany = cardRegisterCompany;
    this.cardRegisterCvc = cardRegisterCvc;
    this.cardRegisterEmail = cardRegisterEmail;
    this.cardRegisterExpireDate = cardRegisterExpireDate;
    this.cardRegisterHeaderLine = cardRegisterHeaderLine;
    this.cardRegisterHeaderTitle = cardRegisterHeaderTitle;
    this.cardRegisterNext = cardRegisterNext;
    this.cardRegisterNumber = cardRegisterNumber;
    this.cardRegisterPassword = cardRegisterPassword;
    this.cardRegisterScroll = cardRegisterScroll;
    this.cardRegisterSubTitle = cardRegisterSubTitle;
    this.textBuildType = textBuildType;
  }

  /**
   * Implemented by the subclass, which marks the activity dirty and requests a rebind along with
   * storing it. A null argument removes the click handling.
   */
  public abstract void setActivity(@Nullable CardRegisterActivity activity);

  @Nullable
  public CardRegisterActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityCardRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. root and attachToRoot
    // are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding created for
    // it, typed as this class.
    return ViewDataBinding.<ActivityCardRegisterBinding>inflateInternal(inflater, R.layout.activity_card_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved on this path, so the caller is responsible for placing the returned
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false keeps the new hierarchy detached from any parent.
    return ViewDataBinding.<ActivityCardRegisterBinding>inflateInternal(inflater, R.layout.activity_card_register, null, false, component);
  }

  /**
   * The view must be the root of an inflated card register layout, because the lookup is keyed by
   * that layout id.
   */
  public static ActivityCardRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding class. A view from another layout
    // would not yield this type.
    return (ActivityCardRegisterBinding)bind(component, view, R.layout.activity_card_register);
  }
}
