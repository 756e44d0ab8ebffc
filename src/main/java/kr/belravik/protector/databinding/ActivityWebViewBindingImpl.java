/*
 * Connects the inflated web-view screen to a WebViewActivity. The constructor maps the layout's
 * views into a 21-slot array and hands them to the base class. setActivity records the activity
 * and marks it dirty, and executeBindings later points seven clickable views at one shared
 * listener that forwards clicks to the activity. A bit mask tracks what changed: 0x1 for the
 * included shortcuts binding, 0x2 for the activity and 0x4 for a full invalidation. The included
 * shortcuts binding is invalidated, rebound and given the lifecycle owner together with this one.
 */
package kr.belravik.protector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.BR;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 of the 21 holds the view that contains the shortcuts_layout include, and the
    // include's own binding is stored in slot 9.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    sIncludes.setIncludes(1, 
        new String[] {"shortcuts_layout"},
        new int[] {9},
        new int[] {kr.belravik.protector.R.layout.shortcuts_layout});
    // Views reached only by id take slots 10 to 20. Slots 0 to 8 are the root and the views found
    // by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(kr.belravik.protector.R.id.text_build_type, 10);
    sViewsWithIds.put(kr.belravik.protector.R.id.web_view, 11);
    sViewsWithIds.put(kr.belravik.protector.R.id.map_view_area, 12);
    sViewsWithIds.put(kr.belravik.protector.R.id.map_view, 13);
    sViewsWithIds.put(kr.belravik.protector.R.id.btn_map_view_close, 14);
    sViewsWithIds.put(kr.belravik.protector.R.id.web_view_gnb_line, 15);
    sViewsWithIds.put(kr.belravik.protector.R.id.web_view_gnb, 16);
    sViewsWithIds.put(kr.belravik.protector.R.id.web_view_forward_img, 17);
    sViewsWithIds.put(kr.belravik.protector.R.id.network_error, 18);
    sViewsWithIds.put(kr.belravik.protector.R.id.progress_horizontal, 19);
    sViewsWithIds.put(kr.belravik.protector.R.id.progress_bar, 20);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Created on the first bind with a non-null activity and reused afterwards, so rebinding does
   * not allocate a new listener.
   */
  private OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before any
   * bind runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the count of observed local fields: the included shortcuts binding, which
    // onFieldChange handles as field 0.
    super(bindingComponent, root, 1
        , (android.widget.ImageButton) bindings[14]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.RelativeLayout) bindings[20]
        , (android.widget.ProgressBar) bindings[19]
        , (android.widget.TextView) bindings[8]
        , (kr.belravik.protector.databinding.ShortcutsLayoutBinding) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.webkit.WebView) bindings[11]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.LinearLayout) bindings[16]
        , (android.view.View) bindings[15]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tags that mapBindings used to find slots 0 to 8 leaves those views untagged
    // once binding is set up.
    this.mboundView0.setTag(null);
    this.refresh.setTag(null);
    // Registers the include so that its changes reach onFieldChange and set bit 0x1.
    setContainedBinding(this.shortcutsLayout);
    this.webViewBack.setTag(null);
    this.webViewForward.setTag(null);
    this.webViewLayer.setTag(null);
    this.webViewMain.setTag(null);
    this.webViewMore.setTag(null);
    this.webViewMyPage.setTag(null);
    this.webViewRefresh.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Because 0x4 is inside the 0x6 mask that executeBindings tests,
        // the next pass reattaches the click listeners even if no activity was ever set.
        mDirtyFlags = 0x4L;
    }
    shortcutsLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include counts as pending work here too.
    if (shortcutsLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.activity == variableId) {
      setActivity((kr.belravik.protector.ui.WebViewActivity) variable);
    }
    else {
      // Any id other than BR.activity is left unset and reported with false.
      variableSet = false;
    }
    return variableSet;
  }

  public void setActivity(@Nullable kr.belravik.protector.ui.WebViewActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // Bit 0x2 makes the next executeBindings reassign the click listeners to match this
      // activity, and removes them when it is null.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    shortcutsLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeShortcutsLayout((kr.belravik.protector.databinding.ShortcutsLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeShortcutsLayout(kr.belravik.protector.databinding.ShortcutsLayoutBinding ShortcutsLayout, int fieldId) {
    // Only fieldId 0 counts as a change. Any other id from the include returns false and leaves
    // the flags alone.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setActivity that arrives during this
    // pass sets a fresh bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    kr.belravik.protector.ui.WebViewActivity activity = mActivity;
    android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;

    // For example, after setActivity the flags are 0x2, and 0x2 & 0x6 = 0x2, so the listeners are
    // rebuilt. A change in the include alone gives 0x1 & 0x6 = 0, so the listeners stay as they
    // were.
    if ((dirtyFlags & 0x6L) != 0) {
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        // With a null activity the local stays null, and the seven views below get a null
        // listener.
        if (activityJavaLangObjectNull) {
            if (mActivityOnClickAndroidViewViewOnClickListener == null) {
              mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            activityOnClickAndroidViewViewOnClickListener = mActivityOnClickAndroidViewViewOnClickListener.setValue(activity);
        }
    }
    // All seven views share one listener, and the activity's onClick receives the clicked view as
    // its argument.
    if ((dirtyFlags & 0x6L) != 0) {
      this.refresh.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
      this.webViewBack.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
      this.webViewForward.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
      this.webViewMain.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
      this.webViewMore.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
      this.webViewMyPage.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
      this.webViewRefresh.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
    }
    // Runs on every pass, whatever bits were set, so the include is rebound together with this
    // layout.
    executeBindingsOn(shortcutsLayout);
  }

  /**
   * Forwards each click to the activity held in value.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private kr.belravik.protector.ui.WebViewActivity value;
    public OnClickListenerImpl setValue(kr.belravik.protector.ui.WebViewActivity value) {
      this.value = value;
      // Returning null for a null activity lets the caller pass the result straight to
      // setOnClickListener, which clears the listener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0); 
    }
  }
}
