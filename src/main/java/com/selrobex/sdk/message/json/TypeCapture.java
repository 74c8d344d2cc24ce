package com.selrobex.sdk.message.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Keeps a generic type at run time: {@code new TypeCapture<Foo>(){}.getType()}, for
 * JsonFormat.fromJson(String, Type).
 */
public abstract class TypeCapture<T> {

    private final Type type;

    protected TypeCapture() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalArgumentException("TypeCapture must be created with a type argument");
        }
        this.type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
