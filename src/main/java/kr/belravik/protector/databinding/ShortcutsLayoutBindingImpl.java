/*
 * Binds the shortcuts panel: a root RelativeLayout, a close image and twelve shortcut texts.
 * mapBindings fills fourteen slots, with the root in slot 0 and each id at the index given in
 * sViewsWithIds. The constructor hands them to the superclass in its parameter order. It then tags
 * the root with this binding and marks it dirty. With no variables or observed fields, a rebind
 * only clears the dirty flag.
 */
package kr.belravik.protector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

public class ShortcutsLayoutBindingImpl extends ShortcutsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the close image. Slots 2 to 13 are the shortcut texts in the order listed.
        sViewsWithIds.put(R.id.shortcuts_close, 1);
        sViewsWithIds.put(R.id.shortcuts_care, 2);
        sViewsWithIds.put(R.id.shortcuts_companion, 3);
        sViewsWithIds.put(R.id.shortcuts_payment, 4);
        sViewsWithIds.put(R.id.shortcuts_housekeeper, 5);
        sViewsWithIds.put(R.id.shortcuts_store, 6);
        sViewsWithIds.put(R.id.shortcuts_find_hospital, 7);
        sViewsWithIds.put(R.id.shortcuts_manage_medicine, 8);
        sViewsWithIds.put(R.id.shortcuts_find_nursinghome, 9);
        sViewsWithIds.put(R.id.shortcuts_find_domicliary, 10);
        sViewsWithIds.put(R.id.shortcuts_question, 11);
        sViewsWithIds.put(R.id.shortcuts_find_funeral, 12);
        sViewsWithIds.put(R.id.shortcuts_funeral_obituary, 13);
    }

    public ShortcutsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ShortcutsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not slot numbers. Care (2) precedes close
        // (1), and the root (0) sits tenth, between housekeeper (5) and manage medicine (8).
        // Moving a slot or a cast shifts every later view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        // The root's mapping tag is cleared after it was read, before setRootTag stores this
        // binding there.
        this.shortcutsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag becomes 1 until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for any id; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; only the flag is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
