// Replacement for MVPArms' App interface, written from this app's callers: the Application
// implements it so that ArmsUtils.obtainAppComponentFromContext can find the AppComponent.
package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

public interface App {
    @NonNull
    AppComponent getAppComponent();
}
