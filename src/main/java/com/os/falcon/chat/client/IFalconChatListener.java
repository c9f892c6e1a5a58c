/*
 * Callback receiving chat messages delivered as SCMessageUB objects.
 */
package com.os.falcon.chat.client;

import com.os.falcon.chat.client.message.sc.SCMessageUB;

public interface IFalconChatListener {

    void onMessage(SCMessageUB message);
}
