/*
 * Gives typed access to the intro layout's views and offers three ways to get one: inflate into an
 * optional parent, inflate without one, or bind to a view already inflated from
 * R.layout.activity_intro. The plain overloads add DataBindingUtil's default component and pass
 * the call on to the deprecated ones. Those hand the layout id to ViewDataBinding, and the
 * registered mapper creates the concrete subclass.
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

/**
 * Views of the intro screen: the build type label that IntroActivity shows for non-REAL builds.
 */
public abstract class ActivityIntroBinding extends ViewDataBinding {
  @NonNull
  public final TextView textBuildType;

  /**
   * Subclasses pass in the views they found. The field count goes straight to ViewDataBinding,
   * which sizes its observed-field slots by it.
   */
  protected ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textBuildType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textBuildType = textBuildType;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the caller must add
    // the returned root view itself.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, null, false, component);
  }

  public static ActivityIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntroBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIntroBinding)bind(component, view, R.layout.activity_intro);
  }
}
