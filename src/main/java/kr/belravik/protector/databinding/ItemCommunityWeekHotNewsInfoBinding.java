/*
 * Holds typed references to nine views of the weekly hot news item and offers the ways to create
 * them. Every inflate overload ends in inflateInternal with the item_community_week_hot_news_info
 * layout id, and the bind overloads wrap a view that is already inflated. The overloads without a
 * component argument pass DataBindingUtil's default component. The subclass locates the views and
 * passes them up through the protected constructor, which only stores them.
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

/**
 * One entry of the weekly hot news ranking: the large first-place block and the compact block for the other places.
 */
public abstract class ItemCommunityWeekHotNewsInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemWeekHotNewsInfoBestContent;

  /**
   * Best-prefixed fields belong to the first-place block; the unprefixed rank, thumbnail and
   * content are their counterparts in the compact block, and the tag field has no Best
   * counterpart.
   */
  @NonNull
  public final RelativeLayout itemWeekHotNewsInfoBestLayout;

  @NonNull
  public final TextView itemWeekHotNewsInfoBestRank;

  @NonNull
  public final RelativeLayout itemWeekHotNewsInfoBestThumbnail;

  @NonNull
  public final TextView itemWeekHotNewsInfoContent;

  @NonNull
  public final LinearLayout itemWeekHotNewsInfoLayout;

  @NonNull
  public final TextView itemWeekHotNewsInfoRank;

  @NonNull
  public final TextView itemWeekHotNewsInfoTag;

  @NonNull
  public final RelativeLayout itemWeekHotNewsInfoThumbnail;

  /**
   * _localFieldCount is how many observable fields the binding watches; the subclass passes 0.
   */
  protected ItemCommunityWeekHotNewsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemWeekHotNewsInfoBestContent,
      RelativeLayout itemWeekHotNewsInfoBestLayout,
      TextView itemWeekHotNewsInfoBestRank,
      RelativeLayout itemWeekHotNewsInfoBestThumbnail,
      TextView itemWeekHotNewsInfoContent,
      LinearLayout itemWeekHotNewsInfoLayout,
      TextView itemWeekHotNewsInfoRank,
      TextView itemWeekHotNewsInfoTag,
      RelativeLayout itemWeekHotNewsInfoThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemWeekHotNewsInfoBestContent = itemWeekHotNewsInfoBestContent;
    this.itemWeekHotNewsInfoBestLayout = itemWeekHotNewsInfoBestLayout;
    this.itemWeekHotNewsInfoBestRank = itemWeekHotNewsInfoBestRank;
    this.itemWeekHotNewsInfoBestThumbnail = itemWeekHotNewsInfoBestThumbnail;
    this.itemWeekHotNewsInfoContent = itemWeekHotNewsInfoContent;
    this.itemWeekHotNewsInfoLayout = itemWeekHotNewsInfoLayout;
    this.itemWeekHotNewsInfoRank = itemWeekHotNewsInfoRank;
    this.itemWeekHotNewsInfoTag = itemWeekHotNewsInfoTag;
    this.itemWeekHotNewsInfoThumbnail = itemWeekHotNewsInfoThumbnail;
  }

  /**
   * For list items, pass the parent as root with attachToRoot false: the root's layout params are
   * then built from that parent without the view being added to it.
   */
  @NonNull
  public static ItemCommunityWeekHotNewsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommunityWeekHotNewsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that lets the caller supply its own binding component instead of the default
    // one.
    return ViewDataBinding.<ItemCommunityWeekHotNewsInfoBinding>inflateInternal(inflater, R.layout.item_community_week_hot_news_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommunityWeekHotNewsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params declared on the layout's root element are
    // dropped until the view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommunityWeekHotNewsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommunityWeekHotNewsInfoBinding>inflateInternal(inflater, R.layout.item_community_week_hot_news_info, null, false, component);
  }

  /**
   * The view must be the root of item_community_week_hot_news_info for the result to be this
   * binding type.
   */
  public static ItemCommunityWeekHotNewsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityWeekHotNewsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommunityWeekHotNewsInfoBinding)bind(component, view, R.layout.item_community_week_hot_news_info);
  }
}
