/*
 * Gives typed access to the six views of the item_card_list layout: three AppCompatImageViews, a
 * RelativeLayout and two TextViews. ItemCardListBindingImpl fills these fields from the slots that
 * mapBindings produces. Callers get instances through the static inflate overloads, which call
 * ViewDataBinding.inflateInternal with R.layout.item_card_list. They can also use the bind
 * overloads, which wrap a view already inflated from that layout.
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

public abstract class ItemCardListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemCardListBorder;

  @NonNull
  public final RelativeLayout itemCardListBox;

  @NonNull
  public final AppCompatImageView itemCardListCheckBox;

  @NonNull
  public final TextView itemCardListCompany;

  @NonNull
  public final AppCompatImageView itemCardListImg;

  @NonNull
  public final TextView itemCardListNumber;

  /**
   * Parameter order must match the casts in ItemCardListBindingImpl, which passes slots 3, 2, 1,
   * 4, 6 and 5 in this order. Swapping two parameters of the same view type would still compile
   * but would attach fields to the wrong views.
   */
  protected ItemCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemCardListBorder, RelativeLayout itemCardListBox,
      AppCompatImageView itemCardListCheckBox, TextView itemCardListCompany,
      AppCompatImageView itemCardListImg, TextView itemCardListNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCardListBorder = itemCardListBorder;
    this.itemCardListBox = itemCardListBox;
    this.itemCardListCheckBox = itemCardListCheckBox;
    this.itemCardListCompany = itemCardListCompany;
    this.itemCardListImg = itemCardListImg;
    this.itemCardListNumber = itemCardListNumber;
  }

  @NonNull
  public static ItemCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the view is added to root
    // or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardListBinding>inflateInternal(inflater, R.layout.item_card_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: a null root and false mean no parent layout parameters.
    return ViewDataBinding.<ItemCardListBinding>inflateInternal(inflater, R.layout.item_card_list, null, false, component);
  }

  public static ItemCardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, which holds only for a view inflated from
    // item_card_list.
    return (ItemCardListBinding)bind(component, view, R.layout.item_card_list);
  }
}
