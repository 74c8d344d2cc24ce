// Stand-in for AndroidAutoSize (me.jessyan:autosize): marker interface, pages implementing it are not adapted.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
