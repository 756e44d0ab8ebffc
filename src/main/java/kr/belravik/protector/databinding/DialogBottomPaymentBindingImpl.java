/*
 * Binds the bottom payment sheet layout to a DialogBottomPayment so that both the pay view and the
 * cancel view send their clicks to that instance's onClick. The public constructor finds the four
 * views through mapBindings, then invalidateAll marks everything dirty and requests a rebind.
 * setDialog stores the host and sets its own dirty bit. executeBindings later takes and clears the
 * flags under the lock and, when either bit is set, attaches one shared listener to both views, or
 * null when no dialog is set.
 */
package kr.belravik.protector.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.belravik.protector.BR;
import kr.belravik.protector.R;

public class DialogBottomPaymentBindingImpl extends DialogBottomPaymentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dialog_payment_card_list, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mDialogOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflated layout holds 4 bound views; index 3 is found by id, the others by their tags.
     */
    public DialogBottomPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private DialogBottomPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields, which is why onFieldChange has nothing to react
        // to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // The tags were only needed by mapBindings to find these views, so they are cleared once
        // the fields hold them.
        this.dialogPayment.setTag(null);
        this.dialogPaymentCancel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first binding pass, which installs null listeners until a dialog is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR: the full-refresh bit replaces whatever was pending, and
            // 0x2 alone passes the 0x3 test in executeBindings.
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
        // Only the dialog variable is known; any other id leaves state untouched and returns
        // false.
        if (BR.dialog == variableId) {
            setDialog((kr.belravik.protector.dialog.DialogBottomPayment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable kr.belravik.protector.dialog.DialogBottomPayment Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // OR keeps a pending 0x2 refresh, and the rebind is requested after the lock is
            // released.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a setDialog that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.belravik.protector.dialog.DialogBottomPayment dialog = mDialog;
        OnClickListenerImpl dialogOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null dialog the listener variable stays null, so both views lose their
                // click handler.
                if (dialog != null) {
                    // read dialog::onClick
                    dialogOnClickAndroidViewViewOnClickListener = ((mDialogOnClickAndroidViewViewOnClickListener == null) ? (mDialogOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDialogOnClickAndroidViewViewOnClickListener).setValue(dialog);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.dialogPayment.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
            this.dialogPaymentCancel.setOnClickListener(dialogOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private kr.belravik.protector.dialog.DialogBottomPayment value;
        public OnClickListenerImpl setValue(kr.belravik.protector.dialog.DialogBottomPayment value) {
            this.value = value;
            // Returning null for a null target lets the result go straight to setOnClickListener
            // to clear it; one instance is reused across passes and only its target changes.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
