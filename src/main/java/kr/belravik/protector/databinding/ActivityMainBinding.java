/*
 * Data-binding class for the activity_main layout. It exposes the layout's views as final fields
 * and holds the MainActivity variable that the generated subclass binds. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_main, either under a given parent
 * or with no parent and unattached. The bind overloads wrap a view that is already inflated, and
 * the overloads without a component use DataBindingUtil's default component. setActivity is
 * abstract: the implementation stores the value and schedules a rebind.
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;
import kr.belravik.protector.ui.MainActivity;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView introFirstImg;

  @NonNull
  public final ImageView introImg;

  @NonNull
  public final ConstraintLayout introLayer;

  @NonNull
  public final RelativeLayout mainLayer;

  @NonNull
  public final LinearLayout networkError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final WebView webView;

  /**
   * Written only by the subclass's setActivity. It is read by getActivity and when bindings
   * execute.
   */
  @Bindable
  protected MainActivity mActivity;

  /**
   * The view arguments arrive already cast by the subclass from its mapped bindings array.
   * _localFieldCount is the number of observable fields the binding watches.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView introFirstImg, ImageView introImg, ConstraintLayout introLayer,
      RelativeLayout mainLayer, LinearLayout networkError, ProgressBar progressBar,
      TextView refresh, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.introFirstImg = introFirstImg;
    this.introImg = introImg;
    this.introLayer = introLayer;
    this.mainLayer = mainLayer;
    this.networkError = networkError;
    this.progressBar = progressBar;
    this.refresh = refresh;
    this.webView = webView;
  }

  public abstract void setActivity(@Nullable MainActivity activity);

  @Nullable
  public MainActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component so callers do not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type for
    // this layout id.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
