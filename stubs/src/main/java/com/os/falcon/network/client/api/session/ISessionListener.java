package com.os.falcon.network.client.api.session;

/** Stand-in for the falcon network library: session callbacks. */
public interface ISessionListener {
    void onChannelConnected(FSession session);

    void onChannelDisconnected(FSession session);

    void onTimeout(FSession session);

    void onFirstSession(FSession session);

    void onNewSession(FSession session);

    void onContinueCurrentSession(FSession session);
}
