/*
 * Registers the license-importer extension and, once the build script is evaluated, downloads the
 * text at its configured URL into its output file, failing the build if the copy fails.
 */
package com.jalnolin.licenseimporter;

import java.io.IOException;
import java.net.URL;

import org.apache.commons.io.FileUtils;
import org.gradle.api.Plugin;
import org.gradle.api.Project;

public class LicenseImporterPlugin implements Plugin<Project>
{
    @Override
    public void apply(Project project)
    {
        var ext = project.getExtensions().create("license-importer", LicenseImporterExtension.class, project);
        // Download once the build script has configured the extension
        project.afterEvaluate(p -> {
            try {
                // Property.get() throws if the build script never set the URL or output.
                URL url = new URL(ext.getUrl().get());
                FileUtils.copyURLToFile(url, ext.getOutput().get());
            } catch (IOException e) {
                // The afterEvaluate action cannot throw the checked IOException, so it is rethrown
                // unchecked.
                throw new RuntimeException(e);
            }
        });
    }
}
