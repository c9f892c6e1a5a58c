/*
 * Connects a chat client using the logging config, then on each incoming message prints its text,
 * replies "hello" to that conversation and uploads a local file to a fixed conversation.
 */
package com.os.falcon.chat._test;

import com.os.falcon.chat.client.FalconChatClient;
import com.os.falcon.net.sdk.api.util.LogUtil;

public class Main {

    public static void main(String[] args) throws Exception {
        LogUtil.init("conf/falcon_log4j.properties");
        FalconChatClient chatClient = FalconChatClient.init("YOUR_TOKEN", "YOUR_PROJECT_ID", 15);
        chatClient.setListener(message -> {
            System.out.println("Message received: " + message.getText());
            // Runs inside the listener, so every received message triggers one reply and one
            // upload.
            chatClient.sendText(message.getConversationId(), "hello");
            chatClient.sendFile("29:EXAMPLE_CONVERSATION_ID", "hello", "/Users/devuser/Desktop/phoenix-5.0.0-HBase-2.0-thin-client.jar");
        });
    }
}
