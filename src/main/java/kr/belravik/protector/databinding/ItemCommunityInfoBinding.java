/*
 * Declares the binding type for the community info item layout, keeping its tag TextView,
 * thumbnail AppCompatImageView and title TextView as final fields filled by the protected
 * constructor. Creation goes through the static methods. The inflate overloads call
 * ViewDataBinding.inflateInternal with item_community_info, the bind overloads call
 * ViewDataBinding.bind with the same id, and those lacking a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

public abstract class ItemCommunityInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemCommunityInfoTag;

  @NonNull
  public final AppCompatImageView itemCommunityInfoThumbnail;

  @NonNull
  public final TextView itemCommunityInfoTitle;

  /**
   * Argument order is tag, thumbnail, title; a caller must pass the views in this order for each
   * to land in the matching field.
   */
  protected ItemCommunityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemCommunityInfoTag, AppCompatImageView itemCommunityInfoThumbnail,
      TextView itemCommunityInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCommunityInfoTag = itemCommunityInfoTag;
    this.itemCommunityInfoThumbnail = itemCommunityInfoThumbnail;
    this.itemCommunityInfoTitle = itemCommunityInfoTitle;
  }

  @NonNull
  public static ItemCommunityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommunityInfoBinding>inflateInternal(inflater, R.layout.item_community_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommunityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommunityInfoBinding>inflateInternal(inflater, R.layout.item_community_info, null, false, component);
  }

  public static ItemCommunityInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id, which must be this type for
    // the cast to succeed.
    return (ItemCommunityInfoBinding)bind(component, view, R.layout.item_community_info);
  }
}
