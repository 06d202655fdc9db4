/*
 * Before a plugin's parameters are injected, adds each entry of the project's runtime classpath to
 * the plugin's class realm, so plugin code can load project classes and dependencies.
 */
package com.ai.bmg.scanner;

import java.io.File;
import java.util.List;

import javax.inject.Named;

import org.codehaus.plexus.classworlds.realm.ClassRealm;
import org.codehaus.plexus.component.configurator.BasicComponentConfigurator;
import org.codehaus.plexus.component.configurator.ComponentConfigurationException;
import org.codehaus.plexus.component.configurator.ConfigurationListener;
import org.codehaus.plexus.component.configurator.expression.ExpressionEvaluator;
import org.codehaus.plexus.configuration.PlexusConfiguration;

/**
 * A mojo picks this configurator by this name in its configurator attribute.
 */
@Named("include-project-dependencies")
public class IncludeProjectDependenciesComponentConfigurator extends BasicComponentConfigurator {

    public void configureComponent(Object component, PlexusConfiguration configuration,
            ExpressionEvaluator evaluator, ClassRealm realm, ConfigurationListener listener)
            throws ComponentConfigurationException {
        try {
            // Yields path strings for the project's output directories and runtime dependency
            // jars.
            for (Object element : (List<?>) evaluator.evaluate("${project.runtimeClasspathElements}")) {
                realm.addURL(new File((String) element).toURI().toURL());
            }
        } catch (Exception e) {
            // Any failure, such as a non-list result or a bad path, stops configuration before any
            // parameter is set.
            throw new ComponentConfigurationException(e);
        }
        // Runs after the URLs are added, so parameter values typed by project classes can resolve.
        super.configureComponent(component, configuration, evaluator, realm, listener);
    }
}
