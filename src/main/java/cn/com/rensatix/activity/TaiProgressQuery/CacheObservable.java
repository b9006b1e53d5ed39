/*
 * Holds one shared size constant; the abstract class declares nothing else.
 */
package cn.com.rensatix.activity.TaiProgressQuery;

public abstract class CacheObservable {
    /**
     * 1024 * 1024 * 24 = 25,165,824 bytes, that is 24 MiB.
     */
    public static final int DEFAULT_CACHE_SIZE = 1024 * 1024 * 24;
}
