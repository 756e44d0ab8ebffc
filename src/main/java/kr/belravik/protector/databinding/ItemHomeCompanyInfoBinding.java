/*
 * Creates the binding for the item_home_company_info layout through inflate overloads that end in
 * inflateInternal, or wraps an inflated view through the bind overloads. Overloads without a
 * component argument use DataBindingUtil's default component. The protected constructor adds no
 * fields of its own and passes everything to the parent class.
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

/**
 * Binding for item_home_company_info. The layout has no views with ids, so only the root is held.
 */
public abstract class ItemHomeCompanyInfoBinding extends ViewDataBinding {
  protected ItemHomeCompanyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Pass the list container as root with attachToRoot false to keep the root's declared layout
   * params without adding the view to it.
   */
  @NonNull
  public static ItemHomeCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeCompanyInfoBinding>inflateInternal(inflater, R.layout.item_home_company_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout params on the layout's root element are dropped until the view
    // is added to a container.
    return ViewDataBinding.<ItemHomeCompanyInfoBinding>inflateInternal(inflater, R.layout.item_home_company_info, null, false, component);
  }

  /**
   * The view must be the root of item_home_company_info for the result to be this binding type.
   */
  public static ItemHomeCompanyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeCompanyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeCompanyInfoBinding)bind(component, view, R.layout.item_home_company_info);
  }
}
