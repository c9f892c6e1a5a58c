package com.os.falcon.network.client.api.common;

import com.os.falcon.network.client.api.session.FSession;

/** Stand-in for the falcon network library: a message handler. */
public abstract class FCMessageEvent<T> {
    public abstract void onMessage(FSession client, T message);
}
