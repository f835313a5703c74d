package com.wa.sdk.common.utils;

import android.content.Context;

import com.wa.sdk.WAConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DiskLruCache {
    private static final int INITIAL_CAPACITY = 32;
    private static final float LOAD_FACTOR = 0.75f;

    private static final String CACHE_FILENAME_PREFIX = "Cache_";
    private static final int MAX_REMOVALS = 4;

    private final File mCacheDir;
    
    private final Map<String,String> mLinkedHashMap =
            Collections.synchronizedMap(new LinkedHashMap<String, String>(INITIAL_CAPACITY, LOAD_FACTOR, true));
    
    private int maxCacheItemSize = 20;
    private int mCacheItemSize = 0;

    /**
     * A filename filter to use to identify the cache filenames which start with <code>Cache_</code>.
     */
    private static final FilenameFilter mCacheFileFilter = new FilenameFilter() {
        @Override
        public boolean accept(File dir, String filename) {
            return filename.startsWith(CACHE_FILENAME_PREFIX);
        }
    };

    private DiskLruCache(File cacheDir){

        mCacheDir = cacheDir;

        loadAllCache();
    }

    /**
     * Search and load all cached files in disk directory.
     */
    public void loadAllCache() {

        if (null != mCacheDir && mCacheDir.exists() && mCacheDir.isDirectory()) {

            synchronized (mLinkedHashMap) {
                File[] files = mCacheDir.listFiles(mCacheFileFilter);

                if (null == files) {
                    return;
                }

                for(File f : files) {
                    put(f.getName(), f.getAbsolutePath());
                }
            }
        }
    }

    /**
     * Create and open the cache in disk
     *
     * @param cacheDir The cache directory on disk
     * @return The cache DiskLruCache object or null if the directory can't be used
     */
    public static DiskLruCache openCache(File cacheDir) {

        // Create the cache directory if it doesn't exists
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        if (cacheDir.isDirectory() && cacheDir.canWrite()) {
            return new DiskLruCache(cacheDir);
        }
        return null;
    }

    /**
     * Clear the disk cache
     *
     * @param context The context
     * @param customCacheDirName The cache directory name
     * @param uniqueName The unique name
     */
    public static void clearCache(Context context, File customCacheDirName, String uniqueName) {

        File cacheDir = getDiskCacheDir(context, customCacheDirName, uniqueName);

        clearCache(cacheDir);
    }

    private static void clearCache(File cacheDir) {

        final File[] files = cacheDir.listFiles(mCacheFileFilter);

        if (files == null) {
            return;
        }

        for (File file : files) {
            // delete the file
            file.delete();
        }
    }

    /**
     * Get a usable cache directory (the custom one if usable, the system cache dir otherwise).
     *
     * @param context The context to use
     * @param customCacheDirName The custom cache directory name
     * @param uniqueName A unique directory name to append to the cache dir
     * @return The cache dir
     */
    public static File getDiskCacheDir(Context context, File customCacheDirName, String uniqueName) {

        // Use the custom cache dir if it exists or can be created, otherwise the system cache dir
        if (null != customCacheDirName) {

            if (customCacheDirName.exists() || customCacheDirName.mkdirs()) {
                return new File(customCacheDirName, uniqueName);
            }
        }

        File cachePath = getSystemCacheDir(context);

        return new File(cachePath, uniqueName);
    }

    /**
     * Put an object into cache
     * 
     * @param object The object to be cached
     */
    public void put(Object object) {

        synchronized (mLinkedHashMap) {

            String cacheKey = createCacheKey(object);

            if (null == mLinkedHashMap.get(cacheKey)) {
                try {
                    String cacheFile = new File(mCacheDir, cacheKey).getAbsolutePath();

                    if (writeObjectToFile(object, cacheFile)) {

                        put(cacheKey, cacheFile);

                        flushCache();

                        LogUtil.i(WAConstants.TAG, "Add an object to cache: " + cacheFile);
                    }

                } catch (IOException e) {
                    LogUtil.e(WAConstants.TAG, "Error in put object to file : " + LogUtil.getStackTrace(e));
                }
            }
        }
    }

    /**
     * Get the first cache (object) stored in this cache directory without
     * removing it from the cache file.
     *
     * @return The first object stored in the cache
     */
    public Object getFirstCache() {

        synchronized (mLinkedHashMap) {
            if (mLinkedHashMap.isEmpty()) {
                return null;
            }

            Map.Entry<String, String> eldest = mLinkedHashMap.entrySet().iterator().next();

            return get(eldest.getValue());
        }
    }

    /**
     * Get an object (cache) from a given file path.
     * 
     * @param file Cache file path
     * @return Return the object or null if no cache existed
     */
    public Object get(String file) {

        try {
            return readObjectFromFile(file);
        } catch (IOException | ClassNotFoundException e) {
            LogUtil.e(WAConstants.TAG, "Read object from file error: " + file + "\n" + LogUtil.getStackTrace(e));
        }

        return null;
    }

    /**
     * Remove the first cached object from disk
     */
    public void removeFirst(boolean deleteFile) {

        synchronized (mLinkedHashMap) {
            if (mLinkedHashMap.isEmpty()) {
                return;
            }

            Map.Entry<String, String> eldest = mLinkedHashMap.entrySet().iterator().next();

            if (deleteFile) {
                File file = new File(eldest.getValue());

                if (file.exists()) {
                    file.delete();
                }
            }

            remove(eldest.getKey());
        }
    }

    /**
     * Clear all cache files
     */
    public void clearCache() {
        synchronized (mLinkedHashMap) {
            clearCache(mCacheDir);
            mLinkedHashMap.clear();
        }
    }

    public void setMaxCacheItemSize(int maxCacheItemSize) {
        this.maxCacheItemSize = maxCacheItemSize;
    }

    private static String createCacheKey(Object object) {
        return new StringBuilder(CACHE_FILENAME_PREFIX).append(object.getClass().getSimpleName())
                                                                    .append("@")
                                                                    .append(object.hashCode())
                                                                    .append(".cache")
                                                                    .toString();
    }

    /**
     * Get the system cache directory (external if available, internal otherwise).
     *
     * @param context The context to use
     * @return The cache dir
     */
    private static File getSystemCacheDir(Context context) {
        if (FileUtil.hasExternalStorage() || !FileUtil.isExternalStorageRemovable()) {
            return FileUtil.getExternalCacheDir(context);
        }

        return context.getCacheDir();
    }

    private void flushCache() {

        Map.Entry<String,String> eldest;
        File eldestFile;
        int count = 0;

        while (count < MAX_REMOVALS && (mCacheItemSize > maxCacheItemSize)) {
            eldest = mLinkedHashMap.entrySet().iterator().next();
            eldestFile = new File(eldest.getValue());

            mLinkedHashMap.remove(eldest.getKey());

            eldestFile.delete();

            mCacheItemSize = mLinkedHashMap.size();

            count++;
            LogUtil.d(WAConstants.TAG, "flushCache - Removed cache file, " + eldestFile);            
        }
    }

    /**
     * Add a new entry to the LinkedHashMap.
     * 
     * @param key Cache key 
     * @param filePath Cache file path
     */
    private void put(String key, String filePath) {
        mLinkedHashMap.put(key, filePath);
        mCacheItemSize = mLinkedHashMap.size();
    }

    private void remove(String cacheKey) {

        if (mLinkedHashMap.containsKey(cacheKey)) {
            mLinkedHashMap.remove(cacheKey);
            mCacheItemSize = mLinkedHashMap.size();
        }
    }

    /**
     * Writes a object to disk.
     * 
     * @param object The object to be cached
     * @param cacheFile The cache file path
     * @throws IOException
     */
    private boolean writeObjectToFile(Object object, String cacheFile) throws IOException {

        FileOutputStream fos = null;
        ObjectOutputStream oos = null;

        if (object instanceof Serializable) {
            try {
                fos = new FileOutputStream(cacheFile);
                oos = new ObjectOutputStream(fos);
                oos.writeObject(object);

                return true;

            } finally {
    
                if (null != oos) {
                    oos.close();
                }
    
                if (null != fos) {
                    fos.close();
                }
            }
        }

        return false;
    }

    /**
     * Reads the cache object from the given file path.
     *
     * @param cacheFile The cache file path
     * @return The cache object
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private Object readObjectFromFile(String cacheFile) throws IOException, ClassNotFoundException {
        FileInputStream fis = null;
        ObjectInputStream ois = null;

        try {

            fis = new FileInputStream(new File(cacheFile));
            ois = new ObjectInputStream(fis);

            return ois.readObject();


        } finally {

            if (null != ois) {
                ois.close();
            }

            if (null != fis) {
                fis.close();
            }
        }
    }

}
