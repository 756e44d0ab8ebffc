/*
 * Builds the data binding for a day item view whose layout nests one schedule_medicine_layout
 * binding. The public constructor walks the inflated tree once, guided by static tables of
 * includes and view ids. It hands the views found by id to the superclass and keeps the root, the
 * include's container and the nested binding. With no variables or observed fields, rebinding only
 * clears a single dirty bit and runs whatever the nested binding has pending. Invalidation,
 * pending checks and the lifecycle owner are passed on to the nested binding so the two stay in
 * step.
 */
package kr.belravik.protector.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import kr.belravik.protector.R;

/**
 * Binds an item_schedule_medicine_day layout, which includes schedule_medicine_layout.
 */
@SuppressWarnings("unused")
public class ItemScheduleMedicineDayBindingImpl extends ItemScheduleMedicineDayBinding {

    /**
     * Include table sized for eleven binding slots; it is shared by every instance and filled once
     * in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits inside the view in slot 1, and its own binding is stored in slot 2 of
        // the same array.
        sIncludes.setIncludes(1, 
            new String[] {"schedule_medicine_layout"},
            new int[] {2},
            new int[] {R.layout.schedule_medicine_layout});
        // Views reached by id rather than by binding tag get slots 3 to 10, which leaves slots 0
        // to 2 for the root, the include container and the nested binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_schedule_medicine_day_take_count, 3);
        sViewsWithIds.put(R.id.item_schedule_medicine_day_take_count_line, 4);
        sViewsWithIds.put(R.id.item_schedule_medicine_day_content, 5);
        sViewsWithIds.put(R.id.item_schedule_medicine_day_title, 6);
        sViewsWithIds.put(R.id.item_schedule_medicine_day_time, 7);
        sViewsWithIds.put(R.id.item_schedule_medicine_day_line, 8);
        sViewsWithIds.put(R.id.item_schedule_medicine_day_take_all, 9);
        sViewsWithIds.put(R.id.item_schedule_medicine_day_take_all_text, 10);
    }

    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final kr.belravik.protector.databinding.ScheduleMedicineLayoutBinding mboundView11;

    public ItemScheduleMedicineDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-element array; for example, slot 6 ends up holding the view with
        // id item_schedule_medicine_day_title, which the superclass then exposes as a field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemScheduleMedicineDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange has no cases.
        // Each cast follows the slot number given in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags read by mapBindings are cleared once the views are captured; setRootTag
        // below then marks the root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (kr.belravik.protector.databinding.ScheduleMedicineLayoutBinding) bindings[2];
        // Links the nested binding to this one so its rebind requests go through this binding.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Runs last so the first bind is only scheduled once every field above is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses; any nonzero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        // The nested views are part of this item, so they are marked dirty too.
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
        // Pending work in the nested binding counts as pending here, since executeBindings below
        // is what runs it.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: the value is ignored and true comes back for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so observers in the nested binding follow the same lifecycle owner.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the nested bindings run, so an invalidation during that run sets the
            // flag again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
