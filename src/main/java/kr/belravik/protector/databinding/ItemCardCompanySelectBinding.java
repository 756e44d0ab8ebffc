/*
 * Gives typed access to the single TextView of the item_card_company_select layout. The inflate
 * overloads route to ViewDataBinding.inflateInternal and the bind overloads to
 * ViewDataBinding.bind, both with R.layout.item_card_company_select. The forms without a component
 * fill in DataBindingUtil.getDefaultComponent().
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

public abstract class ItemCardCompanySelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemCardCompanySelect;

  protected ItemCardCompanySelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemCardCompanySelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCardCompanySelect = itemCardCompanySelect;
  }

  @NonNull
  public static ItemCardCompanySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; then there is no parent to attach to, and the view comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardCompanySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardCompanySelectBinding>inflateInternal(inflater, R.layout.item_card_company_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardCompanySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardCompanySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the item view carries no layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ItemCardCompanySelectBinding>inflateInternal(inflater, R.layout.item_card_company_select, null, false, component);
  }

  public static ItemCardCompanySelectBinding bind(@NonNull View view) {
    // Same as the two-argument form, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardCompanySelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of an item_card_company_select layout.
    return (ItemCardCompanySelectBinding)bind(component, view, R.layout.item_card_company_select);
  }
}
