/*
 * Binds the weekly hot news item: a root LinearLayout holding a first-place block and a compact
 * block. mapBindings walks the view tree and fills a ten-slot array using the id table, then the
 * private constructor casts each slot and passes the views to the parent class. No variables are
 * held, so a rebind only resets the dirty flag from 1 to 0.
 */
package kr.belravik.protector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

public class ItemCommunityWeekHotNewsInfoBindingImpl extends ItemCommunityWeekHotNewsInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for mapBindings: 1 to 4 cover the first-place block and 5 to 9 the compact
        // block, with slot 0 kept for the root, giving an array of 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_week_hot_news_info_best_layout, 1);
        sViewsWithIds.put(R.id.item_week_hot_news_info_best_thumbnail, 2);
        sViewsWithIds.put(R.id.item_week_hot_news_info_best_rank, 3);
        sViewsWithIds.put(R.id.item_week_hot_news_info_best_content, 4);
        sViewsWithIds.put(R.id.item_week_hot_news_info_layout, 5);
        sViewsWithIds.put(R.id.item_week_hot_news_info_rank, 6);
        sViewsWithIds.put(R.id.item_week_hot_news_info_thumbnail, 7);
        sViewsWithIds.put(R.id.item_week_hot_news_info_tag, 8);
        sViewsWithIds.put(R.id.item_week_hot_news_info_content, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCommunityWeekHotNewsInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemCommunityWeekHotNewsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent arguments follow field order, not slot order, for example best content is slot 4
        // and best layout slot 1; a layout type change breaks the matching cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // The root LinearLayout has no public field in the parent class, so this class keeps it
        // privately to clear its tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Holds no variables: nothing is stored and true is returned for every id.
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
