/*
 * Concrete binding for the card register layout: it fills the fields of
 * ActivityCardRegisterBinding and sends clicks on three views to the bound activity. The public
 * constructor has mapBindings fill a 14-slot array. Slots 1 to 3 are the clickable views, slots 4
 * to 13 come from the id table, and slot 0 is the LinearLayout root. setActivity and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings then reads and clears the bits
 * under the object lock and attaches or removes the shared OnClickListenerImpl.
 */
package kr.belravik.protector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.BR;
import kr.belravik.protector.R;

public class ActivityCardRegisterBindingImpl extends ActivityCardRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot in the bindings array. Slots 0 to 3 are absent; they are the
        // views whose tags the constructor resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_build_type, 4);
        sViewsWithIds.put(R.id.card_register_header_title, 5);
        sViewsWithIds.put(R.id.card_register_header_line, 6);
        sViewsWithIds.put(R.id.card_register_scroll, 7);
        sViewsWithIds.put(R.id.card_register_sub_title, 8);
        sViewsWithIds.put(R.id.card_register_number, 9);
        sViewsWithIds.put(R.id.card_register_email, 10);
        sViewsWithIds.put(R.id.card_register_expire_date, 11);
        sViewsWithIds.put(R.id.card_register_cvc, 12);
        sViewsWithIds.put(R.id.card_register_password, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Reused across rebinds. It is created on the first pass with a non-null activity, and later
     * passes only change its target.
     */
    private OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;

    public ActivityCardRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at index 0 plus thirteen mapped views at indices 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCardRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are tracked. Casts pair slots with base-class
        // parameters; for example, slot 12 becomes cardRegisterCvc and slot 9 becomes
        // cardRegisterNumber.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // The three clickable views and the root get their tags reset to null after mapping.
        this.cardRegisterBack.setTag(null);
        this.cardRegisterCompany.setTag(null);
        this.cardRegisterNext.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root so that this binding can later be found from that view.
        setRootTag(root);
        // Sets the initial dirty bit, so the first pass runs even with no activity and leaves a
        // null click listener on all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR discards the all-ones starting value. 0x2 still lies
                // within the 0x3 mask checked in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, including the all-ones value before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.activity; other ids leave the binding unchanged. A value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((kr.belravik.protector.ui.CardRegisterActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable kr.belravik.protector.ui.CardRegisterActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 records the activity change under the lock that executeBindings also takes.
            mDirtyFlags |= 0x1L;
        }
        // Property observers of this binding are told about the change before the rebind is
        // requested.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen in one locked step, so a concurrent setActivity sets a
            // new bit for a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.belravik.protector.ui.CardRegisterActivity activity = mActivity;
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;

        // Example: with flags 0x1 after setActivity(a), 0x1 & 0x3 is nonzero, so the listener is
        // retargeted to a.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                if (mActivityOnClickAndroidViewViewOnClickListener == null) {
                    mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the listener for a non-null activity. A null activity skips
                // this branch and leaves the local listener null.
                activityOnClickAndroidViewViewOnClickListener = mActivityOnClickAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null listener, clicks on the back, company and next views are no longer
            // handled.
            this.cardRegisterBack.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.cardRegisterCompany.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.cardRegisterNext.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so there is never a field change to handle.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private kr.belravik.protector.ui.CardRegisterActivity value;
        public OnClickListenerImpl setValue(kr.belravik.protector.ui.CardRegisterActivity value) {
            // Returning null for a null activity keeps callers from installing a listener whose
            // click would dereference null.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes every click, along with the pressed view, to the activity's onClick, which
            // must tell the three views apart.
            this.value.onClick(arg0); 
        }
    }
}
