/*
 * Runs SurveyVisualizerApplet through SurveyVisualizerAppletHost on the Swing event thread and
 * inspects the component tree it builds. The first test writes a survey to a temporary folder, and
 * the second names a file that does not exist there. The host resolves fileURL against that
 * folder, given as the document base, so each test decides which survey the applet sees. Each test
 * undoes what it changes in a finally block, the default locale or the logging output, and
 * disposes the frame so later tests start from the same state.
 */
package com.daltevex.application.survey.visualizer.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daltevex.application.survey.SurveyFixture;
import com.daltevex.util.logging.Logging;
import com.daltevex.util.logging.StderrLoggingOutput;

import java.awt.Component;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Runs the applet in its example host: a survey given relative to the document base, no licence key.
 */
public class SurveyVisualizerAppletTest {

    @Test
    public void showsTheSurveyUnderTheLicenceOverlay() throws Exception {
        File dir = Files.createTempDirectory("surveyapplet").toFile();
        // The survey is written where the relative fileURL below resolves against the document
        // base.
        SurveyFixture.write(new File(dir, "sample.msv"), null);
        final Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("fileURL", "sample.msv");
        // The German language parameter is why the first menu is expected to read Optionen below.
        parameters.put("language", "de");
        final SurveyVisualizerApplet applet = new SurveyVisualizerApplet();
        final SurveyVisualizerAppletHost host = new SurveyVisualizerAppletHost(applet, dir.toURI().toURL(), parameters);
        // A one-element array lets the anonymous Runnable hand the frame back, since it can only
        // capture final locals.
        final JFrame[] frame = new JFrame[1];
        // The test saves the locale before the applet starts and restores it in the finally block,
        // so a change the language parameter makes does not leak into other tests.
        Locale locale = Locale.getDefault();
        try {
            // invokeAndWait returns only after show() has run init() and start() on the event
            // thread, so the assertions below see the finished tree.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    frame[0] = host.show();
                }
            });
            assertTrue(applet.getContentPane().getComponent(0) instanceof MainPanel);
            assertEquals("Optionen", applet.getJMenuBar().getMenu(0).getText());
            // No licence key parameter is given, so exactly one panel is expected in the popup
            // layer, and its first label's text must contain Invalid.
            Component[] overlay = applet.getLayeredPane().getComponentsInLayer(JLayeredPane.POPUP_LAYER.intValue());
            assertEquals(1, overlay.length);
            assertTrue(((JLabel) ((JPanel) overlay[0]).getComponent(0)).getText().contains("Invalid"));
        } finally {
            Locale.setDefault(locale);
            // frame[0] is still null if show() threw, so this check keeps a NullPointerException
            // from hiding the first failure.
            if (frame[0] != null) {
                frame[0].dispose();
            }
        }
    }

    @Test
    public void showsItsWindowWithMenusWhenTheSurveyFailsToLoad() throws Exception {
        // The folder stays empty, so missing.msv cannot be found there.
        File dir = Files.createTempDirectory("surveyapplet").toFile();
        final List<Throwable> logged = new ArrayList<Throwable>();
        // Logged exceptions are collected in a list and still passed on to the standard stderr
        // output, so the test can count them.
        Logging.getInstance().setOutput(new StderrLoggingOutput() {
            @Override
            public boolean handleException(Throwable e) {
                logged.add(e);
                return super.handleException(e);
            }
        });
        final SurveyVisualizerApplet applet = new SurveyVisualizerApplet();
        final SurveyVisualizerAppletHost host = new SurveyVisualizerAppletHost(applet, dir.toURI().toURL(),
                Collections.singletonMap("fileURL", "missing.msv"));
        final JFrame[] frame = new JFrame[1];
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    frame[0] = host.show();
                }
            });
            // The window must show even though loading failed: the main panel exists with no left
            // component in its split pane, the menus are present, and exactly one
            // FileNotFoundException was logged.
            assertTrue(frame[0].isShowing());
            assertNull(((MainPanel) applet.getContentPane().getComponent(0)).getSplitPane().getLeftComponent());
            assertTrue(applet.getJMenuBar().getMenuCount() > 0);
            assertEquals(1, logged.size());
            assertTrue(logged.get(0) instanceof FileNotFoundException);
        } finally {
            // A new StderrLoggingOutput replaces the capturing one, so later tests do not add to
            // this list.
            Logging.getInstance().setOutput(new StderrLoggingOutput());
            if (frame[0] != null) {
                frame[0].dispose();
            }
        }
    }
}
