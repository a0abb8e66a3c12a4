/*
 * Tests the license-importer plugin by building a throwaway Gradle project, applying and
 * configuring the plugin, then forcing evaluation; checks that the URL's text reaches the output
 * file and that a URL without a protocol aborts evaluation.
 */
package com.jalnolin.licenseimporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.MalformedURLException;
import java.nio.file.Files;

import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LicenseImporterPluginTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ProjectInternal evaluate(String url) throws Exception
    {
        // The cast gives access to evaluate(), and a fresh folder keeps each project's files
        // apart.
        var project = (ProjectInternal) ProjectBuilder.builder().withProjectDir(folder.newFolder()).build();
        project.getPluginManager().apply("com.jalnolin.license-importer");
        var ext = (LicenseImporterExtension) project.getExtensions().getByName("license-importer");
        ext.getUrl().set(url);
        ext.getOutput().set(project.file("LICENSE"));
        // The first test reads LICENSE right after this call without running any task, so the copy
        // happens during evaluation.
        project.evaluate();
        return project;
    }

    @Test
    public void copiesTheTextAtUrlToOutput() throws Exception
    {
        File source = folder.newFile();
        Files.writeString(source.toPath(), "Some license text\n");
        // A file: URI lets the plugin read from local disk without a network.
        var project = evaluate(source.toURI().toString());
        assertEquals("Some license text\n", Files.readString(project.file("LICENSE").toPath()));
    }

    @Test
    public void malformedUrlFailsTheEvaluation() throws Exception
    {
        try {
            evaluate("license.txt");
            fail("a malformed URL must fail the evaluation");
        } catch (RuntimeException e) {
            // The MalformedURLException is expected two causes deep, beneath the exception
            // evaluation throws.
            assertTrue(e.getCause().getCause() instanceof MalformedURLException);
        }
    }
}
