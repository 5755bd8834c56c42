/*
 * Loads the survey visualizer's resource bundle under a chosen locale and checks that labels come
 * from that locale's bundle. Values written with save() are read back by a new model in place of
 * the bundle's own values, and a later change of locale brings in the new language's labels but
 * keeps those saved values. Each test points user.home at a fresh temporary folder so that the
 * settings file is written there.
 */
package com.daltevex.resources;

import static org.junit.Assert.assertEquals;

import com.daltevex.application.survey.visualizer.v2.SurveyVisualizerResource;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ResourceBundleResourcesModelTest {
    /**
     * The user.home in force before the test, which tearDown puts back so that later tests see the
     * real home again.
     */
    private String userHome;

    @Before
    public void setUp() throws Exception {
        userHome = System.getProperty("user.home");
        File home = Files.createTempDirectory("home").toFile();
        home.deleteOnExit();
        System.setProperty("user.home", home.getPath());
    }

    @After
    public void tearDown() {
        System.setProperty("user.home", userHome);
    }

    /**
     * Each call builds a new model, so the second load in a test has to read the saved values back
     * from the settings file rather than from memory.
     */
    private ResourcesModel load(Locale locale) {
        return new ResourceBundleResourcesModel("Test", SurveyVisualizerResource.class, locale,
                SurveyVisualizerResource.getResourceNames());
    }

    @Test
    public void loadsGermanBundle() {
        assertEquals("Öffnen", load(Locale.GERMAN).getProperties().getProperty("action.open.label"));
    }

    @Test
    public void savedSettingsComeBackOverTheBundle() {
        ResourcesModel resources = load(Locale.ENGLISH);
        resources.getProperties().setProperty("mainFrame.width", 800);
        resources.getProperties().setProperty("username", "Jane");
        resources.save();
        // deleteOnExit removes files in the reverse order of registration, so this file goes first
        // and leaves the temporary home empty when its own deletion comes.
        new File(System.getProperty("user.home"), ".Test.settings").deleteOnExit();

        ResourcesModel reloaded = load(Locale.ENGLISH);
        // The width comes back as the Integer that was set, not as text, so saving keeps the
        // value's type.
        assertEquals(Integer.valueOf(800), reloaded.getProperties().getProperty("mainFrame.width"));
        assertEquals("Jane", reloaded.getProperties().getProperty("username"));

        // a change of language keeps what the user set
        reloaded.setLocale(Locale.GERMAN);
        assertEquals("Öffnen", reloaded.getProperties().getProperty("action.open.label"));
        assertEquals(Integer.valueOf(800), reloaded.getProperties().getProperty("mainFrame.width"));
    }
}
