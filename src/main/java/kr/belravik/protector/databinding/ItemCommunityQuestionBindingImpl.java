/*
 * Concrete binding for the community question item layout. Its static table maps the rank, title
 * image, title, date and count ids to slots 1 to 5. mapBindings fills a six-slot array with the
 * root LinearLayout at 0, and the private constructor casts the slots into the superclass fields.
 * The only state afterwards is a long of dirty bits that invalidateAll sets, hasPendingBindings
 * tests and executeBindings zeroes, each under the instance lock, with no view updates.
 */
package kr.belravik.protector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCommunityQuestionBindingImpl extends ItemCommunityQuestionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.belravik.protector.R.id.item_community_question_rank, 1);
        sViewsWithIds.put(kr.belravik.protector.R.id.item_community_question_title_img, 2);
        sViewsWithIds.put(kr.belravik.protector.R.id.item_community_question_title, 3);
        sViewsWithIds.put(kr.belravik.protector.R.id.item_community_question_date, 4);
        sViewsWithIds.put(kr.belravik.protector.R.id.item_community_question_count, 5);
    }

    public ItemCommunityQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one slot for the root plus the five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCommunityQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order. For example, bindings[5], the count view per the
        // table, goes first, and bindings[0], the root, goes third.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.itemCommunityQuestionLayout.setTag(null);
        setRootTag(root);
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
        // No variable ids are checked, so every call reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever requests a rebind.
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
