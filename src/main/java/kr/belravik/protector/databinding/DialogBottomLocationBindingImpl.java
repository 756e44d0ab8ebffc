/*
 * Binding for the bottom location dialog layout. One walk over the view tree collects the root and
 * eleven id-tagged views, which are handed to the superclass's typed fields. No variables or
 * observable fields are bound, so the dirty flags only record whether a rebind is still due, and
 * running it changes no view.
 */
package kr.belravik.protector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

public class DialogBottomLocationBindingImpl extends DialogBottomLocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot from 1 to 11. Slot 0 is the root, which gives the 12 slots
        // requested from mapBindings.
        sViewsWithIds.put(R.id.dialog_location_title, 1);
        sViewsWithIds.put(R.id.dialog_location_view, 2);
        sViewsWithIds.put(R.id.dialog_location_frame, 3);
        sViewsWithIds.put(R.id.dialog_location_time_text, 4);
        sViewsWithIds.put(R.id.dialog_location_time, 5);
        sViewsWithIds.put(R.id.dialog_location_ic_battery, 6);
        sViewsWithIds.put(R.id.dialog_location_battery, 7);
        sViewsWithIds.put(R.id.dialog_location_ic_gps, 8);
        sViewsWithIds.put(R.id.dialog_location_gps, 9);
        sViewsWithIds.put(R.id.dialog_location_ic_network, 10);
        sViewsWithIds.put(R.id.dialog_location_network, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogBottomLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogBottomLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. Slot 7
        // (dialog_location_battery) goes first and slot 1 (the title) tenth. If a slot holds a
        // view whose type differs from its cast, construction throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read on the root, before setRootTag stores this binding
        // there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit covers the whole layout. requestRebind then lets ViewDataBinding
                // schedule executeBindings.
                mDirtyFlags = 0x1L;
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
        // This layout has no variables, so nothing is stored and every id is reported as set.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
