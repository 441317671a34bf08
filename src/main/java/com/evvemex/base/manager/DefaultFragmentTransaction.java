/*
 * Wraps a support-library fragment transaction in an object that is itself a FragmentTransaction,
 * so callers can use it in place of the transaction the manager would return. The constructor
 * opens the inner transaction, and most builder methods forward to it and then return the wrapper.
 * Because the wrapper is returned rather than the inner result, chained calls keep passing through
 * it, so later add, attach, show and replace calls are still reported to VdsAgent. The commit and
 * query methods return the delegate's own values.
 */
package com.evvemex.base.manager;

import android.support.annotation.AnimRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * Wraps another FragmentTransaction held in delegate. Every call is forwarded to it, and add,
 * attach, show and replace also report to VdsAgent.
 */
public class DefaultFragmentTransaction extends FragmentTransaction {

    /**
     * Must be set before any method is called, because every forwarding method uses it without a
     * null check.
     */
    public FragmentTransaction delegate;

    public DefaultFragmentTransaction(FragmentManager fragmentManager) {
        // Each wrapper opens its own transaction on the given manager. Nothing recorded here takes
        // effect until commit or commitAllowingStateLoss is called on this wrapper.
        delegate = fragmentManager.beginTransaction();
    }

    @Override
    public int commit() {
        // The returned id comes from the delegate, since only the delegate has recorded the
        // operations.
        return delegate.commit();
    }

    @Override
    public int commitAllowingStateLoss() {
        // The id also comes from the delegate. As with the library's own transaction, this variant
        // may commit after the host's state has been saved.
        return delegate.commitAllowingStateLoss();
    }

    @Override
    public boolean isAddToBackStackAllowed() {
        // Reflects the delegate's state. For example, after disallowAddToBackStack has been
        // forwarded, this returns false.
        return delegate.isAddToBackStackAllowed();
    }

    @Override
    public boolean isEmpty() {
        // Reports only what reached the delegate. For example, after hide(null) alone it stays
        // true, because that call is never forwarded.
        return delegate.isEmpty();
    }

    @Override
    public DefaultFragmentTransaction addSharedElement(View sharedElement, String name) {
        delegate.addSharedElement(sharedElement, name);
        // Returning this instead of the delegate's result keeps chained calls on the wrapper, so a
        // following add or show is still reported.
        return this;
    }

    @Override
    public DefaultFragmentTransaction addToBackStack(@Nullable String name) {
        // The delegate decides whether this is allowed. Once disallowAddToBackStack has been
        // forwarded, the library's transaction rejects it.
        delegate.addToBackStack(name);
        return this;
    }

    @Override
    public DefaultFragmentTransaction attach(Fragment fragment) {
        // The delegate's attach runs first because it is an argument. VdsAgent then receives the
        // delegate, the fragment and the returned transaction.
        VdsAgent.onFragmentAttach(delegate,fragment,delegate.attach(fragment));
        return this;
    }

    @Override
    public DefaultFragmentTransaction detach(Fragment fragment) {
        delegate.detach(fragment);
        return this;
    }

    @Override
    public DefaultFragmentTransaction disallowAddToBackStack() {
        delegate.disallowAddToBackStack();
        return this;
    }

    @Override
    public DefaultFragmentTransaction hide(Fragment fragment) {
        // A null fragment is skipped here, while show, detach and remove pass null straight to the
        // delegate.
        if(fragment!=null)delegate.hide(fragment);
        return this;
    }

    @Override
    public DefaultFragmentTransaction remove(Fragment fragment) {
        delegate.remove(fragment);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setTransition(int transition) {
        delegate.setTransition(transition);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setTransitionStyle(@StyleRes int styleRes) {
        delegate.setTransitionStyle(styleRes);
        return this;
    }

    @Override
    public DefaultFragmentTransaction show(Fragment fragment) {
        // Unlike hide, a null fragment here is forwarded and also passed to VdsAgent along with
        // the delegate's result.
        VdsAgent.onFragmentShow(delegate,fragment,delegate.show(fragment));
        return this;
    }

    @Override
    public DefaultFragmentTransaction replace(@IdRes int containerViewId, Fragment fragment) {
        // Same order as attach: the replace is applied to the delegate before VdsAgent sees its
        // result.
        VdsAgent.onFragmentTransactionReplace(delegate,containerViewId,fragment,delegate.replace(containerViewId,fragment));
        return this;
    }

    @Override
    public DefaultFragmentTransaction setBreadCrumbShortTitle(@StringRes int res) {
        // Takes a string resource id. The overload further down takes the text itself, and both
        // are forwarded unchanged.
        delegate.setBreadCrumbShortTitle(res);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setBreadCrumbTitle(@StringRes int res) {
        delegate.setBreadCrumbTitle(res);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setCustomAnimations(@AnimRes int enter, @AnimRes int exit) {
        // Sets only the enter and exit animations. The four-argument overload below also sets the
        // animations used when the back stack is popped.
        delegate.setCustomAnimations(enter,exit);
        return this;
    }

    @Override
    public DefaultFragmentTransaction add(Fragment fragment, String tag) {
        // This add has no container id, so the fragment is added by tag alone. VdsAgent receives
        // the tag together with the delegate's result.
        VdsAgent.onFragmentTransactionAdd(delegate,fragment,tag,delegate.add(fragment,tag));
        return this;
    }

    @Override
    public DefaultFragmentTransaction replace(@IdRes int containerViewId, Fragment fragment, @Nullable String tag) {
        // The tagged replace reports through a separate VdsAgent overload that also receives the
        // tag.
        VdsAgent.onFragmentTransactionReplace(delegate,containerViewId,fragment,tag,delegate.replace(containerViewId,fragment,tag));
        return this;
    }

    @Override
    public DefaultFragmentTransaction setBreadCrumbShortTitle(CharSequence text) {
        delegate.setBreadCrumbShortTitle(text);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setBreadCrumbTitle(CharSequence text) {
        delegate.setBreadCrumbTitle(text);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setCustomAnimations(@AnimRes int enter, @AnimRes int exit, @AnimRes int popEnter, @AnimRes int popExit) {
        delegate.setCustomAnimations(enter,exit,popEnter,popExit);
        return this;
    }

    @Override
    public DefaultFragmentTransaction add(@IdRes int containerViewId, Fragment fragment) {
        // The container-id add runs on the delegate first and is then reported with that container
        // id.
        VdsAgent.onFragmentTransactionAdd(delegate,containerViewId,fragment,delegate.add(containerViewId,fragment));
        return this;
    }

    @Override
    public DefaultFragmentTransaction add(@IdRes int containerViewId, Fragment fragment, @Nullable String tag) {
        // Same as the previous add, with the tag also passed on to both the delegate and VdsAgent.
        VdsAgent.onFragmentTransactionAdd(delegate,containerViewId,fragment,tag,delegate.add(containerViewId,fragment,tag));
        return this;
    }

    @Override
    public FragmentTransaction setAllowOptimization(boolean m) {
        return null;
    }

    @Override
    @Deprecated
    public void commitNow() {

    }

    @Override
    @Deprecated
    public void commitNowAllowingStateLoss() {

    }

    @NonNull
    @Override
    public FragmentTransaction runOnCommit(@NonNull Runnable runnable) {
        return null;
    }

    @NonNull
    @Override
    public FragmentTransaction setPrimaryNavigationFragment(@Nullable Fragment fragment) {
        return null;
    }

    @NonNull
    @Override
    public FragmentTransaction setReorderingAllowed(boolean m) {
        return null;
    }


}
