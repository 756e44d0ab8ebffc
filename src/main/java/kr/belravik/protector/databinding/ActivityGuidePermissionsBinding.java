/*
 * Holds references to the views of the activity_guide_permissions layout: a title area, a list of
 * icon and text pairs for location, camera, content, bluetooth, call and contact, an OK button and
 * a build-type label. It also exposes a bindable GuidePermissionActivity. The static inflate and
 * bind factories each end in inflateInternal or the base bind with
 * R.layout.activity_guide_permissions, and the concrete subclass finds the views and fills these
 * final fields. The subclass's setActivity stores the activity and leads to the OK button being
 * wired to it.
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;
import kr.belravik.protector.ui.GuidePermissionActivity;

public abstract class ActivityGuidePermissionsBinding extends ViewDataBinding {
  /**
   * The only view that the concrete binding gives a click listener.
   */
  @NonNull
  public final Button permissionBtnOk;

  @NonNull
  public final LinearLayout permissionGuideList;

  @NonNull
  public final ImageView permissionIconBluetooth;

  @NonNull
  public final ImageView permissionIconCall;

  @NonNull
  public final ImageView permissionIconCamera;

  @NonNull
  public final ImageView permissionIconContact;

  @NonNull
  public final ImageView permissionIconContent;

  @NonNull
  public final ImageView permissionIconLocation;

  @NonNull
  public final TextView permissionTextBluetooth;

  @NonNull
  public final TextView permissionTextCall;

  @NonNull
  public final TextView permissionTextCamera;

  @NonNull
  public final TextView permissionTextContact;

  @NonNull
  public final TextView permissionTextContent;

  @NonNull
  public final TextView permissionTextLocation;

  @NonNull
  public final TextView permissionTextTitle;

  @NonNull
  public final ConstraintLayout permissionsTitle;

  @NonNull
  public final TextView textBuildType;

  @Bindable
  protected GuidePermissionActivity mActivity;

  /**
   * Only stores the given references. _localFieldCount goes to the base class, and the concrete
   * subclass passes 0 because it observes no fields.
   */
  protected ActivityGuidePermissionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button permissionBtnOk, LinearLayout permissionGuideList,
      ImageView permissionIconBluetooth, ImageView permissionIconCall,
      ImageView permissionIconCamera, ImageView permissionIconContact,
      ImageView permissionIconContent, ImageView permissionIconLocation,
      TextView permissionTextBluetooth, TextView permissionTextCall,
      TextView permissionTextCamera, TextView permissionTextContact,
      TextView permissionTextContent, TextView permissionTextLocation,
      TextView permissionTextTitle, ConstraintLayout permissionsTitle, TextView textBuildType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionBtnOk = permissionBtnOk;
    this.permissionGuideList = permissionGuideList;
    this.permissionIconBluetooth = permissionIconBluetooth;
    this.permissionIconCall = permissionIconCall;
    this.permissionIconCamera = permissionIconCamera;
    this.permissionIconContact = permissionIconContact;
    this.permissionIconContent = permissionIconContent;
    this.permissionIconLocation = permissionIconLocation;
    this.permissionTextBluetooth = permissionTextBluetooth;
    this.permissionTextCall = permissionTextCall;
    this.permissionTextCamera = permissionTextCamera;
    this.permissionTextContact = permissionTextContact;
    this.permissionTextContent = permissionTextContent;
    this.permissionTextLocation = permissionTextLocation;
    this.permissionTextTitle = permissionTextTitle;
    this.permissionsTitle = permissionsTitle;
    this.textBuildType = textBuildType;
  }

  /**
   * Null is accepted; the next binding pass then clears the OK button's listener.
   */
  public abstract void setActivity(@Nullable GuidePermissionActivity activity);

  @Nullable
  public GuidePermissionActivity getActivity() {
    // Null until setActivity gives a value, or after it is called with null.
    return mActivity;
  }

  /**
   * Uses the default component. When attachToRoot is false the caller must add the returned view
   * to a parent itself.
   */
  @NonNull
  public static ActivityGuidePermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuidePermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the given component and this layout's id to inflateInternal.
    return ViewDataBinding.<ActivityGuidePermissionsBinding>inflateInternal(inflater, R.layout.activity_guide_permissions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuidePermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the overload that takes a
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuidePermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGuidePermissionsBinding>inflateInternal(inflater, R.layout.activity_guide_permissions, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  public static ActivityGuidePermissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuidePermissionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning this binding type for this layout id.
    return (ActivityGuidePermissionsBinding)bind(component, view, R.layout.activity_guide_permissions);
  }
}
