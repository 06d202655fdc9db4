package com.ai.bmg.extension.scanner.bean;

/** Stand-in for a bean of the scanner library. */
public class ExtensionImplBean {
}
