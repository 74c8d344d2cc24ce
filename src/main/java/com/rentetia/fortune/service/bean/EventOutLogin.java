/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.rentetia.fortune.service.bean;

public class EventOutLogin {
}
