/*
 * Declares the binding type for the community Q&A tab item layout, holding a LinearLayout, a plain
 * View (itemCommunityQnaTabLine) and a tag TextView in final fields. The protected constructor
 * takes them in that order after the superclass arguments. The inflate overloads route to
 * ViewDataBinding.inflateInternal and the bind overloads to ViewDataBinding.bind, all with
 * item_community_qna_tab. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

public abstract class ItemCommunityQnaTabBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemCommunityQnaTab;

  @NonNull
  public final View itemCommunityQnaTabLine;

  @NonNull
  public final TextView itemCommunityQnaTabTag;

  /**
   * ItemCommunityQnaTabBindingImpl fills these parameters from its bindings array as slots 0, 2
   * and 1.
   */
  protected ItemCommunityQnaTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemCommunityQnaTab, View itemCommunityQnaTabLine,
      TextView itemCommunityQnaTabTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCommunityQnaTab = itemCommunityQnaTab;
    this.itemCommunityQnaTabLine = itemCommunityQnaTabLine;
    this.itemCommunityQnaTabTag = itemCommunityQnaTabTag;
  }

  @NonNull
  public static ItemCommunityQnaTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot as given, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityQnaTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommunityQnaTabBinding>inflateInternal(inflater, R.layout.item_community_qna_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommunityQnaTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityQnaTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<ItemCommunityQnaTabBinding>inflateInternal(inflater, R.layout.item_community_qna_tab, null, false, component);
  }

  public static ItemCommunityQnaTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityQnaTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind producing this type for item_community_qna_tab.
    return (ItemCommunityQnaTabBinding)bind(component, view, R.layout.item_community_qna_tab);
  }
}
