/*
 * Captures the type argument of an anonymous subclass through its generic superclass, so a full
 * parameterized type such as BaseResponse<Foo> survives erasure and can be handed to JSON parsing.
 */
package com.selrobex.sdk.level2.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Keeps a generic type at run time: {@code new GenericTypeToken<BaseResponse<Foo>>(){}.getType()},
 * for JsonFormat.fromJson(String, Type).
 */
public abstract class GenericTypeToken<T> {

    private final Type type;

    protected GenericTypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        // A subclass declared without a type argument fails here.
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalArgumentException("GenericTypeToken must be created with a type argument");
        }
        this.type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
