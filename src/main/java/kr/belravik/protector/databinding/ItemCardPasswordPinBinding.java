/*
 * Gives typed access to the item_card_password_pin layout: an AppCompatImageView, a TextView and
 * the RelativeLayout that ItemCardPasswordPinBindingImpl takes from slot 0, the root. The static
 * inflate overloads call ViewDataBinding.inflateInternal with R.layout.item_card_password_pin, and
 * the bind overloads call ViewDataBinding.bind with it. Both default the component to
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

public abstract class ItemCardPasswordPinBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemCardPasswordImage;

  @NonNull
  public final TextView itemCardPasswordPin;

  @NonNull
  public final RelativeLayout itemCardPasswordPinLayout;

  /**
   * Parameter order follows ItemCardPasswordPinBindingImpl, which passes slots 2, 1 and 0; the
   * layout field is the root view itself.
   */
  protected ItemCardPasswordPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemCardPasswordImage, TextView itemCardPasswordPin,
      RelativeLayout itemCardPasswordPinLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCardPasswordImage = itemCardPasswordImage;
    this.itemCardPasswordPin = itemCardPasswordPin;
    this.itemCardPasswordPinLayout = itemCardPasswordPinLayout;
  }

  @NonNull
  public static ItemCardPasswordPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardPasswordPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardPasswordPinBinding>inflateInternal(inflater, R.layout.item_card_password_pin, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardPasswordPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardPasswordPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the view is returned detached.
    return ViewDataBinding.<ItemCardPasswordPinBinding>inflateInternal(inflater, R.layout.item_card_password_pin, null, false, component);
  }

  public static ItemCardPasswordPinBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardPasswordPinBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, so view should be the root of an item_card_password_pin layout.
    return (ItemCardPasswordPinBinding)bind(component, view, R.layout.item_card_password_pin);
  }
}
