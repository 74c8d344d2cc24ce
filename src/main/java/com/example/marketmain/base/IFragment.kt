package com.example.marketmain.base

/**
 * Lets a fragment report whether it should be registered with EventBus.
 */
interface IFragment {
    /**
     * 是否需要注册 Eventbus
     */
    fun useEvent(): Boolean
}
