// Stand-in for MVPArms (com.jess.arms): AppComponent under its obfuscated package b.a; same object.
package com.jess.arms.b.a;

public interface AppComponent extends com.jess.arms.di.component.AppComponent {
}
