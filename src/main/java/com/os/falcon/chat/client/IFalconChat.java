/*
 * Contract to send text, or text with a file, to a conversation.
 */
package com.os.falcon.chat.client;

public interface IFalconChat {

    void sendText(String conversationId, String text);

    void sendFile(String conversationId, String text, String filePath);
}
