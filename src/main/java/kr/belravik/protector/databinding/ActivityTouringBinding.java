/*
 * Gives typed references to the six views of the activity_touring layout and a bindable
 * TouringActivity variable. The static inflate and bind overloads pass R.layout.activity_touring
 * to ViewDataBinding, supplying DataBindingUtil.getDefaultComponent() when no component is given.
 * A concrete subclass implements setActivity and attaches the click handling.
 */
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
import kr.belravik.protector.ui.TouringActivity;
import kr.belravik.protector.ui.common.FullScreenVideoView;

public abstract class ActivityTouringBinding extends ViewDataBinding {
  @NonNull
  public final TextView textBuildType;

  @NonNull
  public final TextView touringCaregiver;

  @NonNull
  public final TextView touringLogin;

  @NonNull
  public final TextView touringNoLogin;

  @NonNull
  public final AppCompatImageView touringNoLoginImg;

  /**
   * This class only keeps the reference to the FullScreenVideoView.
   */
  @NonNull
  public final FullScreenVideoView touringVideo;

  @Bindable
  protected TouringActivity mActivity;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observed-object table; the subclass
   * passes 0 because this layout observes nothing.
   */
  protected ActivityTouringBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textBuildType, TextView touringCaregiver, TextView touringLogin,
      TextView touringNoLogin, AppCompatImageView touringNoLoginImg,
      FullScreenVideoView touringVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textBuildType = textBuildType;
    this.touringCaregiver = touringCaregiver;
    this.touringLogin = touringLogin;
    this.touringNoLogin = touringNoLogin;
    this.touringNoLoginImg = touringNoLoginImg;
    this.touringVideo = touringVideo;
  }

  /**
   * Null is accepted and results in the click listeners being removed on the next binding pass.
   */
  public abstract void setActivity(@Nullable TouringActivity activity);

  @Nullable
  public TouringActivity getActivity() {
    return mActivity;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityTouringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTouringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTouringBinding>inflateInternal(inflater, R.layout.activity_touring, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTouringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTouringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false make the one-argument inflate return a detached tree.
    return ViewDataBinding.<ActivityTouringBinding>inflateInternal(inflater, R.layout.activity_touring, null, false, component);
  }

  public static ActivityTouringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTouringBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns a general ViewDataBinding; it only
    // holds when the view came from activity_touring.
    return (ActivityTouringBinding)bind(component, view, R.layout.activity_touring);
  }
}
