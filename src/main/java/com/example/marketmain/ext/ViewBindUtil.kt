/*
 * Builds a page's view binding by reflection: findBindingClass walks up from the object's own
 * class and takes the first generic-superclass type argument that is a ViewBinding class. Both
 * inflateWithGeneric versions then call that class's static inflate method, passing null as the
 * receiver.
 */
package com.example.marketmain.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding named by a type argument of the page's generic superclass through the
 * binding class's static inflate methods.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> inflateWithGeneric(obj: Any, layoutInflater: LayoutInflater): VB =
    findBindingClass(obj).getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as VB

/**
 * Passes parent and attachToParent through; the Boolean must be the primitive type for getMethod
 * to match inflate(LayoutInflater, ViewGroup, boolean).
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> inflateWithGeneric(
    obj: Any,
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): VB = findBindingClass(obj).getMethod(
    "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
).invoke(null, layoutInflater, parent, attachToParent) as VB

private fun findBindingClass(obj: Any): Class<*> {
    var clazz: Class<*>? = obj.javaClass
    while (clazz != null) {
        val type = clazz.genericSuperclass
        if (type is ParameterizedType) {
            for (arg in type.actualTypeArguments) {
                // Only plain Class arguments count here, unlike getVmClazz, so a type variable is
                // skipped.
                if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) {
                    return arg
                }
            }
        }
        clazz = clazz.superclass
    }
    throw IllegalArgumentException("No ViewBinding type argument on ${obj.javaClass.name}")
}
