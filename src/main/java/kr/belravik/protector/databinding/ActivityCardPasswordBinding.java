/*
 * Abstract binding for the activity_card_password layout: final references to its back control,
 * title and content text, six pin images, the pin RecyclerView and a build-type text, plus a
 * bindable CardPasswordActivity whose setter a concrete subclass supplies. The static factories
 * all reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_card_password, using the default binding component unless one is passed.
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.belravik.protector.R;
import kr.belravik.protector.ui.CardPasswordActivity;

public abstract class ActivityCardPasswordBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cardPasswordBack;

  @NonNull
  public final TextView cardPasswordContent;

  @NonNull
  public final AppCompatImageView cardPasswordPin01;

  @NonNull
  public final AppCompatImageView cardPasswordPin02;

  @NonNull
  public final AppCompatImageView cardPasswordPin03;

  @NonNull
  public final AppCompatImageView cardPasswordPin04;

  @NonNull
  public final AppCompatImageView cardPasswordPin05;

  @NonNull
  public final AppCompatImageView cardPasswordPin06;

  @NonNull
  public final RecyclerView cardPasswordPinList;

  @NonNull
  public final TextView cardPasswordTitle;

  @NonNull
  public final TextView textBuildType;

  /**
   * Written by the subclass's setActivity and returned by getActivity; null until set.
   */
  @Bindable
  protected CardPasswordActivity mActivity;

  /**
   * Stores each located view as given; the pin images arrive in order 01 to 06.
   */
  protected ActivityCardPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cardPasswordBack, TextView cardPasswordContent,
      AppCompatImageView cardPasswordPin01, AppCompatImageView cardPasswordPin02,
      AppCompatImageView cardPasswordPin03, AppCompatImageView cardPasswordPin04,
      AppCompatImageView cardPasswordPin05, AppCompatImageView cardPasswordPin06,
      RecyclerView cardPasswordPinList, TextView cardPasswordTitle, TextView textBuildType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPasswordBack = cardPasswordBack;
    this.cardPasswordContent = cardPasswordContent;
    this.cardPasswordPin01 = cardPasswordPin01;
    this.cardPasswordPin02 = cardPasswordPin02;
    this.cardPasswordPin03 = cardPasswordPin03;
    this.cardPasswordPin04 = cardPasswordPin04;
    this.cardPasswordPin05 = cardPasswordPin05;
    this.cardPasswordPin06 = cardPasswordPin06;
    this.cardPasswordPinList = cardPasswordPinList;
    this.cardPasswordTitle = cardPasswordTitle;
    this.textBuildType = textBuildType;
  }

  /**
   * The subclass stores the activity, marks bit 0x1 dirty and requests a rebind that reattaches
   * the back control's listener.
   */
  public abstract void setActivity(@Nullable CardPasswordActivity activity);

  @Nullable
  public CardPasswordActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses DataBindingUtil's default component; root and attachToRoot mean what they mean for
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityCardPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_card_password and returns the binding created for its root.
    return ViewDataBinding.<ActivityCardPasswordBinding>inflateInternal(inflater, R.layout.activity_card_password, root, attachToRoot, component);
  }

  /**
   * Detached inflation: no parent and no attach, via the two-argument overload.
   */
  @NonNull
  public static ActivityCardPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the caller must add the returned root to a view tree
    // itself.
    return ViewDataBinding.<ActivityCardPasswordBinding>inflateInternal(inflater, R.layout.activity_card_password, null, false, component);
  }

  /**
   * Binds an existing view, expected to be the root of activity_card_password, instead of
   * inflating.
   */
  public static ActivityCardPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because ViewDataBinding.bind returns the base type.
    return (ActivityCardPasswordBinding)bind(component, view, R.layout.activity_card_password);
  }
}
