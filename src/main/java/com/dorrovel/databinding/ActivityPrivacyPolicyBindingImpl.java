/*
 * Binds the privacy policy screen to a PrivacyPolicyViewModel. setViewModel stores the model and
 * marks it dirty. executeBindings then reads two LiveData fields from it, privacy and inProgress,
 * registers them as observed fields 0 and 1, and writes the title text, the policy text and the
 * progress bar's visibility. When either LiveData changes, onFieldChange sets that field's own
 * dirty bit, so the next pass refreshes only the views that depend on it.
 */
package com.dorrovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.BR;
import com.dorrovel.R;

public class ActivityPrivacyPolicyBindingImpl extends ActivityPrivacyPolicyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 4 to 6; slots 0 to 3 hold the root, the title text, the policy text and
        // the progress bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentContainer, 4);
        sViewsWithIds.put(R.id.privacyBackButton, 5);
        sViewsWithIds.put(R.id.privatePolicyNestedScrollView, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    public ActivityPrivacyPolicyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, covering indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two LiveData registrations, indexes 0 and 1, used
        // in executeBindings and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.privatePolicyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is in every mask tested in executeBindings (0xf, 0xd and 0xe), so a full
                // invalidation refreshes all views.
                mDirtyFlags = 0x8L;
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
        // Only BR.viewModel is accepted; any other id returns false and stores nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrovel.viewmodel.PrivacyPolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrovel.viewmodel.PrivacyPolicyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is in both 0xd and 0xe, so a new view model re-reads both LiveData fields and
            // re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId must match the index given to updateLiveDataRegistration: 0 for privacy
        // and 1 for inProgress.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrivacy((androidx.lifecycle.MutableLiveData<com.dorrovel.model.entites.PrivacyPolicyEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPrivacy(androidx.lifecycle.MutableLiveData<com.dorrovel.model.entites.PrivacyPolicyEntity> ViewModelPrivacy, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty; returning true tells the base
        // class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInProgress, int fieldId) {
        // Same rule as above, but for inProgress, which sets bit 1 so that only the progress bar
        // is refreshed.
        if (fieldId == BR._all) {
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
        // Taking and clearing the flags under one lock keeps changes that arrive during this pass
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrovel.viewmodel.PrivacyPolicyViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelInProgressGetValue = null;
        java.lang.String viewModelPrivacyName = null;
        int viewModelInProgressAndroidVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInProgress = null;
        androidx.lifecycle.MutableLiveData<com.dorrovel.model.entites.PrivacyPolicyEntity> viewModelPrivacy = null;
        com.dorrovel.model.entites.PrivacyPolicyEntity viewModelPrivacyGetValue = null;

        // Mask 0xf means any of the four bits was set (privacy, inProgress, viewModel or
        // invalidate).
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is privacy (0x1), viewModel (0x4) or invalidate (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.privacy
                        viewModelPrivacy = viewModel.getPrivacy();
                    }
                    // Points observed field 0 at the current privacy LiveData, so after the view
                    // model is swapped, changes on the new object are the ones that arrive.
                    updateLiveDataRegistration(0, viewModelPrivacy);


                    if (viewModelPrivacy != null) {
                        // read viewModel.privacy.getValue()
                        viewModelPrivacyGetValue = viewModelPrivacy.getValue();
                    }


                    // When the view model, its LiveData or its value is null, the name stays null
                    // and the title is set to null text.
                    if (viewModelPrivacyGetValue != null) {
                        // read viewModel.privacy.getValue().getName()
                        viewModelPrivacyName = viewModelPrivacyGetValue.getName();
                    }
            }
            // Mask 0xe is inProgress (0x2), viewModel (0x4) or invalidate (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inProgress
                        viewModelInProgress = viewModel.getInProgress();
                    }
                    // Registers inProgress as observed field 1, the index that onFieldChange maps
                    // to bit 0x2.
                    updateLiveDataRegistration(1, viewModelInProgress);


                    if (viewModelInProgress != null) {
                        // read viewModel.inProgress.getValue()
                        viewModelInProgressGetValue = viewModelInProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.inProgress.getValue())
                    boolean viewModelInProgressGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInProgressGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelInProgressGetValueJavaLangBooleanFalse) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.inProgress.getValue()) ? View.VISIBLE : View.GONE
                    viewModelInProgressAndroidVisibility = ((viewModelInProgressGetValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Title and body come from the same entity snapshot read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPrivacyName);
            // The whole entity, which may be null, is handed to setPrivacyText to render the body.
            com.dorrovel.view.adapters.binder.PrivacyBinderKt.setPrivacyText(this.privatePolicyText, viewModelPrivacyGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs only when mask 0xe matched, so it uses the visibility computed in that block.
            this.mboundView3.setVisibility(viewModelInProgressAndroidVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.privacy
        flag 1 (0x2L): viewModel.inProgress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.inProgress.getValue()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.inProgress.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
