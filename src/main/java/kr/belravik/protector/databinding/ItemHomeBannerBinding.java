/*
 * Exposes the banner page's image view and creates the binding from the item_home_banner layout.
 * Each inflate overload leads to inflateInternal with that layout id, and the bind overloads
 * attach to a view that is already inflated. Overloads without a component argument use
 * DataBindingUtil's default component, and the protected constructor only stores the view the
 * subclass found.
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

/**
 * One page of the home banner pager: its thumbnail image, which is also the root.
 */
public abstract class ItemHomeBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemHomeBannerThumbnail;

  protected ItemHomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemHomeBannerThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHomeBannerThumbnail = itemHomeBannerThumbnail;
  }

  /**
   * Pass the pager's container as root with attachToRoot false to keep the layout params the image
   * declares without adding it to the container.
   */
  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeBannerBinding>inflateInternal(inflater, R.layout.item_home_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the layout params declared on the image are dropped until the view is
    // placed in a container.
    return ViewDataBinding.<ItemHomeBannerBinding>inflateInternal(inflater, R.layout.item_home_banner, null, false, component);
  }

  /**
   * The view must be the root of item_home_banner for the result to be this binding type.
   */
  public static ItemHomeBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeBannerBinding)bind(component, view, R.layout.item_home_banner);
  }
}
