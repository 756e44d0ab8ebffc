/*
 * Exposes the select-style phone book row as typed views: a name text and a profile container. The
 * binding is created either by inflating R.layout.item_phone_book_select or by wrapping a view
 * that was already inflated. Each non-deprecated factory fills in
 * DataBindingUtil.getDefaultComponent() as the component and delegates to a deprecated overload.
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

public abstract class ItemPhoneBookSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemPhoneBookSelectName;

  @NonNull
  public final RelativeLayout itemPhoneBookSelectProfile;

  /**
   * A subclass calls this with the views it has already looked up. Both fields are final, so the
   * views cannot be swapped after construction.
   */
  protected ItemPhoneBookSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemPhoneBookSelectName, RelativeLayout itemPhoneBookSelectProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPhoneBookSelectName = itemPhoneBookSelectName;
    this.itemPhoneBookSelectProfile = itemPhoneBookSelectProfile;
  }

  @NonNull
  public static ItemPhoneBookSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhoneBookSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, LayoutInflater ignores attachToRoot and does not resolve the row's layout
    // parameters against any parent.
    return ViewDataBinding.<ItemPhoneBookSelectBinding>inflateInternal(inflater, R.layout.item_phone_book_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhoneBookSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhoneBookSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned row is never attached and the caller must
    // add it to a container.
    return ViewDataBinding.<ItemPhoneBookSelectBinding>inflateInternal(inflater, R.layout.item_phone_book_select, null, false, component);
  }

  @NonNull
  public static ItemPhoneBookSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhoneBookSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout, so that the returned binding is of
    // this type.
    return (ItemPhoneBookSelectBinding)bind(component, view, R.layout.item_phone_book_select);
  }
}
