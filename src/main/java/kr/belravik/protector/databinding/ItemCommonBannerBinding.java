/*
 * Gives typed access to the single AppCompatImageView of the item_common_banner layout. The
 * inflate overloads reach ViewDataBinding.inflateInternal with R.layout.item_common_banner, and
 * the bind overloads reach ViewDataBinding.bind with the same id. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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

public abstract class ItemCommonBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemCommonBanner;

  protected ItemCommonBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemCommonBanner) {
    // The image view is stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCommonBanner = itemCommonBanner;
  }

  @NonNull
  public static ItemCommonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the banner view to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonBannerBinding>inflateInternal(inflater, R.layout.item_common_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout parameters.
    return ViewDataBinding.<ItemCommonBannerBinding>inflateInternal(inflater, R.layout.item_common_banner, null, false, component);
  }

  public static ItemCommonBannerBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_common_banner instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of that layout.
    return (ItemCommonBannerBinding)bind(component, view, R.layout.item_common_banner);
  }
}
