/*
 * Marker type for answers handed to the response builders.
 */
package com.selrobex.sdk.message.api.protocol;

public interface AnsInterface {
}
