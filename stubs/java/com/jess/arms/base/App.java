// Stand-in for MVPArms (com.jess.arms) App: an Application that owns the AppComponent.
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

public interface App {
    AppComponent getAppComponent();
}
