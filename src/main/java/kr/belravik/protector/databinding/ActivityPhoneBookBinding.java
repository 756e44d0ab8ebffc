/*
 * Declares the view references and the activity variable for the phone-book layout, plus factory
 * methods that inflate or bind that layout and return the binding. A concrete subclass fills the
 * fields through the protected constructor and implements setActivity. The inflate and bind
 * overloads without a component pass the default DataBindingComponent on to the deprecated
 * overloads that take one.
 */
package kr.belravik.protector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Each view field is final, set once at construction and marked non-null; mActivity is the only
 * field here that changes afterwards, and it is read through getActivity.
 */
public abstract class ActivityPhoneBookBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
    public final android.widget.RelativeLayout phoneBookBack;
  @NonNull
    public final android.widget.TextView phoneBookBtn;
  @NonNull
    public final android.widget.TextView phoneBookEmpty;
  @NonNull
    public final androidx.recyclerview.widget.RecyclerView phoneBookList;
  @NonNull
    public final android.widget.RelativeLayout phoneBookProgress;
  @NonNull
    public final android.widget.EditText phoneBookSearch;
  @NonNull
    public final android.widget.RelativeLayout phoneBookSearchClear;
  @NonNull
    public final android.widget.ImageView phoneBookSearchImg;
  @NonNull
    public final androidx.recyclerview.widget.RecyclerView phoneBookSelectList;
  @NonNull
    public final android.widget.TextView phoneBookTitle;
  @NonNull
    public final android.widget.TextView textBuildType;
  // variables
  @Bindable
    protected kr.belravik.protector.ui.PhoneBookActivity mActivity;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; the
   * views are stored by parameter position, so a subclass must pass them in exactly this order.
   */
  protected ActivityPhoneBookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout phoneBookBack
        , android.widget.TextView phoneBookBtn
        , android.widget.TextView phoneBookEmpty
        , androidx.recyclerview.widget.RecyclerView phoneBookList
        , android.widget.RelativeLayout phoneBookProgress
        , android.widget.EditText phoneBookSearch
        , android.widget.RelativeLayout phoneBookSearchClear
        , android.widget.ImageView phoneBookSearchImg
        , androidx.recyclerview.widget.RecyclerView phoneBookSelectList
        , android.widget.TextView phoneBookTitle
        , android.widget.TextView textBuildType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneBookBack = phoneBookBack;
        this.phoneBookBtn = phoneBookBtn;
        this.phoneBookEmpty = phoneBookEmpty;
        this.phoneBookList = phoneBookList;
        this.phoneBookProgress = phoneBookProgress;
        this.phoneBookSearch = phoneBookSearch;
        this.phoneBookSearchClear = phoneBookSearchClear;
        this.phoneBookSearchImg = phoneBookSearchImg;
        this.phoneBookSelectList = phoneBookSelectList;
        this.phoneBookTitle = phoneBookTitle;
        this.textBuildType = textBuildType;
    }
    /**
     * The subclass below stores the activity, marks it dirty and requests a rebind; null is
     * accepted.
     */
    public abstract void setActivity(@Nullable kr.belravik.protector.ui.PhoneBookActivity Activity);
    @Nullable
    public kr.belravik.protector.ui.PhoneBookActivity getActivity() {
        // Returns the last activity stored by setActivity, or null before one is set.
        return mActivity;
    }
    @NonNull
    public static ActivityPhoneBookBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the inflated tree is added to
        // root or root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPhoneBookBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityPhoneBookBinding>inflateInternal(inflater, kr.belravik.protector.R.layout.activity_phone_book, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPhoneBookBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPhoneBookBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the new root view is returned unattached.
        return androidx.databinding.ViewDataBinding.<ActivityPhoneBookBinding>inflateInternal(inflater, kr.belravik.protector.R.layout.activity_phone_book, null, false, component);
    }
    public static ActivityPhoneBookBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPhoneBookBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from activity_phone_book; the cast
        // assumes the view came from that layout.
        return (ActivityPhoneBookBinding)bind(component, view, kr.belravik.protector.R.layout.activity_phone_book);
    }
}
