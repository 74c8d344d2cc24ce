package com.example.marketmain.base

 /**
  * Lets an activity report whether it should be registered with EventBus.
  */
 interface IActivity {
    /**
     * 是否需要注册 Eventbus
     */
    fun useEvent(): Boolean
}
