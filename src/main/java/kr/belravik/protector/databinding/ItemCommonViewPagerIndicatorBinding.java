/*
 * Declares the binding type for the view pager indicator item layout and keeps its one image view
 * in a final field set by the protected constructor. The inflate overloads all end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, both with the
 * item_common_view_pager_indicator layout id. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

public abstract class ItemCommonViewPagerIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemCommonViewPagerIndicator;

  protected ItemCommonViewPagerIndicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView itemCommonViewPagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCommonViewPagerIndicator = itemCommonViewPagerIndicator;
  }

  @NonNull
  public static ItemCommonViewPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged; with attachToRoot false the new view is
    // returned without being added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonViewPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonViewPagerIndicatorBinding>inflateInternal(inflater, R.layout.item_common_view_pager_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonViewPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonViewPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root view is detached and gets no layout params
    // from a container.
    return ViewDataBinding.<ItemCommonViewPagerIndicatorBinding>inflateInternal(inflater, R.layout.item_common_view_pager_indicator, null, false, component);
  }

  public static ItemCommonViewPagerIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonViewPagerIndicatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when ViewDataBinding.bind returns a binding of this type for the
    // view.
    return (ItemCommonViewPagerIndicatorBinding)bind(component, view, R.layout.item_common_view_pager_indicator);
  }
}
