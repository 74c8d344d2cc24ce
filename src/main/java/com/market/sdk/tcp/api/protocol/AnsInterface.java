/*
 * Empty marker type that every response parser in IBuildResponseParams takes as input.
 */
package com.market.sdk.tcp.api.protocol;

public interface AnsInterface {
}
