/*
 * Implements the directions app binding. It finds the root LinearLayout, the close icon and two
 * TextViews in the inflated root by id, and tracks pending bindings with one dirty flag. The
 * constructor maps the views, passes them to the superclass, tags the root and invalidates, so a
 * rebind is requested at once. setDialog only keeps the reference, and executeBindings resets the
 * flag without writing to any view.
 */
package kr.belravik.protector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.BR;
import kr.belravik.protector.R;

public class DialogDirectionsAppBindingImpl extends DialogDirectionsAppBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings array slots: close at 1 and the two TextViews at 2 and 3, with
     * slot 0 left for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_directions_app_close, 1);
        sViewsWithIds.put(R.id.dialog_directions_app_kakao_navi, 2);
        sViewsWithIds.put(R.id.dialog_directions_app_naver_map, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogDirectionsAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length is 4, covering the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogDirectionsAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable object is watched and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root so bind()
        // on the root returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value. Any nonzero flag keeps hasPendingBindings
                // true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.dialog; other ids return false. A value of the wrong type makes the cast
        // throw ClassCastException.
        if (BR.dialog == variableId) {
            setDialog((kr.belravik.protector.dialog.DialogCardCompanySelect) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable kr.belravik.protector.dialog.DialogCardCompanySelect Dialog) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mDialog = Dialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the same lock as invalidateAll, so hasPendingBindings then returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
