/*
 * Declares the binding type for the community question item layout, exposing six views as final
 * fields: count, date, rank and title TextViews, the outer LinearLayout and a title
 * AppCompatImageView. The protected constructor takes them alphabetically by field name after the
 * superclass arguments and stores each unchanged. The static inflate overloads reach
 * ViewDataBinding.inflateInternal and the bind overloads ViewDataBinding.bind, both with
 * item_community_question. Overloads missing a component use
 * DataBindingUtil.getDefaultComponent().
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

public abstract class ItemCommunityQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemCommunityQuestionCount;

  @NonNull
  public final TextView itemCommunityQuestionDate;

  @NonNull
  public final LinearLayout itemCommunityQuestionLayout;

  @NonNull
  public final TextView itemCommunityQuestionRank;

  @NonNull
  public final TextView itemCommunityQuestionTitle;

  @NonNull
  public final AppCompatImageView itemCommunityQuestionTitleImg;

  /**
   * Parameter order is count, date, layout, rank, title, title image;
   * ItemCommunityQuestionBindingImpl supplies bindings slots 5, 4, 0, 1, 3 and 2 in that order.
   */
  protected ItemCommunityQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemCommunityQuestionCount, TextView itemCommunityQuestionDate,
      LinearLayout itemCommunityQuestionLayout, TextView itemCommunityQuestionRank,
      TextView itemCommunityQuestionTitle, AppCompatImageView itemCommunityQuestionTitleImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCommunityQuestionCount = itemCommunityQuestionCount;
    this.itemCommunityQuestionDate = itemCommunityQuestionDate;
    this.itemCommunityQuestionLayout = itemCommunityQuestionLayout;
    this.itemCommunityQuestionRank = itemCommunityQuestionRank;
    this.itemCommunityQuestionTitle = itemCommunityQuestionTitle;
    this.itemCommunityQuestionTitleImg = itemCommunityQuestionTitleImg;
  }

  @NonNull
  public static ItemCommunityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommunityQuestionBinding>inflateInternal(inflater, R.layout.item_community_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommunityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false via the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommunityQuestionBinding>inflateInternal(inflater, R.layout.item_community_question, null, false, component);
  }

  /**
   * Shortcut for the deprecated overload with the default component.
   */
  public static ItemCommunityQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when ViewDataBinding.bind yields this type for the view and layout id.
    return (ItemCommunityQuestionBinding)bind(component, view, R.layout.item_community_question);
  }
}
