package com.example.marketmain.ext

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/**
 * The ViewModel class named by the first type argument of the page's generic superclass
 * (BaseVmActivity<VM>, BaseVmFragment<VM>, ...), searched up the class chain.
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): Class<VM> {
    var clazz: Class<*>? = obj.javaClass
    while (clazz != null) {
        val type = clazz.genericSuperclass
        if (type is ParameterizedType) {
            for (arg in type.actualTypeArguments) {
                val raw = when (arg) {
                    is Class<*> -> arg
                    is ParameterizedType -> arg.rawType as? Class<*>
                    else -> null
                }
                if (raw != null && ViewModel::class.java.isAssignableFrom(raw)) {
                    return raw as Class<VM>
                }
            }
        }
        clazz = clazz.superclass
    }
    throw IllegalArgumentException("No ViewModel type argument on ${obj.javaClass.name}")
}
