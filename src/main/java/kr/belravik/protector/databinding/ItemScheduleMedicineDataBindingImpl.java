/*
 * Binds a medicine row in a schedule. mapBindings fills six slots: the root RelativeLayout in slot
 * 0 and five child views in slots 1 to 5, as listed in sViewsWithIds. The constructor casts each
 * slot to its view type and hands the views to the superclass. It then tags the root with this
 * binding and requests a rebind. No variables or observed fields exist, so a rebind only clears
 * the dirty flag.
 */
package kr.belravik.protector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

public class ItemScheduleMedicineDataBindingImpl extends ItemScheduleMedicineDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots: thumbnail 1, name 2, take layout 3, take text 4, take image 5.
        sViewsWithIds.put(R.id.item_schedule_medicine_data_thumbnail, 1);
        sViewsWithIds.put(R.id.item_schedule_medicine_data_name, 2);
        sViewsWithIds.put(R.id.item_schedule_medicine_data_take, 3);
        sViewsWithIds.put(R.id.item_schedule_medicine_data_take_text, 4);
        sViewsWithIds.put(R.id.item_schedule_medicine_data_take_image, 5);
    }

    public ItemScheduleMedicineDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemScheduleMedicineDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is root 0, name 2, take 3, take image 5, take text 4, thumbnail 1.
        // A cast that does not match its slot's view type would throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clears the root's mapping tag once it has been read, so the tag can hold the binding.
        this.itemScheduleMedicineData.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is kept after construction or invalidation, replacing the all-ones
                // start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id returns true and nothing is stored.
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
            // No view is written; only the flag is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
