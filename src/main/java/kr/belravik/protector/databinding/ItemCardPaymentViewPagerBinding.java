/*
 * Gives typed access to the nine views of the item_card_payment_view_pager layout: a Spinner, an
 * ImageView, two RelativeLayouts, a LinearLayout and four TextViews. Instances come from the
 * static inflate overloads, which call ViewDataBinding.inflateInternal with
 * R.layout.item_card_payment_view_pager, or from the bind overloads, which wrap a view inflated
 * from it. ItemCardPaymentViewPagerBindingImpl fills every field from the slot array built by
 * mapBindings.
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

public abstract class ItemCardPaymentViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemCardPaymentCompany;

  @NonNull
  public final LinearLayout itemCardPaymentContent;

  @NonNull
  public final TextView itemCardPaymentEmail;

  /**
   * Held as a plain Spinner; the binding sets no adapter or selection on it.
   */
  @NonNull
  public final Spinner itemCardPaymentInstallment;

  @NonNull
  public final ImageView itemCardPaymentInstallmentImg;

  @NonNull
  public final RelativeLayout itemCardPaymentInstallmentLayout;

  /**
   * This is the layout root, slot 0 in the array from mapBindings.
   */
  @NonNull
  public final RelativeLayout itemCardPaymentLayout;

  @NonNull
  public final TextView itemCardPaymentNumber;

  @NonNull
  public final TextView itemCardPaymentPage;

  /**
   * Parameters follow the alphabetical order of the field names, and the Impl passes slots 3, 2,
   * 5, 7, 8, 6, 0, 4 and 1 in that order. The four TextView parameters share a type, so a swap
   * among them would still compile.
   */
  protected ItemCardPaymentViewPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemCardPaymentCompany, LinearLayout itemCardPaymentContent,
      TextView itemCardPaymentEmail, Spinner itemCardPaymentInstallment,
      ImageView itemCardPaymentInstallmentImg, RelativeLayout itemCardPaymentInstallmentLayout,
      RelativeLayout itemCardPaymentLayout, TextView itemCardPaymentNumber,
      TextView itemCardPaymentPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCardPaymentCompany = itemCardPaymentCompany;
    this.itemCardPaymentContent = itemCardPaymentContent;
    this.itemCardPaymentEmail = itemCardPaymentEmail;
    this.itemCardPaymentInstallment = itemCardPaymentInstallment;
    this.itemCardPaymentInstallmentImg = itemCardPaymentInstallmentImg;
    this.itemCardPaymentInstallmentLayout = itemCardPaymentInstallmentLayout;
    this.itemCardPaymentLayout = itemCardPaymentLayout;
    this.itemCardPaymentNumber = itemCardPaymentNumber;
    this.itemCardPaymentPage = itemCardPaymentPage;
  }

  @NonNull
  public static ItemCardPaymentViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardPaymentViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false gives the view the parent's layout parameters without
    // adding it.
    return ViewDataBinding.<ItemCardPaymentViewPagerBinding>inflateInternal(inflater, R.layout.item_card_payment_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardPaymentViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardPaymentViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout parameters are set.
    return ViewDataBinding.<ItemCardPaymentViewPagerBinding>inflateInternal(inflater, R.layout.item_card_payment_view_pager, null, false, component);
  }

  public static ItemCardPaymentViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardPaymentViewPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an item_card_payment_view_pager layout.
    return (ItemCardPaymentViewPagerBinding)bind(component, view, R.layout.item_card_payment_view_pager);
  }
}
