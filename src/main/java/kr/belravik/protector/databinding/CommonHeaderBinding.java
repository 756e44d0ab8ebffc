package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;
import kr.belravik.protector.ui.BaseActivity;

/**
 * Binding for R.layout.common_header, holding the login text and the search image.
 */
public abstract class CommonHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView login;

  @NonNull
  public final AppCompatImageView search;

  /**
   * The activity is stored for layout variables. Setting it schedules no rebind here.
   */
  @Bindable
  protected BaseActivity mActivity;

  /**
   * The arguments must match the order in which the subclass casts them from the bindings array.
   */
  protected CommonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView login, AppCompatImageView search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.login = login;
    this.search = search;
  }

  /**
   * The implementation only stores the value.
   */
  public abstract void setActivity(@Nullable BaseActivity Activity);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * 
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} 
   * @param inflater The LayoutInflater used to inflate the View
   * @param root The view group that will be the parent. Used to properly inflate the
   * layout_width and layout_height of the inflated view.
   * @param attachToRoot true to attach the inflated view to the root view group, false otherwise.
   * @param bindingComponent The DataBindingComponent instance. 
   */
  @Deprecated
  @NonNull
  public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates common_header. root supplies layout params even when attachToRoot is false.
    return ViewDataBinding.<CommonHeaderBinding>inflateInternal(inflater, R.layout.common_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * 
   * @deprecated Use {@link #inflate(LayoutInflater)} 
   * @param inflater The LayoutInflater used to inflate the View
   * @param bindingComponent The DataBindingComponent instance. 
   */
  @Deprecated
  @NonNull
  public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root's layout params are not resolved, and the view is attached nowhere.
    return ViewDataBinding.<CommonHeaderBinding>inflateInternal(inflater, R.layout.common_header, null, false, bindingComponent);
  }

  public static CommonHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * 
   * @deprecated Use {@link #bind(android.view.View)} 
   * @param view The view elements inflated from <code>R.layout.common_header</code>
   * @param bindingComponent The DataBindingComponent instance. 
   */
  @Deprecated
  public static CommonHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from common_header.
    return (CommonHeaderBinding)bind(bindingComponent, view, R.layout.common_header);
  }
}
