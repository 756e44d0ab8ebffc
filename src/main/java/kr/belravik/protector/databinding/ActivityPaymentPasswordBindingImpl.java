/*
 * Wires the payment password layout: it maps the layout's views into a 48-slot array, passes them
 * to the base class, and installs one click listener on the cancel and keyboard-delete views that
 * forwards to the bound PaymentPasswordActivity. Pending work is tracked in mDirtyFlags under a
 * lock on this. setActivity sets bit 0x1 and invalidateAll sets 0x2, and both then call
 * requestRebind, which schedules executeBindings. That method takes and clears the flags and
 * reapplies the listener if either bit was set. The constructor ends with invalidateAll, so the
 * first pass always runs, and with no activity it installs a null listener on both views.
 */
package kr.belravik.protector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.BR;
import kr.belravik.protector.R;

public class ActivityPaymentPasswordBindingImpl extends ActivityPaymentPasswordBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to bindings slots 3 to 47. Slots 0 to 2 (root, cancel, delete) are not
        // listed; they are found through their view tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_password_title, 3);
        sViewsWithIds.put(R.id.payment_password_layout, 4);
        sViewsWithIds.put(R.id.payment_password_company, 5);
        sViewsWithIds.put(R.id.payment_password_number, 6);
        sViewsWithIds.put(R.id.payment_password_email, 7);
        sViewsWithIds.put(R.id.payment_password_content, 8);
        sViewsWithIds.put(R.id.payment_password01, 9);
        sViewsWithIds.put(R.id.payment_password02, 10);
        sViewsWithIds.put(R.id.payment_password03, 11);
        sViewsWithIds.put(R.id.payment_password04, 12);
        sViewsWithIds.put(R.id.payment_password05, 13);
        sViewsWithIds.put(R.id.payment_password06, 14);
        sViewsWithIds.put(R.id.payment_password_keyboard_layout01, 15);
        sViewsWithIds.put(R.id.payment_password_keyboard_txt01, 16);
        sViewsWithIds.put(R.id.payment_password_keyboard_img01, 17);
        sViewsWithIds.put(R.id.payment_password_keyboard_layout02, 18);
        sViewsWithIds.put(R.id.payment_password_keyboard_txt02, 19);
        sViewsWithIds.put(R.id.payment_password_keyboard_img02, 20);
        sViewsWithIds.put(R.id.payment_password_keyboard_layout03, 21);
        sViewsWithIds.put(R.id.payment_password_keyboard_txt03, 22);
        sViewsWithIds.put(R.id.payment_password_keyboard_img03, 23);
        sViewsWithIds.put(R.id.payment_password_keyboard_layout04, 24);
        sViewsWithIds.put(R.id.payment_password_keyboard_txt04, 25);
        sViewsWithIds.put(R.id.payment_password_keyboard_img04, 26);
        sViewsWithIds.put(R.id.payment_password_keyboard_layout05, 27);
        sViewsWithIds.put(R.id.payment_password_keyboard_txt05, 28);
        sViewsWithIds.put(R.id.payment_password_keyboard_img05, 29);
        sViewsWithIds.put(R.id.payment_password_keyboard_layout06, 30);
        sViewsWithIds.put(R.id.payment_password_keyboard_txt06, 31);
        sViewsWithIds.put(R.id.payment_password_keyboard_img06, 32);
        sViewsWithIds.put(R.id.payment_password_keyboard_layout07, 33);
        sViewsWithIds.put(R.id.payment_password_keyboard_txt07, 34);
        sViewsWithIds.put(R.id.payment_password_keyboard_img07, 35);
        sViewsWithIds.put(R.id.payment_password_keyboard_layout08, 36);
        sViewsWithIds.put(R.id.payment_password_keyboard_txt08, 37);
        sViewsWithIds.put(R.id.payment_password_keyboard_img08, 38);
        sViewsWithIds.put(R.id.payment_password_keyboard_layout09, 39);
        sViewsWithIds.put(R.id.payment_password_keyboard_txt09, 40);
        sViewsWithIds.put(R.id.payment_password_keyboard_img09, 41);
        sViewsWithIds.put(R.id.payment_password_keyboard_layout10, 42);
        sViewsWithIds.put(R.id.payment_password_keyboard_txt10, 43);
        sViewsWithIds.put(R.id.payment_password_keyboard_img10, 44);
        sViewsWithIds.put(R.id.payment_password_keyboard_layout11, 45);
        sViewsWithIds.put(R.id.payment_password_keyboard_txt11, 46);
        sViewsWithIds.put(R.id.payment_password_keyboard_img11, 47);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;

    /**
     * Lets mapBindings walk the view tree once and fill a 48-element array, indices 0 to 47, which
     * the private constructor then reads.
     */
    public ActivityPaymentPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the base constructor's parameter order. For example, payment_password01
     * was mapped to slot 9, so bindings[9] is the first ImageView argument.
     */
    private ActivityPaymentPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count is 0, because no observable fields are tracked; this matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[46]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root ScrollView, which is held here because the base class has no field
        // for it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tags that mapBindings used to locate the root, cancel and delete views.
        this.mboundView0.setTag(null);
        this.paymentPasswordCancel.setTag(null);
        this.paymentPasswordKeyboardDelete.setTag(null);
        // Stores this binding on the root view, so that it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing it in, which drops a pending 0x1; that is harmless
                // because executeBindings handles both bits the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activity is accepted; any other id leaves the binding untouched.
        if (BR.activity == variableId) {
            // A value that is not a PaymentPasswordActivity throws ClassCastException here.
            setActivity((kr.belravik.protector.ui.PaymentPasswordActivity) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable kr.belravik.protector.ui.PaymentPasswordActivity Activity) {
        // The field is written before the flag is raised, so the next executeBindings reads the
        // new activity.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable activity property before the rebind is scheduled.
        notifyPropertyChanged(BR.activity);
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
            // Reads and clears the flags in one locked step, so a setActivity that arrives during
            // the pass raises a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.belravik.protector.ui.PaymentPasswordActivity activity = mActivity;
        OnClickListenerImpl activityOnClickAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers both flags. For example, after setActivity alone the flags are 0x1,
        // and 0x1 & 0x3 = 1, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // The listener object is created on first use and then reused, with only its
                // target swapped on later passes.
                if (activity != null) {
                    // read activity::onClick
                    activityOnClickAndroidViewViewOnClickListener = (mActivityOnClickAndroidViewViewOnClickListener == null) ? (mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnClickAndroidViewViewOnClickListener;
                    // Because activity is non-null here, setValue returns the same instance.
                    activityOnClickAndroidViewViewOnClickListener = activityOnClickAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When the activity is null, the local listener is still null, so this call removes
            // any earlier listener from both views.
            this.paymentPasswordCancel.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.paymentPasswordKeyboardDelete.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that receives forwarded clicks; it is replaced on each rebind with a
         * non-null activity.
         */
        private kr.belravik.protector.ui.PaymentPasswordActivity value;
        public OnClickListenerImpl setValue(kr.belravik.protector.ui.PaymentPasswordActivity value) {
            this.value = value;
            // Returns null for a null value, so callers then install no listener instead of one
            // with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through, so the activity's onClick can tell the cancel and
            // delete views apart.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
