/*
 * Declares the binding type for the community info tab item layout, whose only exposed view is one
 * TextView kept in a final field. The inflate overloads delegate to
 * ViewDataBinding.inflateInternal and the bind overloads to ViewDataBinding.bind, each with
 * item_community_info_tab. The overloads with no component argument fall back to
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemCommunityInfoTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemCommunityInfoTab;

  protected ItemCommunityInfoTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemCommunityInfoTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCommunityInfoTab = itemCommunityInfoTab;
  }

  @NonNull
  public static ItemCommunityInfoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form; root and attachToRoot reach inflateInternal unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityInfoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommunityInfoTabBinding>inflateInternal(inflater, R.layout.item_community_info_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommunityInfoTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityInfoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false mean the view is inflated without a parent and is not attached anywhere.
    return ViewDataBinding.<ItemCommunityInfoTabBinding>inflateInternal(inflater, R.layout.item_community_info_tab, null, false, component);
  }

  public static ItemCommunityInfoTabBinding bind(@NonNull View view) {
    // Uses the default component; the view should come from item_community_info_tab so that the
    // cast in the overload below succeeds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityInfoTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommunityInfoTabBinding)bind(component, view, R.layout.item_community_info_tab);
  }
}
