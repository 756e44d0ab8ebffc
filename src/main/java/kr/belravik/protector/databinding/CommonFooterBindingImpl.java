/*
 * Binds the common footer layout, whose CoordinatorLayout root also includes the shortcuts layout.
 * The constructor maps 8 view slots, registers the include and invalidates everything. Later
 * passes clear the dirty flags and rebind the include, because no view of the footer itself
 * depends on a variable. The activity can be set but is only stored.
 */
package kr.belravik.protector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.BR;

public class CommonFooterBindingImpl extends CommonFooterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The shortcuts_layout include sits directly in the root, which is slot 0, and its binding
    // takes slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"shortcuts_layout"},
        new int[] {1},
        new int[] {kr.belravik.protector.R.layout.shortcuts_layout});
    // The bar, the four text tabs and the floating button are found by id in slots 2 to 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(kr.belravik.protector.R.id.bar, 2);
    sViewsWithIds.put(kr.belravik.protector.R.id.home, 3);
    sViewsWithIds.put(kr.belravik.protector.R.id.community, 4);
    sViewsWithIds.put(kr.belravik.protector.R.id.schedule, 5);
    sViewsWithIds.put(kr.belravik.protector.R.id.my_page, 6);
    sViewsWithIds.put(kr.belravik.protector.R.id.fab, 7);
  }

  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  private long mDirtyFlags = -1L;

  public CommonFooterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CommonFooterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field: the included shortcuts binding, which is field 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (com.google.android.material.bottomappbar.BottomAppBar) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (kr.belravik.protector.databinding.ShortcutsLayoutBinding) bindings[1]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registering the include lets its changes set bit 0x1 through onFieldChange.
    setContainedBinding(this.shortcutsLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 marks a full invalidation and 0x1 marks a change in the include. Bit 0x2 is never
        // set in this class.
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
    if (shortcutsLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.activity == variableId) {
      setActivity((kr.belravik.protector.ui.BaseActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setActivity(@Nullable kr.belravik.protector.ui.BaseActivity Activity) {
    // Only stores the activity. It sets no dirty bit, sends no notifyPropertyChanged and requests
    // no rebind, and executeBindings never reads it.
    this.mActivity = Activity;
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
    // Only fieldId 0 marks the footer dirty. Any other id returns false.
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
    synchronized(this) {
        // Clears every flag without inspecting them, since the only work is rebinding the include.
        mDirtyFlags = 0L;
    }
    executeBindingsOn(shortcutsLayout);
  }
}
