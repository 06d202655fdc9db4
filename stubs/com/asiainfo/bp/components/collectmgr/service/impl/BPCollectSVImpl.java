package com.asiainfo.bp.components.collectmgr.service.impl;

import com.ai.bmg.extension.scanner.bean.DomainBean;

import java.util.List;

/** Stand-in for a platform service: it prints what it is asked to save. */
public class BPCollectSVImpl {

    public static void saveScanToDomain(List<DomainBean> domainBeanList) {
        System.out.println("saved " + domainBeanList.size() + " domain extension points");
    }
}
