// Stand-in for MVPArms (com.jess.arms): obfuscated name of integration.EventBusManager (b() = getInstance).
package com.jess.arms.integration;

public class k extends EventBusManager {
    private k() {
    }
}
