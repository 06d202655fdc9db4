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
import java.util.stream.Collectors;

/**
 * Stand-in for the scanner library, which can't be had here. An interface is a domain extension point,
 * a class that is not an interface and implements one is a tenant extension implementation, and a class
 * whose simple name ends in "Ability" is a business ability.
 */
public class ExtensionScannerAPI {

    public static List<DomainBean> domainScanner(String path, List<String> fileNames) throws Exception {
        return load(path, fileNames).stream().filter(Class::isInterface)
                .map(type -> new DomainBean()).collect(Collectors.toList());
    }

    public static List<ExtensionImplBean> tenantScanner(String path, List<String> fileNames) throws Exception {
        return load(path, fileNames).stream().filter(type -> !type.isInterface() && type.getInterfaces().length > 0)
                .map(type -> new ExtensionImplBean()).collect(Collectors.toList());
    }

    public static List<AbilityBean> abilityScanner(String path, List<String> fileNames) throws Exception {
        return load(path, fileNames).stream().filter(type -> type.getSimpleName().endsWith("Ability"))
                .map(type -> new AbilityBean()).collect(Collectors.toList());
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
