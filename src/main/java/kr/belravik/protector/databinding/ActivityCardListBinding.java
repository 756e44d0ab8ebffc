/*
 * Abstract binding for the activity_card_list layout: it keeps a final reference to each view the
 * layout exposes and a bindable CardListActivity, and leaves setActivity to a concrete subclass.
 * Every static inflate and bind factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_card_list, passing the default binding component
 * when the caller gives none. Callers then reach views through the public fields and supply the
 * activity with setActivity; getActivity returns whatever mActivity holds, null until an activity
 * is set.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.belravik.protector.R;
import kr.belravik.protector.ui.CardListActivity;

public abstract class ActivityCardListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final RelativeLayout cardListBack;

  @NonNull
  public final RelativeLayout cardListBottom;

  @NonNull
  public final TextView cardListBottomChangePassword;

  @NonNull
  public final TextView cardListBottomDelete;

  @NonNull
  public final LinearLayout cardListBottomEdit;

  @NonNull
  public final RelativeLayout cardListBottomLayout;

  @NonNull
  public final RelativeLayout cardListBottomRegister;

  @NonNull
  public final TextView cardListBottomRegisterText;

  @NonNull
  public final TextView cardListEdit;

  @NonNull
  public final AppCompatImageView cardListEmpty;

  @NonNull
  public final LinearLayout cardListHeader;

  @NonNull
  public final TextView cardListHeaderCount;

  @NonNull
  public final View cardListHeaderLine;

  @NonNull
  public final RelativeLayout cardListRegister;

  @NonNull
  public final NestedScrollView cardListScroll;

  @NonNull
  public final TextView cardListSubTitle;

  @NonNull
  public final TextView cardListTitle;

  @NonNull
  public final RelativeLayout cardListTop;

  @NonNull
  public final TextView textBuildType;

  /**
   * Written by the subclass's setActivity and read back by getActivity; null when no activity has
   * been supplied.
   */
  @Bindable
  protected CardListActivity mActivity;

  /**
   * Receives each view already located by the subclass and stores it unchanged; _localFieldCount
   * is the number of observable fields the binding tracks, zero in the card list subclass.
   */
  protected ActivityCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cardList, RelativeLayout cardListBack, RelativeLayout cardListBottom,
      TextView cardListBottomChangePassword, TextView cardListBottomDelete,
      LinearLayout cardListBottomEdit, RelativeLayout cardListBottomLayout,
      RelativeLayout cardListBottomRegister, TextView cardListBottomRegisterText,
      TextView cardListEdit, AppCompatImageView cardListEmpty, LinearLayout cardListHeader,
      TextView cardListHeaderCount, View cardListHeaderLine, RelativeLayout cardListRegister,
      NestedScrollView cardListScroll, TextView cardListSubTitle, TextView cardListTitle,
      RelativeLayout cardListTop, TextView textBuildType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardList = cardList;
    this.cardListBack = cardListBack;
    this.cardListBottom = cardListBottom;
    this.cardListBottomChangePassword = cardListBottomChangePassword;
    this.cardListBottomDelete = cardListBottomDelete;
    this.cardListBottomEdit = cardListBottomEdit;
    this.cardListBottomLayout = cardListBottomLayout;
    this.cardListBottomRegister = cardListBottomRegister;
    this.cardListBottomRegisterText = cardListBottomRegisterText;
    this.cardListEdit = cardListEdit;
    this.cardListEmpty = cardListEmpty;
    this.cardListHeader = cardListHeader;
    this.cardListHeaderCount = cardListHeaderCount;
    this.cardListHeaderLine = cardListHeaderLine;
    this.cardListRegister = cardListRegister;
    this.cardListScroll = cardListScroll;
    this.cardListSubTitle = cardListSubTitle;
    this.cardListTitle = cardListTitle;
    this.cardListTop = cardListTop;
    this.textBuildType = textBuildType;
  }

  /**
   * The card list subclass stores the activity, marks it dirty and requests a rebind so the click
   * listeners get reattached.
   */
  public abstract void setActivity(@Nullable CardListActivity activity);

  @Nullable
  public CardListActivity getActivity() {
    return mActivity;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component; root and
   * attachToRoot behave as for LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_card_list and returns the binding for its root,
    // typed by the explicit type argument.
    return ViewDataBinding.<ActivityCardListBinding>inflateInternal(inflater, R.layout.activity_card_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent ViewGroup and without attaching, through the two-argument overload.
   */
  @NonNull
  public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent and false for attach means the result is a detached view tree the
    // caller must add itself.
    return ViewDataBinding.<ActivityCardListBinding>inflateInternal(inflater, R.layout.activity_card_list, null, false, component);
  }

  /**
   * Binds an already inflated view rather than inflating one; the view is expected to be the root
   * of activity_card_list.
   */
  public static ActivityCardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base ViewDataBinding type.
    return (ActivityCardListBinding)bind(component, view, R.layout.activity_card_list);
  }
}
