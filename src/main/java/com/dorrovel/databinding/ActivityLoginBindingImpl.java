/*
 * Keeps the login form's two text fields and its progress bar in step with the SignInViewModel's
 * LiveData, and writes user edits back through two inverse listeners. Setting a view model, a
 * LiveData change or invalidateAll each set bits in mDirtyFlags under the object lock and request
 * a rebind. executeBindings then takes and clears those bits and re-reads only the affected
 * LiveData. It re-registers each LiveData in its observed slot and updates the matching views. The
 * text listeners are attached only on the full-rebind pass, and they read mViewModel at the moment
 * of each edit.
 */
package com.dorrovel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dorrovel.BR;
import com.dorrovel.R;
import com.dorrovel.viewmodel.SignInViewModel;

/**
 * Two-way binds the email and password fields to viewModel.email / viewModel.password, and shows
 * loginProgressBar while viewModel.inProgress holds true.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to indexes in the bindings array filled by mapBindings; indexes 0 to 3 are not
     * listed because they belong to the root and the three views with expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loginLayout, 4);
        sViewsWithIds.put(R.id.loginEmailTextInput, 5);
        sViewsWithIds.put(R.id.loginPasswordTextInput, 6);
        sViewsWithIds.put(R.id.signInBtn, 7);
        sViewsWithIds.put(R.id.returnBtn, 8);
        sViewsWithIds.put(R.id.profilesLayout, 9);
        sViewsWithIds.put(R.id.profilesRecycler, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Inverse binding listeners: a text change is written back to the view model's LiveData.
    private InverseBindingListener loginEmailTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change: it reads the field's current text and stores it in
        // viewModel.email. If there is no view model or no email LiveData, the edit is dropped.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(loginEmailText);
            SignInViewModel viewModel = mViewModel;
            MutableLiveData<String> viewModelEmail = viewModel != null ? viewModel.getEmail() : null;
            if (viewModelEmail != null) {
                viewModelEmail.setValue(callbackArg_0);
            }
        }
    };
    private InverseBindingListener loginPasswordTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(loginPasswordText);
            SignInViewModel viewModel = mViewModel;
            MutableLiveData<String> viewModelPassword = viewModel != null ? viewModel.getPassword() : null;
            if (viewModelPassword != null) {
                viewModelPassword.setValue(callbackArg_0);
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one entry for each index used below (0 to 10).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed slots: 0 viewModel.email, 1 viewModel.password, 2 viewModel.inProgress.
        super(bindingComponent, root, 3
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            );
        // Clears the tag on each view that carries an expression, and on the root, before the root
        // is given this binding as its tag.
        this.loginEmailText.setTag(null);
        this.loginPasswordText.setTag(null);
        this.loginProgressBar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a full rebind. This replaces the field's all-ones starting value, so the first
        // pass runs only through the 0x10 path.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than ORing them: 0x10 is part of every mask in
                // executeBindings, so this one bit forces every branch to run.
                mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SignInViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of all three read masks, so a new view model causes email, password
            // and inProgress to be re-read, and each observed slot moves to the new LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For LiveData, field id 0 means the value changed. Slot n owns dirty bit 1 << n.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
            // Any other field id, or a slot number outside 0 to 2, is ignored and reports no
            // change.
            return false;
        }
        synchronized(this) {
                // Example: a password change in slot 1 sets 1L << 1 = 0x2. That bit matches only
                // mask 0x1a, so only the password branch runs.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignInViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelEmail = null;
        String viewModelEmailGetValue = null;
        MutableLiveData<String> viewModelPassword = null;
        String viewModelPasswordGetValue = null;
        MutableLiveData<Boolean> viewModelInProgress = null;
        int viewModelInProgressViewVISIBLEViewGONE = 0;

        // 0x19: email changed, view model replaced, or full rebind
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelEmail = viewModel.getEmail();
                }
                // This runs even when viewModelEmail is null, so removing the view model stops
                // slot 0 from observing the old LiveData.
                updateLiveDataRegistration(0, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
        }
        // 0x1a: password changed, view model replaced, or full rebind
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(1, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
        }
        // 0x1c: inProgress changed, view model replaced, or full rebind
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelInProgress = viewModel.getInProgress();
                }
                updateLiveDataRegistration(2, viewModelInProgress);
                // safeUnbox turns a null Boolean into false, so a missing view model, LiveData or
                // value hides the bar; for example, getValue() returning null gives GONE.
                boolean viewModelInProgressGetValue = ViewDataBinding.safeUnbox(viewModelInProgress != null ? viewModelInProgress.getValue() : null);
                viewModelInProgressViewVISIBLEViewGONE = viewModelInProgressGetValue ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // setText skips an equal value, so the write-back from the listener does not loop.
            TextViewBindingAdapter.setText(this.loginEmailText, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the full-rebind bit attaches the watchers. They are fixed fields that look up
            // mViewModel at each change, so a new view model needs no re-attachment.
            TextViewBindingAdapter.setTextWatcher(this.loginEmailText, null, null, null, loginEmailTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.loginPasswordText, null, null, null, loginPasswordTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.loginPasswordText, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.loginProgressBar.setVisibility(viewModelInProgressViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel.inProgress
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
