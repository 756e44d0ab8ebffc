/*
 * Holds final, typed references to the six views of the card list delete dialog: three
 * AppCompatImageView fields and three TextViews. They are obtained either by inflating
 * R.layout.dialog_card_list_delete through an inflate overload or by wrapping an inflated view
 * through bind. Every overload without a component argument passes DataBindingUtil's default
 * component to its component-taking sibling. Only that sibling names the layout id and calls
 * ViewDataBinding. No bindable variable is declared, so nothing here writes to the views.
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

public abstract class DialogCardListDeleteBinding extends ViewDataBinding {
  /**
   * dialogCardListBorder and dialogCardListImg are separate image views, each of which must be
   * updated on its own.
   */
  @NonNull
  public final AppCompatImageView dialogCardListBorder;

  @NonNull
  public final TextView dialogCardListCompany;

  /**
   * A TextView rather than a button type, and this class registers no click handling on it.
   */
  @NonNull
  public final TextView dialogCardListDelete;

  @NonNull
  public final AppCompatImageView dialogCardListDeleteClose;

  @NonNull
  public final AppCompatImageView dialogCardListImg;

  @NonNull
  public final TextView dialogCardListNumber;

  /**
   * Views arrive in field declaration order. The component, root and _localFieldCount go to
   * ViewDataBinding unchanged.
   */
  protected DialogCardListDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dialogCardListBorder, TextView dialogCardListCompany,
      TextView dialogCardListDelete, AppCompatImageView dialogCardListDeleteClose,
      AppCompatImageView dialogCardListImg, TextView dialogCardListNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCardListBorder = dialogCardListBorder;
    this.dialogCardListCompany = dialogCardListCompany;
    this.dialogCardListDelete = dialogCardListDelete;
    this.dialogCardListDeleteClose = dialogCardListDeleteClose;
    this.dialogCardListImg = dialogCardListImg;
    this.dialogCardListNumber = dialogCardListNumber;
  }

  @NonNull
  public static DialogCardListDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under an optional parent with the default component; attachToRoot decides whether
    // the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_card_list_delete, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogCardListDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so only this dialog's layout is inflated here; component may be
    // null.
    return ViewDataBinding.<DialogCardListDeleteBinding>inflateInternal(inflater, R.layout.dialog_card_list_delete, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCardListDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_card_list_delete, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogCardListDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<DialogCardListDeleteBinding>inflateInternal(inflater, R.layout.dialog_card_list_delete, null, false, component);
  }

  public static DialogCardListDeleteBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogCardListDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind is keyed by this layout id, and its result is cast to this type.
    return (DialogCardListDeleteBinding)bind(component, view, R.layout.dialog_card_list_delete);
  }
}
