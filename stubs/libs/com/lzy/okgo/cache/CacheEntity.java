/*
 * Stand-in for OkGo 3.x's CacheEntity (com.lzy.okgo), which no registry serves: the cache time
 * constant the app passes.
 */
package com.lzy.okgo.cache;

public final class CacheEntity {
    public static final long CACHE_NEVER_EXPIRE = -1;

    private CacheEntity() {
    }
}
