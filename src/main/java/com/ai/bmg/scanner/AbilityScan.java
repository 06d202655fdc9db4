/*
 * Maven goal that builds the file name of the project's packaged jar from its artifact id and
 * version. It passes the build output directory and that single name to one of three scanners,
 * chosen by the type parameter, and hands non-empty domain or tenant results to the matching save
 * call. Empty results are only logged. Any exception from a scan or save is logged and printed
 * instead of rethrown, so the goal does not fail the build.
 */
package com.ai.bmg.scanner;

import com.ai.bmg.extension.scanner.api.ExtensionScannerAPI;
import com.ai.bmg.extension.scanner.bean.AbilityBean;
import com.ai.bmg.extension.scanner.bean.DomainBean;
import com.ai.bmg.extension.scanner.bean.ExtensionImplBean;
import com.asiainfo.bp.components.abilitymgr.service.impl.BPAbilityUnitOperateSVImpl;
import com.asiainfo.bp.components.collectmgr.service.impl.BPCollectSVImpl;

import java.util.ArrayList;
import java.util.List;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.apache.maven.plugins.annotations.ResolutionScope;
import org.apache.maven.project.MavenProject;

/**
 * Scans the project's built jar for domain extension points, tenant extension
 * implementations or business abilities, depending on the configured type.
 */
@Mojo(
        name = "scan",
        requiresDependencyResolution = ResolutionScope.COMPILE_PLUS_RUNTIME,
        configurator = "include-project-dependencies"
)
public class AbilityScan extends AbstractMojo {

    /**
     * Selects the scan branch; defaults to D and can be set through the type property, for example
     * -Dtype=T.
     */
    @Parameter(
            property = "type",
            required = true,
            defaultValue = "D"
    )
    private ScanType type;

    @Parameter(
            defaultValue = "${project}",
            required = true,
            readonly = true
    )
    private MavenProject project;


    /**
     * The type must be non-null, since it is dereferenced for the log line before the try block
     * starts.
     */
    public void execute() throws MojoExecutionException {
        String artifactId = project.getArtifactId();
        String version = project.getVersion();
        String path = project.getBuild().getDirectory();
        // Assumes the default jar naming, for example artifact "order-sdk" at version "1.0" gives
        // "order-sdk-1.0.jar" inside the build directory.
        String jarFileName = artifactId+ "-" + version+".jar";

        List<String> fileNamesList = new ArrayList<String>();
        fileNamesList.add(jarFileName);

        // The backslash joins path and name for the log only; scanners receive the directory and
        // the name list separately.
        this.getLog().info("开始扫描"+type.name()+":"+path+"\\" + jarFileName);

        try {
            if(type.equals(ScanType.D)){
                // Domain jars need "-sdk" in the artifact id; otherwise the thrown exception is
                // caught below and only logged.
                if (!artifactId.contains("-sdk")){
                    throw new Exception("领域包名需包含sdk");
                }
                List<DomainBean> domainBeanList = ExtensionScannerAPI.domainScanner(path,fileNamesList);
                if (null == domainBeanList || domainBeanList.isEmpty()) {
                    this.getLog().info("未扫到领域定制点信息。扫描结束");
                }else{
                    BPCollectSVImpl.saveScanToDomain(domainBeanList);
                }
            }else if(type.equals(ScanType.T)){

                List<ExtensionImplBean> extensionImplBeanList = ExtensionScannerAPI.tenantScanner(path,fileNamesList);
                if (null == extensionImplBeanList || extensionImplBeanList.isEmpty()) {
                    this.getLog().info("未扫到租户定制实现信息。扫描结束");
                }else {
                    BPAbilityUnitOperateSVImpl.saveBatchScanToExtensionImpl(extensionImplBeanList, null,null);
                }
            }else if(type.equals(ScanType.A)){
                List<AbilityBean> abilityBeanList = ExtensionScannerAPI.abilityScanner(path,fileNamesList);
                if(null == abilityBeanList || abilityBeanList.isEmpty()){
                    this.getLog().info("未扫到商业能力信息。扫描结束");
                }
            }else{
                this.getLog().error("输入的扫描方式有误，请输入D(领域包)或T(租户定制包)！");
            }
        } catch (Exception e) {
            this.getLog().error("扫描出现错误！");
            // The stack trace goes to standard error, not to the Maven log.
            e.printStackTrace();
        }

    }

    public ScanType getType() {
        return type;
    }

    public void setType(ScanType type) {
        this.type = type;
    }

    /**
     * Maven matches the configured type string to these constants by name.
     */
    public enum ScanType {
        D,
        A,
        T
    }
}
