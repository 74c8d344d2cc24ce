// Stand-in for MVPArms (com.jess.arms) BaseApplication; c0 is its obfuscated name and does the work.
package com.jess.arms.base;

public class BaseApplication extends c0 {
}
