package com.asiainfo.bp.components.collectmgr.service.impl;

import com.ai.bmg.extension.scanner.bean.DomainBean;

import java.util.List;

/**
 * Stand-in for the platform service, which can't be had here: it prints what it is asked to save.
 */
public class BPCollectSVImpl {

    public static void saveScanToDomain(List<DomainBean> domainBeanList) {
        System.out.println("saved " + domainBeanList.size() + " domain extension points");
    }
}
