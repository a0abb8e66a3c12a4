package com.jalnolin.licenseimporter;

import java.io.File;

import org.gradle.api.Project;
import org.gradle.api.provider.Property;

/**
 * The extension that allows Gradle build scripts to configure the license import.
 * <p>
 * The {@link Property Properties} provided by this class are exposed to build scripts
 * through the extension registered under the name {@code license-importer}.
 */
public class LicenseImporterExtension
{
    protected final Project project;
    private final Property<String> url;
    private final Property<File> output;
    /**
     * Gradle supplies the project passed as the extra argument to extensions.create.
     */
    public LicenseImporterExtension(Project project)
    {
        this.project = project;
        // Both properties start without a value; get() throws until the build script assigns one,
        // so url and output must both be set.
        this.url = project.getObjects().property(String.class);
        this.output = project.getObjects().property(File.class);
    }
    /**
     * The URL to the remote license text file whose text should be copied to the project.
     */
    public Property<String> getUrl()
    {
        return url;
    }
    /**
     * The target destination where the license file will be stored.
     */
    public Property<File> getOutput()
    {
        return output;
    }
}
