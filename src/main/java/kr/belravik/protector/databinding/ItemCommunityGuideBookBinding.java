/*
 * Declares the binding type for the community guide book item layout, holding its outer
 * LinearLayout, thumbnail ImageView and title TextView in final fields. The protected constructor
 * receives those views in that order after the superclass arguments. Every inflate overload ends
 * in ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind, all keyed by
 * the item_community_guide_book layout id. The overloads without a component parameter substitute
 * DataBindingUtil.getDefaultComponent().
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

public abstract class ItemCommunityGuideBookBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemCommunityGuideBookLayout;

  @NonNull
  public final ImageView itemCommunityGuideBookThumbnail;

  @NonNull
  public final TextView itemCommunityGuideBookTitle;

  /**
   * _localFieldCount is forwarded to the superclass as the number of observed fields, and the view
   * arguments are stored as given.
   */
  protected ItemCommunityGuideBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemCommunityGuideBookLayout,
      ImageView itemCommunityGuideBookThumbnail, TextView itemCommunityGuideBookTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCommunityGuideBookLayout = itemCommunityGuideBookLayout;
    this.itemCommunityGuideBookThumbnail = itemCommunityGuideBookThumbnail;
    this.itemCommunityGuideBookTitle = itemCommunityGuideBookTitle;
  }

  @NonNull
  public static ItemCommunityGuideBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets inflateInternal place the view under root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityGuideBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommunityGuideBookBinding>inflateInternal(inflater, R.layout.item_community_guide_book, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommunityGuideBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityGuideBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ItemCommunityGuideBookBinding>inflateInternal(inflater, R.layout.item_community_guide_book, null, false, component);
  }

  public static ItemCommunityGuideBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityGuideBookBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCommunityGuideBookBinding)bind(component, view, R.layout.item_community_guide_book);
  }
}
