/*
 * Session listener whose only action is to send the init request with the stored credentials when
 * the first session is set up; all other session events are ignored.
 */
package com.os.falcon.chat.client.message.event;

import com.os.falcon.chat.client.bussiness.ClientContext;
import com.os.falcon.chat.client.message.cs.CSInit;
import com.os.falcon.network.client.api.session.FSession;
import com.os.falcon.network.client.api.session.ISessionListener;

public class MessageListener implements ISessionListener {

    @Override
    public void onChannelConnected(FSession session) {
    }

    @Override
    public void onChannelDisconnected(FSession session) {
    }

    @Override
    public void onTimeout(FSession session) {
    }

    @Override
    public void onFirstSession(FSession session) {
        // Reads the token and project ID that init stored before starting the session; the
        // server's answer is handled by InitEvent.
        session.send(new CSInit(ClientContext.token, ClientContext.projectId));
    }

    @Override
    public void onNewSession(FSession session) {
    }

    @Override
    public void onContinueCurrentSession(FSession session) {
    }
}
