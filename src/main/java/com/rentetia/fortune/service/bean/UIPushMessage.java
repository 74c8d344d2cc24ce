package com.rentetia.fortune.service.bean;

/**
 * A pushed user message (long-connection action 103), posted on the event bus; the pages take it as
 * the signal to refresh their unread badges (the count itself is kept by UserUtils).
 */
public class UIPushMessage {
}
