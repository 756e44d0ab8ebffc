package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.belravik.protector.R;
import kr.belravik.protector.ui.BaseActivity;

/**
 * Binding for R.layout.common_footer: a bottom app bar, a floating action button, four text tabs
 * and the shortcuts include.
 */
public abstract class CommonFooterBinding extends ViewDataBinding {
  @NonNull
  public final BottomAppBar bar;

  @NonNull
  public final TextView community;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView home;

  @NonNull
  public final TextView myPage;

  @NonNull
  public final TextView schedule;

  /**
   * This is a nested binding for the included shortcuts layout, not a view.
   */
  @NonNull
  public final ShortcutsLayoutBinding shortcutsLayout;

  /**
   * The activity is stored for layout variables only. In this layout, setting it triggers no
   * rebind.
   */
  @Bindable
  protected BaseActivity mActivity;

  /**
   * The arguments must match the order in which the subclass casts them from the bindings array.
   */
  protected CommonFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomAppBar bar, TextView community, FloatingActionButton fab, TextView home, TextView myPage,
      TextView schedule, ShortcutsLayoutBinding shortcutsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.community = community;
    this.fab = fab;
    this.home = home;
    this.myPage = myPage;
    this.schedule = schedule;
    this.shortcutsLayout = shortcutsLayout;
  }

  /**
   * The implementation only stores the value. No view is updated from it.
   */
  public abstract void setActivity(@Nullable BaseActivity Activity);

  @Nullable
  public BaseActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static CommonFooterBinding inflate(@NonNull LayoutInflater inflater,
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
  public static CommonFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates common_footer. root supplies layout params even when attachToRoot is false.
    return ViewDataBinding.<CommonFooterBinding>inflateInternal(inflater, R.layout.common_footer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CommonFooterBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static CommonFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root's layout params are not resolved, and the view is attached nowhere.
    return ViewDataBinding.<CommonFooterBinding>inflateInternal(inflater, R.layout.common_footer, null, false, bindingComponent);
  }

  public static CommonFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * 
   * @deprecated Use {@link #bind(android.view.View)} 
   * @param view The view elements inflated from <code>R.layout.common_footer</code>
   * @param bindingComponent The DataBindingComponent instance. 
   */
  @Deprecated
  public static CommonFooterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from common_footer.
    return (CommonFooterBinding)bind(bindingComponent, view, R.layout.common_footer);
  }
}
