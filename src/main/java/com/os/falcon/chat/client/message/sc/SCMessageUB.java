/*
 * Server-pushed chat message, filled from JSON by field name, exposing conversation and text.
 */
package com.os.falcon.chat.client.message.sc;

public class SCMessageUB {

    private String conversationId;
    private String text;

    public String getConversationId() {
        return conversationId;
    }

    public String getText() {
        return text;
    }
}
