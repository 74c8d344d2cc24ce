/*
 * Declares an empty type with no fields or methods, so its instances carry no data.
 */
package com.rentetia.fortune.mvp.model.entity;

public class UIShareHolder {
}
