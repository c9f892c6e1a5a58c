package com.os.falcon.network.client.api.common;

import com.os.falcon.network.client.api.session.FSession;

/** Stand-in for the falcon network library: handles received messages of type T. */
public abstract class FCMessageEvent<T> {
    public abstract void onMessage(FSession client, T message);
}
