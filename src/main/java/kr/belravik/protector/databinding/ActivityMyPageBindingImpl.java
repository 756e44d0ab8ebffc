/*
 * Binds the my-page layout to a MyPageActivity so that clicks on 31 views reach the activity's
 * onClick. The public constructor has mapBindings read the inflated tree into 72 slots, and the
 * private one hands those views to the base class. State lives in mDirtyFlags, a bit set guarded
 * by synchronized(this): setActivity, invalidateAll and footer change notices set bits and request
 * a rebind, and executeBindings takes and clears them. The included common_footer binding is kept
 * in step, since invalidation, pending checks, the lifecycle owner and each bind pass are all
 * passed on to it.
 */
package kr.belravik.protector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.belravik.protector.BR;
import kr.belravik.protector.R;

public class ActivityMyPageBindingImpl extends ActivityMyPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The tree has 72 binding slots: 0 is the root CoordinatorLayout, 1 to 31 are the views
        // that carry binding tags and take the click listener, 32 is the included footer, and 33
        // to 71 are views found only by id through sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(72);
        // The include tagged common_footer under root slot 0 fills slot 32 with a binding for
        // R.layout.common_footer, which the private constructor casts to CommonFooterBinding.
        sIncludes.setIncludes(0, 
            new String[] {"common_footer"},
            new int[] {32},
            new int[] {R.layout.common_footer});
        // Maps each view id to its slot so mapBindings can store views that have an id but no
        // binding tag; for example text_build_type lands in slot 33 and is passed to the base
        // class as its last view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_build_type, 33);
        sViewsWithIds.put(R.id.my_page_progress, 34);
        sViewsWithIds.put(R.id.my_page_scroll, 35);
        sViewsWithIds.put(R.id.my_page_not_login_bg, 36);
        sViewsWithIds.put(R.id.my_page_no_login_layout, 37);
        sViewsWithIds.put(R.id.my_page_login_layout, 38);
        sViewsWithIds.put(R.id.my_page_cart_count, 39);
        sViewsWithIds.put(R.id.my_page_name, 40);
        sViewsWithIds.put(R.id.my_page_phone, 41);
        sViewsWithIds.put(R.id.my_page_account_able, 42);
        sViewsWithIds.put(R.id.my_page_bank_book, 43);
        sViewsWithIds.put(R.id.my_page_account_disable, 44);
        sViewsWithIds.put(R.id.my_page_point_count, 45);
        sViewsWithIds.put(R.id.my_page_service_care, 46);
        sViewsWithIds.put(R.id.my_page_service_care_count, 47);
        sViewsWithIds.put(R.id.my_page_service_payment, 48);
        sViewsWithIds.put(R.id.my_page_service_payment_count, 49);
        sViewsWithIds.put(R.id.my_page_service_companion, 50);
        sViewsWithIds.put(R.id.my_page_service_companion_count, 51);
        sViewsWithIds.put(R.id.my_page_service_housekeeper, 52);
        sViewsWithIds.put(R.id.my_page_service_housekeeper_count, 53);
        sViewsWithIds.put(R.id.my_page_service_order, 54);
        sViewsWithIds.put(R.id.my_page_service_order_count, 55);
        sViewsWithIds.put(R.id.my_page_service_payment_refund, 56);
        sViewsWithIds.put(R.id.my_page_service_payment_refund_count, 57);
        sViewsWithIds.put(R.id.my_page_service_funeral_product_join, 58);
        sViewsWithIds.put(R.id.my_page_service_funeral_product_join_count, 59);
        sViewsWithIds.put(R.id.my_page_note_title, 60);
        sViewsWithIds.put(R.id.my_page_note, 61);
        sViewsWithIds.put(R.id.my_page_write_community, 62);
        sViewsWithIds.put(R.id.my_page_write_review, 63);
        sViewsWithIds.put(R.id.my_page_write_store, 64);
        sViewsWithIds.put(R.id.my_page_block_user, 65);
        sViewsWithIds.put(R.id.my_page_company, 66);
        sViewsWithIds.put(R.id.my_page_notice, 67);
        sViewsWithIds.put(R.id.my_page_question, 68);
        sViewsWithIds.put(R.id.my_page_receipt_accident, 69);
        sViewsWithIds.put(R.id.my_page_receipt_app, 70);
        sViewsWithIds.put(R.id.my_page_app_version, 71);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;

    public ActivityMyPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Lets mapBindings fill a 72-entry array from the inflated root, using the include and id
        // tables above, and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    private ActivityMyPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the footer binding is watched as local field
        // 0, which onFieldChange sends to onChangeCommonFooter; each cast must match the view type
        // in its slot, or a ClassCastException is thrown here.
        super(bindingComponent, root, 1
            , (kr.belravik.protector.databinding.CommonFooterBinding) bindings[32]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[65]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[66]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (android.widget.TextView) bindings[61]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[67]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[41]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[45]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[68]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[69]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[70]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[35]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[62]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[63]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[64]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[33]
            );
        // Registers the footer binding as contained in this one, so it is bound as part of this
        // binding's passes.
        setContainedBinding(this.commonFooter);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the tags that mapBindings read frees the views' plain tags; only the root is
        // then given a tag by setRootTag, so the binding can be found again from the root view.
        this.mboundView0.setTag(null);
        this.myPageAccountInfo.setTag(null);
        this.myPageAccountRegister.setTag(null);
        this.myPageAccountWithdraw.setTag(null);
        this.myPageAccountWithdrawHistory.setTag(null);
        this.myPageAlarm.setTag(null);
        this.myPageBlockUserLayout.setTag(null);
        this.myPageCart.setTag(null);
        this.myPageCompanyLayout.setTag(null);
        this.myPageEdit.setTag(null);
        this.myPageEvent.setTag(null);
        this.myPageLogin.setTag(null);
        this.myPageNoteLayout.setTag(null);
        this.myPageNoticeLayout.setTag(null);
        this.myPagePatientList.setTag(null);
        this.myPagePaymentCard.setTag(null);
        this.myPagePoint.setTag(null);
        this.myPagePoliciesLayout.setTag(null);
        this.myPageQuestionLayout.setTag(null);
        this.myPageReceiptAccidentLayout.setTag(null);
        this.myPageReceiptAppLayout.setTag(null);
        this.myPageScrapbook.setTag(null);
        this.myPageServiceCareLayout.setTag(null);
        this.myPageServiceCompanionLayout.setTag(null);
        this.myPageServiceFuneralProductJoinLayout.setTag(null);
        this.myPageServiceHousekeeperLayout.setTag(null);
        this.myPageServiceOrderLayout.setTag(null);
        this.myPageServicePaymentLayout.setTag(null);
        this.myPageServicePaymentRefundLayout.setTag(null);
        this.myPageWriteCommunityLayout.setTag(null);
        this.myPageWriteReviewLayout.setTag(null);
        this.myPageWriteStoreLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass; until it runs, none of the 31 views has a click listener
        // from this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of or-ing replaces any earlier bits; 0x4 is the
                // full-rebind bit, which the 0x6 mask in executeBindings picks up, so the
                // listeners are set again.
                mDirtyFlags = 0x4L;
        }
        // The footer is invalidated as well, so its own views are rebound in the same pass.
        commonFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means this binding has any dirty bit or the footer still has work to do; the
            // lock is the same one the writers take.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activity is accepted; the cast throws ClassCastException if another type is
        // passed under that id, and any other id returns false without changing anything.
        if (BR.activity == variableId) {
            setActivity((kr.belravik.protector.ui.MyPageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable kr.belravik.protector.ui.MyPageActivity Activity) {
        // A null activity is allowed, and it makes the next pass set a null listener on every
        // view, removing their click handling.
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 marks the activity as changed, so the next executeBindings rebuilds the
            // listener.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the activity property changed before the rebind is
        // requested.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the footer; any other id is not watched and returns false, so nothing
        // is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonFooter((kr.belravik.protector.databinding.CommonFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonFooter(kr.belravik.protector.databinding.CommonFooterBinding CommonFooter, int fieldId) {
        // fieldId 0 stands for a change of the whole footer binding: it sets bit 0x1 and returns
        // true so that a rebind is requested, while other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means bits set while this pass runs are
        // kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.belravik.protector.ui.MyPageActivity activity = mActivity;
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;

        // 0x6 covers the activity bit and the full-rebind bit. A footer-only change (0x1 & 0x6 =
        // 0) skips the listeners, while after setActivity the flags are 0x2, and 0x2 & 0x6 = 2
        // rebuilds them.
        if ((dirtyFlags & 0x6L) != 0) {



                // One OnClickListenerImpl is created lazily and reused on later passes, with its
                // target swapped by setValue; when the activity is null the local stays null.
                if (activity != null) {
                    // read activity::onClick
                    activityOnClickAndroidViewViewOnClickListener = (((mActivityOnClickAndroidViewViewOnClickListener == null) ? (mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnClickAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        // Each of the 31 views gets the same listener, or null, so all their clicks reach the
        // activity's single onClick, which receives the clicked view as its argument.
        if ((dirtyFlags & 0x6L) != 0) {

            this.myPageAccountInfo.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPageAccountRegister.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPageAccountWithdraw.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPageAccountWithdrawHistory.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPageAlarm.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPageBlockUserLayout.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPageCart.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPageCompanyLayout.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPageEdit.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPageEvent.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPageLogin.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPageNoteLayout.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPageNoticeLayout.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPagePatientList.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPagePaymentCard.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPagePoint.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPagePoliciesLayout.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPageQuestionLayout.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPageReceiptAccidentLayout.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPageReceiptAppLayout.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPageScrapbook.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPageServiceCareLayout.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPageServiceCompanionLayout.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPageServiceFuneralProductJoinLayout.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPageServiceHousekeeperLayout.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPageServiceOrderLayout.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPageServicePaymentLayout.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPageServicePaymentRefundLayout.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPageWriteCommunityLayout.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPageWriteReviewLayout.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.myPageWriteStoreLayout.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
        // Runs the footer's pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(commonFooter);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to; it is replaced on each bind pass that has a
         * non-null activity.
         */
        private kr.belravik.protector.ui.MyPageActivity value;
        /**
         * Returns null for a null activity, so callers install no listener, and returns itself
         * otherwise, which lets the bind code store the target and pick the listener in one
         * expression.
         */
        public OnClickListenerImpl setValue(kr.belravik.protector.ui.MyPageActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the activity's onClick.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonFooter
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
