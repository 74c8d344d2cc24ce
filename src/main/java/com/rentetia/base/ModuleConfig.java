/*
 * Lists, as fully qualified class names, the modules whose BaseAppInit subclasses take part in
 * application start-up.
 */
package com.rentetia.base;

/**
 * 模块初始化
 */
public class ModuleConfig {
    private static final String moduleOneInit = "com.example.marketmain.base.ModuleOneAppInit";
    private static final String moduleTwoInit = "com.rentetia.net.base.ModuleTwoAppInit";

    /**
     * 在此配置需要初始化的Application中的内容
     * 备注：
     * 1、必须继承 BaseAppInit
     * 2、必须实现 onInitHighPriority，onInitLowPriority两个方法
     * 3、按照配置的顺序进行初始化
     */
    public static String[] moduleInits = {moduleOneInit, moduleTwoInit};
}
