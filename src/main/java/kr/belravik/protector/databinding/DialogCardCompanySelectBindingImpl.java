/*
 * Implements the card company selection binding. It pulls the root LinearLayout, the close icon
 * and the list out of the inflated root by id, and keeps a dirty flag that marks pending bindings.
 * The constructor maps the views, hands them to the superclass, tags the root and then
 * invalidates, so a rebind is requested at once. setDialog only stores the reference, and
 * executeBindings clears the flag without changing any view.
 */
package kr.belravik.protector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.BR;
import kr.belravik.protector.R;

public class DialogCardCompanySelectBindingImpl extends DialogCardCompanySelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array: close at 1 and list at 2, with slot 0
     * holding the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_card_company_select_close, 1);
        sViewsWithIds.put(R.id.dialog_card_company_select_list, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogCardCompanySelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length is 3: one slot each for the root, the close icon and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogCardCompanySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, so onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value of the field. Any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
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
        // Only BR.dialog is accepted. Any other id returns false and changes nothing, and a value
        // of the wrong type makes the cast throw ClassCastException.
        if (BR.dialog == variableId) {
            setDialog((kr.belravik.protector.dialog.DialogCardCompanySelect) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable kr.belravik.protector.dialog.DialogCardCompanySelect Dialog) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
        this.mDialog = Dialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that invalidateAll uses, so hasPendingBindings reads
            // false afterwards until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
