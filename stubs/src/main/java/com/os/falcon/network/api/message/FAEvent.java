package com.os.falcon.network.api.message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the falcon network library: marks a message handler. */
@Retention(RetentionPolicy.RUNTIME)
public @interface FAEvent {
    int priority();
}
