/*
 * Gives typed access to the activity_land_scape_video layout: an ExoPlayer PlayerView, a
 * RelativeLayout, a TextView, and a LandScapeVideoActivity variable. All inflate and bind
 * overloads end in ViewDataBinding calls keyed to R.layout.activity_land_scape_video. They return
 * a concrete subclass that fills the final fields through the protected constructor. The activity
 * is read through the @Bindable getter and changed through the abstract setActivity, so the
 * subclass can mark it dirty and rebind.
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import kr.belravik.protector.R;
import kr.belravik.protector.ui.LandScapeVideoActivity;

public abstract class ActivityLandScapeVideoBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView landScapeVideo;

  @NonNull
  public final RelativeLayout landScapeVideoClose;

  @NonNull
  public final TextView textBuildType;

  /**
   * Holds the bound activity, which is null until setActivity runs.
   */
  @Bindable
  protected LandScapeVideoActivity mActivity;

  protected ActivityLandScapeVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayerView landScapeVideo, RelativeLayout landScapeVideoClose,
      TextView textBuildType) {
    // The local field count sizes the base class's per-field listener storage.
    super(_bindingComponent, _root, _localFieldCount);
    this.landScapeVideo = landScapeVideo;
    this.landScapeVideoClose = landScapeVideoClose;
    this.textBuildType = textBuildType;
  }

  public abstract void setActivity(@Nullable LandScapeVideoActivity activity);

  @Nullable
  public LandScapeVideoActivity getActivity() {
    return mActivity;
  }

  /**
   * When root is given, it supplies layout parameters, and the tree is added to it only if
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityLandScapeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLandScapeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path uses this same layout id, so the result is always bound to
    // activity_land_scape_video.
    return ViewDataBinding.<ActivityLandScapeVideoBinding>inflateInternal(inflater, R.layout.activity_land_scape_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityLandScapeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLandScapeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLandScapeVideoBinding>inflateInternal(inflater, R.layout.activity_land_scape_video, null, false, component);
  }

  /**
   * Binds an already inflated view; the layout id tells the library which binding class to create.
   */
  @NonNull
  public static ActivityLandScapeVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLandScapeVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLandScapeVideoBinding)bind(component, view, R.layout.activity_land_scape_video);
  }
}
