/*
 * Stand-in for OkGo 3.x's CacheMode (com.lzy.okgo), which no registry serves: the app uses no
 * cache.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    /**
     * OkGo also defines DEFAULT and other cache modes.
     */
    NO_CACHE
}
