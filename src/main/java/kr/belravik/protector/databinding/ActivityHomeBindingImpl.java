/*
 * Concrete binding for activity_home. It locates all 25 views in one pass, attaches the two
 * included bindings, and routes clicks from fifteen views to the bound HomeActivity. Its state is
 * the mDirtyFlags bit set: setActivity, the included bindings' change callbacks and invalidateAll
 * each set bits under the object's lock. requestRebind leads to executeBindings, which takes and
 * clears the flags. If the activity bit or the full-invalidate bit is set, it reattaches or clears
 * the shared click listener, then runs the included bindings. The included bindings follow this
 * one for invalidation, pending checks and lifecycle owner.
 */
package kr.belravik.protector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.BR;
import kr.belravik.protector.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 25 binding slots. Index 0 (the root CoordinatorLayout) includes
        // common_footer, whose binding lands in slot 18. Index 1 (the Toolbar) includes
        // common_header, in slot 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"common_footer"},
            new int[] {18},
            new int[] {R.layout.common_footer});
        sIncludes.setIncludes(1, 
            new String[] {"common_header"},
            new int[] {17},
            new int[] {R.layout.common_header});
        // Views that have an id but no binding expression are found by id. Each id maps to one of
        // slots 19 to 24, which the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_build_type, 19);
        sViewsWithIds.put(R.id.header_tool_bar, 20);
        sViewsWithIds.put(R.id.home_banner_view_pager, 21);
        sViewsWithIds.put(R.id.home_banner_page, 22);
        sViewsWithIds.put(R.id.home_scroll, 23);
        sViewsWithIds.put(R.id.home_company_info_layout, 24);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView1;
    @Nullable
    private OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree once and returns 25 entries indexed by slot. Those slots
     * must agree with the casts in the private constructor.
     */
    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange.
        // Each bindings entry is cast to the matching parameter's type in order; for example,
        // bindings[18] becomes the footer binding and bindings[2] becomes homeCare.
        super(bindingComponent, root, 2
            , (kr.belravik.protector.databinding.CommonFooterBinding) bindings[18]
            , (kr.belravik.protector.databinding.CommonHeaderBinding) bindings[17]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (androidx.viewpager2.widget.ViewPager2) bindings[21]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[19]
            );
        // Attaches each included binding to this one, so that their rebinds are driven through
        // this binding's pass.
        setContainedBinding(this.commonFooter);
        setContainedBinding(this.commonHeader);
        // mapBindings found these views by their binding tags. Those tags are cleared once the
        // views are stored.
        this.homeCare.setTag(null);
        this.homeClauseAgreeContent.setTag(null);
        this.homeClauseLocationContent.setTag(null);
        this.homeClauseUserContent.setTag(null);
        this.homeCompanion.setTag(null);
        this.homeCompanyInfo.setTag(null);
        this.homeFindDomicliary.setTag(null);
        this.homeFindHospital.setTag(null);
        this.homeFindNursinghome.setTag(null);
        this.homeFuneral.setTag(null);
        this.homeHousekeeper.setTag(null);
        this.homeManageMedicine.setTag(null);
        this.homePayment.setTag(null);
        this.homeStore.setTag(null);
        this.homeSvcBanner.setTag(null);
        // The root and the toolbar have no public field and are kept privately so their tags can
        // be cleared. The toolbar is also the parent of the included header.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up later from that view.
        setRootTag(root);
        // Sets the full-invalidate bit, so the first pass also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 already falls inside the 0xc mask used in
                // executeBindings, so bits 0x1 to 0x4 would change nothing in this binding's own
                // work. Both included bindings are invalidated before one rebind is requested.
                mDirtyFlags = 0x8L;
        }
        commonHeader.invalidateAll();
        commonFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, under the lock. Pending work in either included binding
            // also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonHeader.hasPendingBindings()) {
            return true;
        }
        if (commonFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity variable is known here, and any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.activity == variableId) {
            setActivity((kr.belravik.protector.ui.HomeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable kr.belravik.protector.ui.HomeActivity Activity) {
        // Sets bit 0x4, notifies observers of the @Bindable activity property, then schedules a
        // rebind. Passing null removes all fifteen click listeners on the next pass.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Propagates the owner so the included bindings share this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        commonHeader.setLifecycleOwner(lifecycleOwner);
        commonFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the footer binding and 1 is the header. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonFooter((kr.belravik.protector.databinding.CommonFooterBinding) object, fieldId);
            case 1 :
                return onChangeCommonHeader((kr.belravik.protector.databinding.CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonFooter(kr.belravik.protector.databinding.CommonFooterBinding CommonFooter, int fieldId) {
        // Only field id 0 sets bit 0x1, and other ids return false. Bit 0x1 lies outside the 0xc
        // mask, so it never rewires click listeners.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommonHeader(kr.belravik.protector.databinding.CommonHeaderBinding CommonHeader, int fieldId) {
        // Same rule as the footer, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.belravik.protector.ui.HomeActivity activity = mActivity;
        OnClickListenerImpl activityOnClickListener = null;

        // 0xc is the activity bit (0x4) plus the full-invalidate bit (0x8). After setActivity, the
        // flags are 0x4, and 0x4 & 0xc = 4, so the listeners are rebuilt. After only a header
        // change, the flags are 0x2, and 0x2 & 0xc = 0, so the listeners are left as they are.
        if ((dirtyFlags & 0xcL) != 0) {



                if (activity != null) {
                    // A single listener object is created lazily and reused across passes.
                    // setValue swaps in the current activity.
                    if (mActivityOnClickAndroidViewViewOnClickListener == null) {
                        mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    activityOnClickListener = mActivityOnClickAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        // When the activity is null, activityOnClickListener is still null here, so every one of
        // these views has its listener removed.
        if ((dirtyFlags & 0xcL) != 0) {

            this.homeCare.setOnClickListener(activityOnClickListener);
            this.homeClauseAgreeContent.setOnClickListener(activityOnClickListener);
            this.homeClauseLocationContent.setOnClickListener(activityOnClickListener);
            this.homeClauseUserContent.setOnClickListener(activityOnClickListener);
            this.homeCompanion.setOnClickListener(activityOnClickListener);
            this.homeCompanyInfo.setOnClickListener(activityOnClickListener);
            this.homeFindDomicliary.setOnClickListener(activityOnClickListener);
            this.homeFindHospital.setOnClickListener(activityOnClickListener);
            this.homeFindNursinghome.setOnClickListener(activityOnClickListener);
            this.homeFuneral.setOnClickListener(activityOnClickListener);
            this.homeHousekeeper.setOnClickListener(activityOnClickListener);
            this.homeManageMedicine.setOnClickListener(activityOnClickListener);
            this.homePayment.setOnClickListener(activityOnClickListener);
            this.homeStore.setOnClickListener(activityOnClickListener);
            this.homeSvcBanner.setOnClickListener(activityOnClickListener);
        }
        // Included bindings run after this binding's own work, each applying its own pending
        // updates.
        executeBindingsOn(commonHeader);
        executeBindingsOn(commonFooter);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * setValue returns null for a null activity, so callers get no listener rather than one
         * that would call through null.
         */
        private kr.belravik.protector.ui.HomeActivity value;
        public OnClickListenerImpl setValue(kr.belravik.protector.ui.HomeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // All fifteen views share this listener, so HomeActivity.onClick receives the clicked
            // view as the only thing that tells the sources apart.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonFooter
        flag 1 (0x2L): commonHeader
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
