package com.wa.sdk.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DiskLruCacheTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File dir;
    private DiskLruCache cache;

    @Before
    public void open() {
        dir = new File(folder.getRoot(), "cache");
        cache = DiskLruCache.openCache(dir);
        assertNotNull(cache);
    }

    @Test
    public void putGetFirstAndRemoveFirst() {
        cache.put("first");
        cache.put("second");
        assertEquals("first", cache.getFirstCache());
        cache.put("first"); // a cached object put again is used last
        assertEquals("second", cache.getFirstCache());
        assertEquals(2, cacheFiles().length);

        cache.removeFirst(true);
        assertEquals("first", cache.getFirstCache());
        assertEquals(1, cacheFiles().length);
        assertEquals("first", cache.get(cacheFiles()[0].getAbsolutePath()));
        assertNull(cache.get(new File(dir, "Cache_missing").getAbsolutePath()));
    }

    @Test
    public void evictsTheEldestPastTheMaxItemSize() {
        cache.setMaxCacheItemSize(2);
        cache.put("a");
        cache.put("b");
        cache.put("c");
        assertEquals(2, cacheFiles().length);
        assertEquals("b", cache.getFirstCache());
    }

    @Test
    public void reopenedDirectoryLoadsItsFilesAndClearCacheDeletesThem() {
        cache.put("kept");
        DiskLruCache reopened = DiskLruCache.openCache(dir);
        assertEquals("kept", reopened.getFirstCache());

        reopened.clearCache();
        assertNull(reopened.getFirstCache());
        assertEquals(0, cacheFiles().length);
    }

    @Test
    public void nonSerializableObjectIsNotCached() {
        cache.put(new Object());
        assertNull(cache.getFirstCache());
        assertEquals(0, cacheFiles().length);
    }

    private File[] cacheFiles() {
        return dir.listFiles();
    }
}
