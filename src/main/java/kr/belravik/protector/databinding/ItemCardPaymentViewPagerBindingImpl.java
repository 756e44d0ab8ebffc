/*
 * Concrete binding for item_card_payment_view_pager that holds views only, with no variables or
 * expressions. The constructor has mapBindings walk the tree into a nine-slot array and casts each
 * slot into the ItemCardPaymentViewPagerBinding parameters. It then tags the root and calls
 * invalidateAll. From then on, mDirtyFlags records only whether executeBindings has run since, and
 * executeBindings does nothing else.
 */
package kr.belravik.protector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

public class ItemCardPaymentViewPagerBindingImpl extends ItemCardPaymentViewPagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so these eight ids fill slots 1 to 8, and mapBindings needs an array
        // of 9.
        sViewsWithIds.put(R.id.item_card_payment_page, 1);
        sViewsWithIds.put(R.id.item_card_payment_content, 2);
        sViewsWithIds.put(R.id.item_card_payment_company, 3);
        sViewsWithIds.put(R.id.item_card_payment_number, 4);
        sViewsWithIds.put(R.id.item_card_payment_email, 5);
        sViewsWithIds.put(R.id.item_card_payment_installment_layout, 6);
        sViewsWithIds.put(R.id.item_card_payment_installment, 7);
        sViewsWithIds.put(R.id.item_card_payment_installment_img, 8);
    }

    public ItemCardPaymentViewPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCardPaymentViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.item_card_payment_installment maps to slot 7, and bindings[7] is cast
        // to Spinner as the fourth view parameter, itemCardPaymentInstallment. bindings[0], the
        // root, becomes itemCardPaymentLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root tag, then setRootTag stores this binding on the root for later bind()
        // lookups.
        this.itemCardPaymentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock so that hasPendingBindings and executeBindings see a
                // consistent value.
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
        // Accepts any id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever asks for a rebind.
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
