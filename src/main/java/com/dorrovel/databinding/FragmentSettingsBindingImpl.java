/*
 * Binds the settings screen to a ProfilesViewModel and a SharedPreferencesManager: the current
 * account's avatar, name and login fill three views, and whether a user access token exists
 * decides which of the avatar, the login button and the logout button are shown. The setters and
 * the LiveData callback only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes those bits and refreshes just the view groups whose inputs changed. The constructor ends
 * with invalidateAll so the first pass binds everything, and each account pass registers the
 * current-account LiveData again so that swapping the view model moves the observation with it.
 */
package com.dorrovel.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrovel.BR;
import com.dorrovel.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps five view ids to binding slots 6 to 10. The root sits in slot 0 and the tagged views in
     * slots 1 to 5. The constructor casts these slots to the container and text view types the
     * base class expects.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.profileContainer, 6);
        sViewsWithIds.put(R.id.settingsOptionsContainer, 7);
        sViewsWithIds.put(R.id.settingsLangButton, 8);
        sViewsWithIds.put(R.id.settingsAccountManagmentButton, 9);
        sViewsWithIds.put(R.id.settingsPrivacyButton, 10);
    }
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 covers the slot indexes 0 to 10 that the private constructor reads from the
        // bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. That field is the current-account
        // LiveData, registered as field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // The tags on the mapped views were used by mapBindings to find them, so they are cleared
        // here. setRootTag then ties the root view to this binding.
        this.favNestedScrollView.setTag(null);
        this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.settingsLoginButton.setTag(null);
        this.settingsLogoutButton.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, so the first executeBindings runs both the account pass and the token
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks, 0xb and 0xc, so this one bit forces every view
                // update; it also replaces the all-ones start value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, the LiveData or invalidateAll, means
            // executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so callers can tell this layout has no such variable. A
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrovel.viewmodel.ProfilesViewModel) variable);
        }
        else if (BR.sharedPref == variableId) {
            setSharedPref((com.dorrovel.managers.SharedPreferencesManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrovel.viewmodel.ProfilesViewModel ViewModel) {
        // Bit 0x2 is in the account mask 0xb but not in the token mask 0xc. A new view model
        // therefore redraws the avatar, name and login without touching visibility.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setSharedPref(@Nullable com.dorrovel.managers.SharedPreferencesManager SharedPref) {
        // Bit 0x4 only matches mask 0xc. For example, with flags 0x4, executeBindings skips the
        // account block because 0x4 & 0xb == 0, and only reapplies the three visibilities.
        this.mSharedPref = SharedPref;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.sharedPref);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the currentAccount LiveData registered in executeBindings. Returning true
            // tells the base class that a rebind is needed.
            case 0 :
                return onChangeViewModelCurrentAccount((androidx.lifecycle.MutableLiveData<com.dorrovel.model.entites.AccountDataEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentAccount(androidx.lifecycle.MutableLiveData<com.dorrovel.model.entites.AccountDataEntity> ViewModelCurrentAccount, int fieldId) {
        // Only a whole-object change (BR._all), which is what a LiveData value change reports,
        // marks bit 0x1; other field ids are ignored.
        if (fieldId == BR._all) {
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
        // The flags are read and zeroed under the lock. A setter that runs during binding then
        // sets fresh bits for the next pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrovel.viewmodel.ProfilesViewModel viewModel = mViewModel;
        java.lang.String viewModelCurrentAccountName = null;
        java.lang.String viewModelCurrentAccountLogin = null;
        java.lang.String viewModelCurrentAccountAvatar = null;
        com.dorrovel.managers.SharedPreferencesManager sharedPref = mSharedPref;
        java.lang.String sharedPrefGetUserAccessToken = null;
        int androidTextTextUtilsIsEmptySharedPrefGetUserAccessTokenViewGONEViewVISIBLE = 0;
        int androidTextTextUtilsIsEmptySharedPrefGetUserAccessTokenViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<com.dorrovel.model.entites.AccountDataEntity> viewModelCurrentAccount = null;
        com.dorrovel.model.entites.AccountDataEntity viewModelCurrentAccountGetValue = null;
        boolean androidTextTextUtilsIsEmptySharedPrefGetUserAccessToken = false;

        // Mask 0xb covers currentAccount (0x1), viewModel (0x2) and invalidateAll (0x8).
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentAccount
                    viewModelCurrentAccount = viewModel.getCurrentAccount();
                }
                // This runs even when viewModelCurrentAccount is null, so replacing or clearing
                // the view model moves or drops the observation of field 0.
                updateLiveDataRegistration(0, viewModelCurrentAccount);


                if (viewModelCurrentAccount != null) {
                    // read viewModel.currentAccount.getValue()
                    viewModelCurrentAccountGetValue = viewModelCurrentAccount.getValue();
                }


                // If the view model, its LiveData or the account value is null, the name, avatar
                // and login stay null and the views below receive null.
                if (viewModelCurrentAccountGetValue != null) {
                    // read viewModel.currentAccount.getValue().getName()
                    viewModelCurrentAccountName = viewModelCurrentAccountGetValue.getName();
                    // read viewModel.currentAccount.getValue().getAvatar()
                    viewModelCurrentAccountAvatar = viewModelCurrentAccountGetValue.getAvatar();
                    // read viewModel.currentAccount.getValue().getLogin()
                    viewModelCurrentAccountLogin = viewModelCurrentAccountGetValue.getLogin();
                }
        }


        // Mask 0xc covers sharedPref (0x4) and invalidateAll (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

                // A null sharedPref leaves the token null. TextUtils.isEmpty treats null and ""
                // alike, so both count as having no token.
                if (sharedPref != null) {
                    // read sharedPref.getUserAccessToken()
                    sharedPrefGetUserAccessToken = sharedPref.getUserAccessToken();
                }
                // read TextUtils.isEmpty(sharedPref.getUserAccessToken())
                androidTextTextUtilsIsEmptySharedPrefGetUserAccessToken = TextUtils.isEmpty(sharedPrefGetUserAccessToken);
                if((dirtyFlags & 0xcL) != 0) {
                    if(androidTextTextUtilsIsEmptySharedPrefGetUserAccessToken) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read TextUtils.isEmpty(sharedPref.getUserAccessToken()) ? View.GONE : View.VISIBLE
                    androidTextTextUtilsIsEmptySharedPrefGetUserAccessTokenViewGONEViewVISIBLE = ((androidTextTextUtilsIsEmptySharedPrefGetUserAccessToken) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read TextUtils.isEmpty(sharedPref.getUserAccessToken()) ? View.VISIBLE : View.GONE
                    androidTextTextUtilsIsEmptySharedPrefGetUserAccessTokenViewVISIBLEViewGONE = ((androidTextTextUtilsIsEmptySharedPrefGetUserAccessToken) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Repeats the 0xb test, so the three account views change only on the passes that also
        // read the account.
        if ((dirtyFlags & 0xbL) != 0) {

            com.dorrovel.view.adapters.binder.ImageBinderKt.setGlideImage(this.mboundView1, viewModelCurrentAccountAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCurrentAccountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCurrentAccountLogin);
        }
        // With an empty token, the avatar and the logout button become GONE and the login button
        // VISIBLE. With a non-empty token, all three flip.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setVisibility(androidTextTextUtilsIsEmptySharedPrefGetUserAccessTokenViewGONEViewVISIBLE);
            this.settingsLoginButton.setVisibility(androidTextTextUtilsIsEmptySharedPrefGetUserAccessTokenViewVISIBLEViewGONE);
            this.settingsLogoutButton.setVisibility(androidTextTextUtilsIsEmptySharedPrefGetUserAccessTokenViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentAccount
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): sharedPref
        flag 3 (0x8L): null
        flag 4 (0x10L): !TextUtils.isEmpty(sharedPref.getUserAccessToken())
        flag 5 (0x20L): TextUtils.isEmpty(sharedPref.getUserAccessToken())
        flag 6 (0x40L): !TextUtils.isEmpty(sharedPref.getUserAccessToken())
        flag 7 (0x80L): TextUtils.isEmpty(sharedPref.getUserAccessToken())
    flag mapping end*/
}
