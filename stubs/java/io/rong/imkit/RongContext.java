/*
 * Stand-in for io.rong.imkit.RongContext from RongCloud IMKit / IMLib 2.x (io.rong, not served): the registered conversation item providers, by
 * conversation type name. Nothing registers any here, so lookups give null.
 */
package io.rong.imkit;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;

public class RongContext {
    private static final RongContext INSTANCE = new RongContext();
    private final Map<String, IContainerItemProvider> templates = new HashMap<>();

    public static RongContext getInstance() {
        return INSTANCE;
    }

    public void registerConversationTemplate(IContainerItemProvider provider) {
        ConversationProviderTag tag = provider.getClass().getAnnotation(ConversationProviderTag.class);
        if (tag != null) templates.put(tag.conversationType(), provider);
    }

    public IContainerItemProvider getConversationTemplate(String conversationType) {
        return templates.get(conversationType);
    }

    public ConversationProviderTag getConversationProviderTag(String conversationType) {
        IContainerItemProvider provider = templates.get(conversationType);
        return provider == null ? null : provider.getClass().getAnnotation(ConversationProviderTag.class);
    }
}
