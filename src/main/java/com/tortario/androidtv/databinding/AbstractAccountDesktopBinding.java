/*
 * Base binding for the desktop-authentication screen. It keeps the event handler and the view
 * model that subclasses store in their abstract setters, and hands them back through the two
 * getters, which return null until a setter has run.
 */
package com.tortario.androidtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tortario.androidtv.account.desktop.DesktopAuthenticationEventHandler;
import com.tortario.androidtv.account.desktop.DesktopAuthenticationViewModel;

public abstract class AbstractAccountDesktopBinding extends ViewDataBinding {
    /**
     * Written only by the subclass setters; AccountDesktopBindingImpl reads handler at click time
     * and viewModel in each binding pass.
     */
    protected DesktopAuthenticationEventHandler handler;
    protected DesktopAuthenticationViewModel viewModel;

    protected AbstractAccountDesktopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setHandler(DesktopAuthenticationEventHandler handler);

    public abstract void setViewModel(DesktopAuthenticationViewModel viewModel);

    public DesktopAuthenticationEventHandler getHandler() {
        return handler;
    }

    public DesktopAuthenticationViewModel getViewModel() {
        return viewModel;
    }

}
