/*
 * Base activity that forces a fixed locale on every activity context, owns a CompositeDisposable
 * for Rx subscriptions, and wraps FragmentManager transactions on one container. Subclasses set
 * fragmentContainerId and supply getDefaultFragment. Fragments are either added, optionally hiding
 * another, or replaced; replacements go under BaseFragment.PARENT_BACK_STACK, so clearing that
 * name pops them and everything above. currentFragment changes only through setCurrentFragment,
 * not through the transaction helpers. The disposable exists from onCreate until onDestroy
 * disposes it, so subscriptions belong between those two calls.
 */
package com.dorrovel.view.activities

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import com.dorrovel.utils.extensions.hideKeyBoard
import com.dorrovel.view.fragments.BaseFragment

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; reading it before then throws, because it is lateinit.
     */
    lateinit var compositeDisposable: CompositeDisposable
    private var currentFragment: BaseFragment? = null
    /**
     * Zero by default; subclasses override it with the id of the container that every transaction
     * here targets.
     */
    protected open var fragmentContainerId = 0
    protected abstract fun getDefaultFragment(): BaseFragment?

    fun getCurrentFragment(): BaseFragment? = currentFragment

    fun setCurrentFragment(currentFragment: BaseFragment?) {
        this.currentFragment = currentFragment
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(updateBaseContextLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        compositeDisposable = CompositeDisposable()
        // A launch from the leanback launcher as ACTION_MAIN finishes at once when this activity
        // is not the task root, so it does not stack a second copy on an existing task.
        if (!isTaskRoot) {
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LEANBACK_LAUNCHER) &&
                    intent.action != null && intent.action == Intent.ACTION_MAIN) {
                finish()
            }
        }
    }

    protected fun showDefaultFragment() {
        // Pops back to and including the most recent PARENT_BACK_STACK entry. The default
        // fragment's own entry has no name, so a later clear by that name leaves it.
        clearBackStack(BaseFragment.PARENT_BACK_STACK)
        val fragment = getDefaultFragment()
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .replace(fragmentContainerId, fragment, fragment.javaClass.simpleName)
                .addToBackStack(null)
                .commit()
        }
    }

    fun clearBackStack(name: String?) {
        val fm = supportFragmentManager
        fm.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    open fun addFragmentWithHiddenPrevious(fragment: BaseFragment, clearBackStack: Boolean) {
        addFragment(currentFragment, fragment, clearBackStack)
    }

    open fun addFragment(fragment: BaseFragment, clearBackStack: Boolean) {
        addFragment(null, fragment, clearBackStack)
    }

    open fun addFragment(fragmentToHide: BaseFragment?, fragment: BaseFragment, clearBackStack: Boolean) {
        if (clearBackStack) {
            clearBackStack(BaseFragment.PARENT_BACK_STACK)
        }
        addFragment(fragmentToHide, fragment)
    }

    open fun addFragment(fragmentToHide: BaseFragment?, fragment: BaseFragment) {
        (supportFragmentManager.beginTransaction()
            .add(fragmentContainerId, fragment, fragment.javaClass.simpleName)
            .addToBackStack(fragment.javaClass.simpleName).apply{
            // The previous fragment is hidden in the same transaction, so it stays alive under the
            // new one and pressing back shows it again.
            if(fragmentToHide!=null)this.hide(fragmentToHide)
        }).commit()
    }

    open fun clearStackToBaseFragment() {
        val fm = supportFragmentManager
        if (fm.backStackEntryCount > 1) {
            // Pops one entry at a time, synchronously, until only the first entry is left; with
            // three entries it pops twice.
            while (supportFragmentManager.backStackEntryCount > 1) {
                fm.popBackStackImmediate()
            }
        }
    }

    open fun replaceFragment(fragment: BaseFragment, clearBackStack: Boolean) {
        if (clearBackStack) {
            clearBackStack(BaseFragment.PARENT_BACK_STACK)
        }
        replaceFragment(fragment)
    }

    open fun replaceFragment(fragment: BaseFragment) {
        supportFragmentManager.beginTransaction()
            .replace(fragmentContainerId, fragment, fragment.javaClass.simpleName)
            .addToBackStack(BaseFragment.PARENT_BACK_STACK)
            .commit()
    }

    /**
     * Sets the fixed locale as the JVM default and returns a context whose resources use it. API
     * 24 and above get a new configuration context, while older versions update the resources in
     * place. A null context is returned unchanged.
     */
    private fun updateBaseContextLocale(context: Context?): Context? {
        if (context != null) {
            val language = "ar"  // Two-letter language code
            val locale = Locale(language, "MA")
            Locale.setDefault(locale)
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                updateResourcesLocale(context, locale)
            } else updateResourcesLocaleLegacy(context, locale)
        }
        return context
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResourcesLocale(context: Context, locale: Locale): Context {
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        // Also registers the configuration as an override for this activity. This has to happen
        // before the activity's resources are first read, which holds when it runs from
        // attachBaseContext.
        applyOverrideConfiguration(configuration)
        return context.createConfigurationContext(configuration)
    }

    private fun updateResourcesLocaleLegacy(context: Context, locale: Locale): Context {
        val resources = context.resources
        val configuration = resources.configuration
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }

    override fun onDestroy() {
        super.onDestroy()
        this.hideKeyBoard()
        // Ends every subscription added to compositeDisposable; anything added after this is
        // disposed at once.
        compositeDisposable.dispose()
    }

}
