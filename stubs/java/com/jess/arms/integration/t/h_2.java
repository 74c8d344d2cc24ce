// Stand-in for MVPArms (com.jess.arms): obfuscated name of integration.lifecycle.Lifecycleable.
package com.jess.arms.integration.t;

import com.jess.arms.integration.lifecycle.Lifecycleable;

public interface h_2<E> extends Lifecycleable<E> {
}
