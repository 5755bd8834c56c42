package com.daltevex.application.survey.visualizer.v2;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Example host of {@link SurveyVisualizerApplet}, in place of the browser: a frame that gives the applet its
 * document base and parameters, calls init() and start() and shows it.
 * <p>
 * Usage: <code>SurveyVisualizerAppletHost documentBase [name=value ...]</code>, e.g.
 * <code>SurveyVisualizerAppletHost . fileURL=sample.msv language=de username=me key=...</code>
 */
public class SurveyVisualizerAppletHost implements AppletStub, AppletContext {
	private final Applet applet;
	private final URL documentBase;
	private final Map<String, String> parameters;
	private final Map<String, InputStream> streams = new HashMap<String, InputStream>();

	public SurveyVisualizerAppletHost(Applet applet, URL documentBase, Map<String, String> parameters) {
		this.applet = applet;
		this.documentBase = documentBase;
		this.parameters = parameters;
		applet.setStub(this);
	}

	/** Initialises and starts the applet inside a new frame, then shows the frame. */
	public JFrame show() {
		JFrame frame = new JFrame(applet.getClass().getSimpleName());
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// as in a browser, the applet is in place (displayable) when it is initialised
		frame.getContentPane().add(applet);
		frame.pack();
		applet.init();
		applet.start();
		applet.setPreferredSize(applet.getSize());
		frame.pack();
		frame.setVisible(true);
		return frame;
	}

	public static void main(String[] args) throws Exception {
		final URL documentBase = new File(args.length > 0 ? args[0] : ".").getCanonicalFile().toURI().toURL();
		final Map<String, String> parameters = new HashMap<String, String>();
		for (int i = 1; i < args.length; i++) {
			int split = args[i].indexOf('=');
			parameters.put(args[i].substring(0, split), args[i].substring(split + 1));
		}
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				new SurveyVisualizerAppletHost(new SurveyVisualizerApplet(), documentBase, parameters).show()
						.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			}
		});
	}

	// AppletStub

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return documentBase;
	}

	public URL getCodeBase() {
		return documentBase;
	}

	public String getParameter(String name) {
		return parameters.get(name);
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int width, int height) {
		applet.setSize(width, height);
	}

	// AppletContext

	public AudioClip getAudioClip(URL url) {
		return Applet.newAudioClip(url);
	}

	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public Applet getApplet(String name) {
		return null;
	}

	public java.util.Enumeration<Applet> getApplets() {
		return Collections.enumeration(Collections.singletonList(applet));
	}

	public void showDocument(URL url) {
		System.out.println(url);
	}

	public void showDocument(URL url, String target) {
		showDocument(url);
	}

	public void showStatus(String status) {
		System.out.println(status);
	}

	public void setStream(String key, InputStream stream) {
		streams.put(key, stream);
	}

	public InputStream getStream(String key) {
		return streams.get(key);
	}

	public Iterator<String> getStreamKeys() {
		return streams.keySet().iterator();
	}
}
