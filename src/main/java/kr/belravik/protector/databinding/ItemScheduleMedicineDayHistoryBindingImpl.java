/*
 * Concrete binding for the history item view, wiring one nested schedule_medicine_layout binding
 * into an eight-slot view array. Construction maps the tree once and passes the views found by id,
 * plus the include's container, to the superclass. It then clears the mapped tags and registers
 * the nested binding. There are no variables, so the dirty flag only tracks invalidation, and
 * executing bindings just runs the nested binding's pending work.
 */
package kr.belravik.protector.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import kr.belravik.protector.R;

/**
 * Binds an item_schedule_medicine_day_history layout, which includes schedule_medicine_layout.
 */
@SuppressWarnings("unused")
public class ItemScheduleMedicineDayHistoryBindingImpl extends ItemScheduleMedicineDayHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0, the include container at 1, the nested binding at 2, and
        // views found by id at 3 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include lives in the LinearLayout at slot 1, which becomes
        // itemScheduleMedicineDayHistoryDownLayout.
        sIncludes.setIncludes(1, 
            new String[] {"schedule_medicine_layout"},
            new int[] {2},
            new int[] {R.layout.schedule_medicine_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_schedule_medicine_day_history_up_layout, 3);
        sViewsWithIds.put(R.id.item_schedule_medicine_day_history_up_tag, 4);
        sViewsWithIds.put(R.id.item_schedule_medicine_day_history_title, 5);
        sViewsWithIds.put(R.id.item_schedule_medicine_day_history_delete, 6);
        sViewsWithIds.put(R.id.item_schedule_medicine_day_history_count, 7);
    }

    private final LinearLayout mboundView0;
    private final kr.belravik.protector.databinding.ScheduleMedicineLayoutBinding mboundView11;

    public ItemScheduleMedicineDayHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For instance, slot 5 receives the view with id item_schedule_medicine_day_history_title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemScheduleMedicineDayHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: count comes from slot
        // 7, delete from 6, the down layout from 1, the title from 5, the up layout from 3 and the
        // up tag from 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 1 is reached through its binding tag rather than by id, so its tag is cleared here
        // the same way as the root's.
        this.itemScheduleMedicineDayHistoryDownLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (kr.belravik.protector.databinding.ScheduleMedicineLayoutBinding) bindings[2];
        // Links the nested binding so its rebind requests are routed through this one.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Called after every field is set, so the first bind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since the only dirty state is a full invalidation.
                mDirtyFlags = 0x1L;
        }
        // Marks the nested views dirty along with this item.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work left in the nested binding also counts, since only executeBindings here runs it.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the value and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the nested binding on the same lifecycle owner as this one.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared first, so an invalidation raised while the nested bindings run
            // is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
