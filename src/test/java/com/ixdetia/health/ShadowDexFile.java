package com.ixdetia.health;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import dalvik.system.DexFile;

/**
 * The host's part of dalvik's DexFile, which Robolectric lacks: ARouter reads the app's dex files to
 * find its generated route classes; here the entries are those classes on the class path.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) throws java.io.IOException {
        return new DexFile(sourcePathName);
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        List<String> names = new ArrayList<>();
        Enumeration<URL> folders = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (folders.hasMoreElements()) {
            File[] files = new File(folders.nextElement().toURI()).listFiles();
            for (File file : files == null ? new File[0] : files) {
                String name = file.getName();
                if (name.endsWith(".class")) {
                    names.add(ROUTES.replace('/', '.') + "." + name.substring(0, name.length() - 6));
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
