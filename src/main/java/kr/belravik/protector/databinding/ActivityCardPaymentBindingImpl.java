/*
 * Concrete binding for the card payment layout: it maps the layout's views into the fields of
 * ActivityCardPaymentBinding and routes clicks on four of them to the bound activity. The public
 * constructor has mapBindings fill a 15-slot array. Slots 1 to 4 hold the clickable views, and
 * slots 5 to 14 come from the id table. setActivity and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock, then
 * installs or removes the shared OnClickListenerImpl.
 */
package kr.belravik.protector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.BR;
import kr.belravik.protector.R;

public class ActivityCardPaymentBindingImpl extends ActivityCardPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 4 are not listed; they
        // are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_build_type, 5);
        sViewsWithIds.put(R.id.card_payment_progress, 6);
        sViewsWithIds.put(R.id.card_register_scroll, 7);
        sViewsWithIds.put(R.id.card_payment_sub_title, 8);
        sViewsWithIds.put(R.id.card_payment_view_pager, 9);
        sViewsWithIds.put(R.id.card_payment_service_number_title, 10);
        sViewsWithIds.put(R.id.card_payment_service_number, 11);
        sViewsWithIds.put(R.id.card_payment_service_place_title, 12);
        sViewsWithIds.put(R.id.card_payment_service_place, 13);
        sViewsWithIds.put(R.id.card_payment_total_amount, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * A single listener that is reused on every rebind. It is created on the first pass that has a
     * non-null activity, and after that it is only retargeted through setValue.
     */
    private OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;

    public ActivityCardPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root at index 0 plus fourteen mapped views at indices 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCardPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Each cast pairs a slot
        // with a base-class parameter; for example, slot 4 becomes cardPayment and slot 6 becomes
        // cardPaymentProgress.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // The four clickable views and the root have their tags reset to null once they are
        // mapped.
        this.cardPayment.setTag(null);
        this.cardPaymentBack.setTag(null);
        this.cardPaymentRegister01.setTag(null);
        this.cardPaymentRegister02.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag marks the root so that this binding can later be found from that view.
        setRootTag(root);
        // Sets the initial dirty bit, so the first pass runs even before any activity is set. That
        // pass sets a null click listener on all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, which drops the all-ones starting value. Bit 0x2 alone
                // still falls inside the 0x3 mask tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones value an instance holds before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.activity is accepted; any other id returns false and changes nothing. An
        // argument of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((kr.belravik.protector.ui.CardPaymentActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable kr.belravik.protector.ui.CardPaymentActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 marks the activity as changed. It is set under the same lock that
            // executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step. A setActivity that arrives during
            // this pass therefore sets a fresh bit and requests another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.belravik.protector.ui.CardPaymentActivity activity = mActivity;
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;

        // Example: after setActivity(a) the flags are 0x1, or 0x3 if the initial bit is still
        // pending. Either way the mask matches and the listener is retargeted to a.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                if (mActivityOnClickAndroidViewViewOnClickListener == null) {
                    mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the listener itself for a non-null activity. When the activity
                // is null, this branch is skipped and the local listener stays null.
                activityOnClickAndroidViewViewOnClickListener = mActivityOnClickAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener clears click handling, so setting the activity to null also
            // disconnects all four views.
            this.cardPayment.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.cardPaymentBack.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.cardPaymentRegister01.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.cardPaymentRegister02.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private kr.belravik.protector.ui.CardPaymentActivity value;
        /**
         * Returns null for a null activity. Callers then install no listener rather than one that
         * would dereference null on a click.
         */
        public OnClickListenerImpl setValue(kr.belravik.protector.ui.CardPaymentActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Every click is forwarded, together with the clicked view, to the activity's onClick.
            // Telling the four views apart is left to the activity.
            this.value.onClick(arg0); 
        }
    }
}
