/*
 * Forwards each incoming user message from the socket session to the client's static fan-out,
 * which calls every registered listener.
 */
package com.os.falcon.chat.client.message.event;

import com.os.falcon.chat.client.FalconChatClient;
import com.os.falcon.chat.client.message.sc.SCMessageUB;
import com.os.falcon.network.api.message.FAEvent;
import com.os.falcon.network.client.api.common.FCMessageEvent;
import com.os.falcon.network.client.api.session.FSession;

@FAEvent(priority = 1)
public class MessageUBEvent extends FCMessageEvent<SCMessageUB> {
    @Override
    public void onMessage(FSession client, SCMessageUB message) {
        FalconChatClient.onMessage(message);
    }
}
