/*
 * Handles the server's reply to the init request by recording either its error or the accepted
 * session in ClientContext, which the init wait then reads.
 */
package com.os.falcon.chat.client.message.event;

import com.os.falcon.chat.client.bussiness.ClientContext;
import com.os.falcon.chat.client.message.sc.SCInit;
import com.os.falcon.network.api.message.FAEvent;
import com.os.falcon.network.client.api.common.FCMessageEvent;
import com.os.falcon.network.client.api.session.FSession;

@FAEvent(priority = 1)
public class InitEvent extends FCMessageEvent<SCInit> {
    @Override
    public void onMessage(FSession client, SCInit message) {
        // Any non-zero code counts as failure; the session is stored only on success.
        if (message.getErrorCode() != 0) {
            ClientContext.success = false;
            ClientContext.errorMessage = message.getErrorMessage();
        } else {
            ClientContext.success = true;
            ClientContext.fClient = client;
        }
        // Set last so the waiting init sees the outcome fields already written when it observes
        // this flag.
        ClientContext.receivedSCInit = true;
    }
}
