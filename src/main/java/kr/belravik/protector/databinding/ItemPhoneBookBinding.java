/*
 * Holds the views of one contact row from the item_phone_book layout. A row can be made in two
 * ways: inflate a new one, with or without a parent, or bind a view that was already inflated from
 * that layout. Each overload without a component forwards to its deprecated twin, using
 * DataBindingUtil.getDefaultComponent(). The protected constructor stores each view once in a
 * final field, so the references stay fixed for the life of the binding.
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

/**
 * Views of one contact row: check mark, row layout (the root), name, phone number and profile image.
 */
public abstract class ItemPhoneBookBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemPhoneBookCheck;

  @NonNull
  public final RelativeLayout itemPhoneBookLayout;

  @NonNull
  public final TextView itemPhoneBookName;

  @NonNull
  public final TextView itemPhoneBookPhone;

  @NonNull
  public final AppCompatImageView itemPhoneBookProfile;

  protected ItemPhoneBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemPhoneBookCheck,
      RelativeLayout itemPhoneBookLayout,
      TextView itemPhoneBookName,
      TextView itemPhoneBookPhone,
      AppCompatImageView itemPhoneBookProfile) {
    // The base class receives the component, the root and the count of observed local fields
    // before the five views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPhoneBookCheck = itemPhoneBookCheck;
    this.itemPhoneBookLayout = itemPhoneBookLayout;
    this.itemPhoneBookName = itemPhoneBookName;
    this.itemPhoneBookPhone = itemPhoneBookPhone;
    this.itemPhoneBookProfile = itemPhoneBookProfile;
  }

  /**
   * With a non-null root and attachToRoot false, the parent only supplies layout params. With
   * true, the row is also added to the parent.
   */
  @NonNull
  public static ItemPhoneBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhoneBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPhoneBookBinding>inflateInternal(inflater, R.layout.item_phone_book, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhoneBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhoneBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the row is neither measured against a parent nor
    // attached to one.
    return ViewDataBinding.<ItemPhoneBookBinding>inflateInternal(inflater, R.layout.item_phone_book, null, false, component);
  }

  public static ItemPhoneBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhoneBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_phone_book layout. The base bind result is cast to this
    // type.
    return (ItemPhoneBookBinding)bind(component, view, R.layout.item_phone_book);
  }
}
