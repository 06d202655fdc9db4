package com.ai.bmg.extension.scanner.bean;

/**
 * Stand-in for a bean of the scanner library, which can't be had here.
 */
public class ExtensionImplBean {
}
