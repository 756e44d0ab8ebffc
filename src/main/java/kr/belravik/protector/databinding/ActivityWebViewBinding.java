package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;
import kr.belravik.protector.ui.WebViewActivity;

/**
 * Binding for R.layout.activity_web_view. Each view is found once when the binding is made, so the
 * fields are final and never point to a view from another inflation.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnMapViewClose;

  @NonNull
  public final RelativeLayout mapView;

  @NonNull
  public final RelativeLayout mapViewArea;

  @NonNull
  public final LinearLayout networkError;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final ProgressBar progressHorizontal;

  @NonNull
  public final TextView refresh;

  /**
   * This is a nested binding for the included shortcuts layout, not a view. Reach its views
   * through its own fields.
   */
  @NonNull
  public final ShortcutsLayoutBinding shortcutsLayout;

  @NonNull
  public final TextView textBuildType;

  @NonNull
  public final WebView webView;

  @NonNull
  public final RelativeLayout webViewBack;

  @NonNull
  public final RelativeLayout webViewForward;

  @NonNull
  public final ImageView webViewForwardImg;

  @NonNull
  public final LinearLayout webViewGnb;

  @NonNull
  public final View webViewGnbLine;

  @NonNull
  public final RelativeLayout webViewLayer;

  @NonNull
  public final RelativeLayout webViewMain;

  @NonNull
  public final RelativeLayout webViewMore;

  @NonNull
  public final RelativeLayout webViewMyPage;

  @NonNull
  public final RelativeLayout webViewRefresh;

  /**
   * Change this only through setActivity. Assigning the field directly marks nothing dirty, so
   * click listeners keep pointing at the old activity.
   */
  @Bindable
  protected WebViewActivity mActivity;

  /**
   * The view arguments must stay in the exact order the subclass passes them. Each one is cast
   * from a fixed slot of the mapped bindings array, so reordering swaps views silently.
   */
  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnMapViewClose, RelativeLayout mapView, RelativeLayout mapViewArea,
      LinearLayout networkError, RelativeLayout progressBar, ProgressBar progressHorizontal,
      TextView refresh, ShortcutsLayoutBinding shortcutsLayout, TextView textBuildType,
      WebView webView, RelativeLayout webViewBack, RelativeLayout webViewForward,
      ImageView webViewForwardImg, LinearLayout webViewGnb, View webViewGnbLine,
      RelativeLayout webViewLayer, RelativeLayout webViewMain, RelativeLayout webViewMore,
      RelativeLayout webViewMyPage, RelativeLayout webViewRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMapViewClose = btnMapViewClose;
    this.mapView = mapView;
    this.mapViewArea = mapViewArea;
    this.networkError = networkError;
    this.progressBar = progressBar;
    this.progressHorizontal = progressHorizontal;
    this.refresh = refresh;
    this.shortcutsLayout = shortcutsLayout;
    this.textBuildType = textBuildType;
    this.webView = webView;
    this.webViewBack = webViewBack;
    this.webViewForward = webViewForward;
    this.webViewForwardImg = webViewForwardImg;
    this.webViewGnb = webViewGnb;
    this.webViewGnbLine = webViewGnbLine;
    this.webViewLayer = webViewLayer;
    this.webViewMain = webViewMain;
    this.webViewMore = webViewMore;
    this.webViewMyPage = webViewMyPage;
    this.webViewRefresh = webViewRefresh;
  }

  /**
   * Besides storing the activity, the implementation schedules a rebind so the click listeners
   * follow the new value, including null.
   */
  public abstract void setActivity(@Nullable WebViewActivity Activity);

  @Nullable
  public WebViewActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent, whatever is set at the time of the
    // call.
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
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates activity_web_view under root. The root's layout params resolve the root view's
    // width and height even when attachToRoot is false.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root view's layout_width and layout_height are not resolved against a
    // parent, and the view is attached nowhere.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, bindingComponent);
  }

  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * 
   * @deprecated Use {@link #bind(android.view.View)} 
   * @param view The view elements inflated from <code>R.layout.activity_web_view</code>
   * @param bindingComponent The DataBindingComponent instance. 
   */
  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from activity_web_view.
    return (ActivityWebViewBinding)bind(bindingComponent, view, R.layout.activity_web_view);
  }
}
