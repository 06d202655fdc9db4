package com.asiainfo.bp.components.abilitymgr.service.impl;

import com.ai.bmg.extension.scanner.bean.ExtensionImplBean;

import java.util.List;

/** Stand-in for a platform service: it prints what it is asked to save. */
public class BPAbilityUnitOperateSVImpl {

    public static void saveBatchScanToExtensionImpl(List<ExtensionImplBean> extensionImplBeanList, String first,
            String second) {
        System.out.println("saved " + extensionImplBeanList.size() + " tenant extension implementations");
    }
}
