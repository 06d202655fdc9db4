/*
 * Loads every class entry from each named jar under the given directory, then returns one empty
 * bean for each interface, each non-interface type that directly implements an interface, or each
 * type whose simple name ends in Ability.
 */
package com.ai.bmg.extension.scanner.api;

import com.ai.bmg.extension.scanner.bean.AbilityBean;
import com.ai.bmg.extension.scanner.bean.DomainBean;
import com.ai.bmg.extension.scanner.bean.ExtensionImplBean;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Stand-in for the scanner library: an interface is a domain extension point, a class that implements one
 * a tenant extension implementation, and a class named *Ability a business ability.
 */
public class ExtensionScannerAPI {

    public static List<DomainBean> domainScanner(String path, List<String> fileNames) throws Exception {
        List<DomainBean> beans = new ArrayList<>();
        for (Class<?> type : load(path, fileNames)) {
            if (type.isInterface()) {
                beans.add(new DomainBean());
            }
        }
        return beans;
    }

    public static List<ExtensionImplBean> tenantScanner(String path, List<String> fileNames) throws Exception {
        List<ExtensionImplBean> beans = new ArrayList<>();
        for (Class<?> type : load(path, fileNames)) {
            if (!type.isInterface() && type.getInterfaces().length > 0) {
                beans.add(new ExtensionImplBean());
            }
        }
        return beans;
    }

    public static List<AbilityBean> abilityScanner(String path, List<String> fileNames) throws Exception {
        List<AbilityBean> beans = new ArrayList<>();
        for (Class<?> type : load(path, fileNames)) {
            if (type.getSimpleName().endsWith("Ability")) {
                beans.add(new AbilityBean());
            }
        }
        return beans;
    }

    private static List<Class<?>> load(String path, List<String> fileNames) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        for (String fileName : fileNames) {
            File file = new File(path, fileName);
            ClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()},
                    Thread.currentThread().getContextClassLoader());
            try (JarFile jar = new JarFile(file)) {
                for (JarEntry entry : Collections.list(jar.entries())) {
                    String name = entry.getName();
                    if (name.endsWith(".class")) {
                        classes.add(loader.loadClass(name.substring(0, name.length() - 6).replace('/', '.')));
                    }
                }
            }
        }
        return classes;
    }
}
