/*
 * Implements the schedule binding by matching layout views to numbered slots, keeping a bit set of
 * what changed, and placing one click listener that forwards to the activity on seven views.
 * mapBindings fills a 33-slot array from the include table and the id table below. The private
 * constructor casts each slot to its field, clears the binding tags and marks the binding invalid.
 * setActivity, invalidateAll and footer changes set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, rebuilds the listener when the
 * activity or everything changed, and runs the footer's bindings on every pass.
 */
package kr.belravik.protector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.belravik.protector.BR;

public class ActivityScheduleBindingImpl extends ActivityScheduleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to all 33 slots; setIncludes records that, inside slot 0, the layout common_footer
        // (R.layout.common_footer) is bound into slot 8, which the constructor casts to
        // CommonFooterBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, 
            new String[] {"common_footer"},
            new int[] {8},
            new int[] {kr.belravik.protector.R.layout.common_footer});
        // Views found by id that carry no expressions take slots 9 to 32; slots 1 to 7 hold the
        // views tagged as listener targets and do not appear here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.belravik.protector.R.id.text_build_type, 9);
        sViewsWithIds.put(kr.belravik.protector.R.id.schedule_progress, 10);
        sViewsWithIds.put(kr.belravik.protector.R.id.schedule_scroll, 11);
        sViewsWithIds.put(kr.belravik.protector.R.id.schedule_calendar_layout, 12);
        sViewsWithIds.put(kr.belravik.protector.R.id.schedule_title, 13);
        sViewsWithIds.put(kr.belravik.protector.R.id.schedule_calendar_login, 14);
        sViewsWithIds.put(kr.belravik.protector.R.id.schedule_calendar_month, 15);
        sViewsWithIds.put(kr.belravik.protector.R.id.schedule_calendar_day_of_week, 16);
        sViewsWithIds.put(kr.belravik.protector.R.id.schedule_calendar, 17);
        sViewsWithIds.put(kr.belravik.protector.R.id.schedule_calendar_no_login, 18);
        sViewsWithIds.put(kr.belravik.protector.R.id.schedule_calendar_no_login_text, 19);
        sViewsWithIds.put(kr.belravik.protector.R.id.schedule_explain_layout, 20);
        sViewsWithIds.put(kr.belravik.protector.R.id.schedule_calendar_login_content, 21);
        sViewsWithIds.put(kr.belravik.protector.R.id.schedule_calendar_day_layout, 22);
        sViewsWithIds.put(kr.belravik.protector.R.id.schedule_calendar_day_title, 23);
        sViewsWithIds.put(kr.belravik.protector.R.id.schedule_calendar_day_empty, 24);
        sViewsWithIds.put(kr.belravik.protector.R.id.schedule_calendar_day_no_empty, 25);
        sViewsWithIds.put(kr.belravik.protector.R.id.schedule_medicine_day_layout, 26);
        sViewsWithIds.put(kr.belravik.protector.R.id.schedule_medicine_day_title, 27);
        sViewsWithIds.put(kr.belravik.protector.R.id.schedule_medicine_day_empty, 28);
        sViewsWithIds.put(kr.belravik.protector.R.id.schedule_medicine_day_no_empty, 29);
        sViewsWithIds.put(kr.belravik.protector.R.id.schedule_horizontal_calendar_layout, 30);
        sViewsWithIds.put(kr.belravik.protector.R.id.schedule_horizontal_calendar_month, 31);
        sViewsWithIds.put(kr.belravik.protector.R.id.schedule_horizontal_calendar_view_pager, 32);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's view tree and returns an Object array of 33 entries, indexed by
     * the slot numbers above.
     */
    public ActivityScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 1 reserves observer slot 0 for the footer binding, the id that
     * onFieldChange switches on. The super arguments follow the parent constructor's parameter
     * order, not slot order; for example, scheduleCalendarPre is slot 1 and scheduleCalendarNext
     * is slot 2.
     */
    private ActivityScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (kr.belravik.protector.databinding.CommonFooterBinding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[32]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            );
        // Makes this binding the footer's container, so the footer's work is carried out through
        // executeBindingsOn in this binding's executeBindings.
        setContainedBinding(this.commonFooter);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tags the layout used to mark bound views; the seven listener targets in slots
        // 1 to 7 get the same treatment, leaving the root tag set below.
        this.mboundView0.setTag(null);
        this.scheduleCalendarNext.setTag(null);
        this.scheduleCalendarPre.setTag(null);
        this.scheduleHorizontalCalendarNext.setTag(null);
        this.scheduleHorizontalCalendarPre.setTag(null);
        this.scheduleHorizontalCalendarTop.setTag(null);
        this.scheduleLogin.setTag(null);
        this.scheduleRegister.setTag(null);
        // Stores this binding on the root so that a later bind of the same view can find it.
        setRootTag(root);
        // Sets the first dirty bit and schedules the first pass, so executeBindings runs even if
        // setActivity is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR: it replaces any pending bits with 0x4, which the
                // 0x6 mask in executeBindings still matches, so the listeners are recomputed.
                mDirtyFlags = 0x4L;
        }
        // The footer keeps its own flags, so it is invalidated separately before the single rebind
        // request.
        commonFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including 0x1 from a footer change, which executeBindings
            // only passes on to the footer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A binding with clean flags can still be pending if the footer alone has work.
        if (commonFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.activity, so a caller setting variables by id can
        // tell the value was not taken; the cast throws ClassCastException for an object that is
        // not a ScheduleActivity.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((kr.belravik.protector.ui.ScheduleActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks the activity as changed. Observers of BR.activity are told before the rebind
     * is requested. Null is accepted and later clears the listeners.
     */
    public void setActivity(@Nullable kr.belravik.protector.ui.ScheduleActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The footer gets the same lifecycle owner, so both bindings follow one lifecycle.
        commonFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the footer binding registered by the constructor; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonFooter((kr.belravik.protector.databinding.CommonFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonFooter(kr.belravik.protector.databinding.CommonFooterBinding CommonFooter, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1; other field ids from the footer return false and leave
            // the flags alone.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the same lock the setters use, so a change made
        // while this pass runs sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.belravik.protector.ui.ScheduleActivity activity = mActivity;
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x6 matches bit 0x2 from setActivity or bit 0x4 from invalidateAll, but not bit 0x1
        // alone. After construction the flags are 0x4, and 0x4 & 0x6 = 4, so the first pass builds
        // the listener.
        if ((dirtyFlags & 0x6L) != 0) {



                // One OnClickListenerImpl is created when first needed and then reused, with only
                // its target replaced; with a null activity the local stays null.
                if (activity != null) {
                    // read activity::onClick
                    activityOnClickAndroidViewViewOnClickListener = (((mActivityOnClickAndroidViewViewOnClickListener == null) ? (mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnClickAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        // When the mask matches, all seven views get the same listener, or null, which removes
        // their click handling.
        if ((dirtyFlags & 0x6L) != 0) {

            this.scheduleCalendarNext.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.scheduleCalendarPre.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.scheduleHorizontalCalendarNext.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.scheduleHorizontalCalendarPre.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.scheduleHorizontalCalendarTop.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.scheduleLogin.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.scheduleRegister.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
        // Runs on every pass whatever the flags are, so footer work routed through the container
        // is done here.
        executeBindingsOn(commonFooter);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private kr.belravik.protector.ui.ScheduleActivity value;
        /**
         * Returns null for a null activity, so the caller installs no listener rather than one
         * whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(kr.belravik.protector.ui.ScheduleActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A click on any of the seven views reaches the activity's single onClick, together
            // with the clicked view.
            this.value.onClick(arg0); 
        }
    }
}
