// Stand-in for MVPArms' AppComponent (com.jess.arms.di.component): the app-wide Dagger component. The app builds no
// such component, so its screens get null.
package com.jess.arms.di.component;

public interface AppComponent {
}
