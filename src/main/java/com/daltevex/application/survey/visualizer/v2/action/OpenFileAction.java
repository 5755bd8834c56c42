/*
 * Lets the user pick a survey file and loads it into the main frame. selectAndOpen asks through a
 * lazily built file chooser until an existing file is picked or the dialog is cancelled, then
 * passes the file and its matching filter to loadSurvey. loadSurvey reads a gzip-compressed
 * serialized SurveyModel, applies its locale and properties, and replaces the frame content with a
 * new MainPanel. It then sets the menu bar and key bindings and exits if the data has expired.
 * openStartupFile can preselect a file at startup, but only before the first selectAndOpen call,
 * and the action label follows the properties model.
 */
package com.daltevex.application.survey.visualizer.v2.action;

import com.daltevex.application.ApplicationModel;
import com.daltevex.application.survey.data.v1.SurveyModel;
import com.daltevex.application.survey.visualizer.v2.MainPanel;
import com.daltevex.data.serial.DaltevexObjectInputStream;
import com.daltevex.helper.ActionHelper;
import com.daltevex.layoutmanager.RelativeProportionalConstraint;
import com.daltevex.resources.ResourcesModel;
import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.FilesOnlyFileFilter;
import com.daltevex.util.file.filter.DaltevexSurveyVisualizerFileFilter;
import com.daltevex.util.java2d.RenderingHintsModel;
import com.daltevex.util.logging.Logging;
import com.daltevex.util.swing.MFileChooser;
import com.daltevex.util.swing.MXFrame;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.security.AccessControlException;
import java.util.Date;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.filechooser.FileFilter;

public class OpenFileAction extends AbstractAction {

	/**
	 * Sole filter in fileFilters; findFileFilter and selectAndOpen take the first entry that
	 * accepts a file.
	 */
	private static final AbstractFileFilter surveyFileFilter = new DaltevexSurveyVisualizerFileFilter();
	private static final FileFilter[] fileFilters = new FileFilter[] {surveyFileFilter};

	private MXFrame frame;
	private JMenuBar menuBar;
	private ApplicationModel appModel;
	private final SurveyVisualizerActionsModel actionsModel;
	private RenderingHintsModel renderingHints;
	private File currentFile;
	private boolean advancedMode;
	private JFileChooser fileChooser; // created on first use
	private ResourcesModel resources;

	/**
	 * Cleared by selectAndOpen, so openStartupFile does nothing once any open has started.
	 */
	private boolean canOpen = true;

	public OpenFileAction(MXFrame frame, ApplicationModel appModel, SurveyVisualizerActionsModel actionsModel, final boolean helpVisible, final boolean advancedMode, final RenderingHintsModel renderingHints, final ResourcesModel resources) {
		final PropertiesModel model = resources.getProperties();
		loadLabels(model);
		model.addPropertiesListener(new PropertiesListener() {
			public void propertiesChanged(PropertiesEvent e) {
				loadLabels(model);
			}
		});
		this.frame = frame;
		this.appModel = appModel;
		this.actionsModel = actionsModel;
		this.advancedMode = advancedMode;
		this.renderingHints = renderingHints;
		this.resources = resources;
		currentFile = null;

		putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK));
		putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_O));
	}

	public void actionPerformed(final ActionEvent e) {
		selectAndOpen((File) null);
	}

	public void selectAndOpen(File f) {
		// Cleared before any dialog, so even a cancelled dialog blocks later startup opens.
		canOpen = false;
		javax.swing.filechooser.FileFilter fileFilter = null;
		do {
			// A null or missing file opens the chooser; cancelling returns without loading, and a
			// chosen file that does not exist makes the loop ask again.
			if ((f == null) || !f.exists()) {
				JFileChooser fileChooser = getFileChooser();
				int result = fileChooser.showOpenDialog(frame);
				if (result != JFileChooser.APPROVE_OPTION) {
					return;
				}
				f = fileChooser.getSelectedFile();
				fileFilter = fileChooser.getFileFilter();
			}
			// A file passed in directly has no chooser filter, so the first filter accepting it is
			// used; if none does, fileFilter stays null and loadSurvey only switches the cursor.
			if (f != null && fileFilter == null) {
				for (int i = 0; i < fileFilters.length; i++) {
					if (fileFilters[i].accept(f)) {
						fileFilter = fileFilters[i];
						break;
					}
				}
			}
		} while ((f == null) || !f.exists());

		loadSurvey(f, fileFilter);
	}


	public void openStartupFile(final File startupFile) {
		File file = startupFile;
		if (canOpen && startupFile == null) {
			// Without a given file the working directory is scanned; exactly one matching file is
			// opened directly, while none or several fall back to the chooser.
			final File dir = new File(System.getProperty("user.dir"));
			File[] files = dir.listFiles(new FilesOnlyFileFilter(surveyFileFilter));
			if (files.length == 1) {
				file = files[0];
			}
		}
		if (canOpen) selectAndOpen(file);
	}

	public void loadSurvey(final File file, final javax.swing.filechooser.FileFilter fileFilter) {
		// observe wait cursor
		frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));

		// Only the survey visualizer filter is handled; any other filter, or null, goes straight
		// to resetting the cursor.
		if (fileFilter instanceof DaltevexSurveyVisualizerFileFilter) {
			SurveyModel m = null;
			try {
				FileInputStream fileInputStream = new FileInputStream(file);
				try {
					// The file is read as gzip, buffered and deserialized into one SurveyModel;
					// the finally closes the file stream even when reading fails.
					BufferedInputStream bufferedInputStream = new BufferedInputStream(new GZIPInputStream(fileInputStream));
					ObjectInputStream ois = new DaltevexObjectInputStream(bufferedInputStream);
					m = (SurveyModel) ois.readObject();
					ois.close();
				} finally {
					fileInputStream.close();
				}

				resources.getProperties();

				// The survey's locale goes to the resources, the JVM default and the default
				// locale of several Swing component classes, so components created later follow
				// it; a runtime lacking setDefaultLocale is tolerated.
				if (m.getLocale() != null) {
					resources.setLocale(m.getLocale());

					Locale.setDefault(m.getLocale());
					// register locale with default swing components
					try {
						JFileChooser.setDefaultLocale(m.getLocale());
						JMenu.setDefaultLocale(m.getLocale());
						JMenuItem.setDefaultLocale(m.getLocale());
						JPopupMenu.setDefaultLocale(m.getLocale());
						JButton.setDefaultLocale(m.getLocale());
						JTree.setDefaultLocale(m.getLocale());
					} catch (NoSuchMethodError err) {
						// setDefaultLocale not available on this runtime
					}
				}

				// load properties
				if (m.getProperties() != null) {
					resources.getProperties().merge(m.getProperties());
				}
			} catch (Exception ee) {
				Logging.getInstance().handleException(ee);
				frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				return;
			}

			// open main panel
			MainPanel mainPanel = new MainPanel(appModel, m, this, actionsModel, advancedMode, renderingHints, resources);
			mainPanel.setBorder(null);

			frame.setFile(file);

			// The menu bar is shown in simple mode or when the survey has no icon, and hidden
			// otherwise.
			if (actionsModel.isSimpleMode() || m.getIcon() == null) {
				frame.setJMenuBar(menuBar);
			} else {
				frame.setJMenuBar(null);
			}

			// Old content is removed so the new MainPanel becomes the only child.
			frame.getContentPane().removeAll();
			frame.getContentPane().add(mainPanel, new RelativeProportionalConstraint());

			final JRootPane rootPane = frame.getRootPane();
			ActionMap actionMap = rootPane.getActionMap();
			InputMap inputMap = rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);

			// Full mode binds close, open, print, preferences, about, full screen and export keys
			// at window level; simple mode binds only help.
			if (!actionsModel.isSimpleMode()) {
				ActionHelper.registerKeyBinding(inputMap, actionMap, actionsModel.getCloseAction());
				ActionHelper.registerKeyBinding(inputMap, actionMap, this);
				ActionHelper.registerKeyBinding(inputMap, actionMap, actionsModel.getPrintAction());
				ActionHelper.registerKeyBinding(inputMap, actionMap, actionsModel.getPreferencesAction());
				ActionHelper.registerKeyBinding(inputMap, actionMap, actionsModel.getAboutAction());
				ActionHelper.registerKeyBinding(inputMap, actionMap, actionsModel.getFullScreenAction());
				ActionHelper.registerKeyBinding(inputMap, actionMap, actionsModel.getExportAction());
			} else {
				ActionHelper.registerKeyBinding(inputMap, actionMap, actionsModel.getHelpAction());
			}

			frame.validate();

			// A proportional divider location depends on the pane's current size, so it is set
			// after validate has laid out the frame.
			mainPanel.getSplitPane().setDividerLocation(0.7);
			currentFile = null;

			// An expiry date in the past shows an error and then runs the exit action.
			if (m.getExpiryDate() != null && m.getExpiryDate().before(new Date())) {
				JOptionPane.showMessageDialog(frame, "The data file has expired! Please update your installation.", "Error: data expired", JOptionPane.ERROR_MESSAGE);
				actionsModel.getExitAction().actionPerformed(new ActionEvent(this, 0, ""));
			}
		}

		// reset wait cursor
		frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	private void loadLabels(final PropertiesModel propertiesModel) {
		// Label and tooltip both get the localized open label plus an ellipsis.
		final String actionLabel = (String) propertiesModel.getProperty("action.open.label") + "...";
		putValue(Action.NAME, actionLabel);
		putValue(Action.SHORT_DESCRIPTION, actionLabel);
	}

	public void setMenuBar(final JMenuBar menuBar) {
		this.menuBar = menuBar;
	}


	/**
	 * Returns the first filter accepting f, or null when none does.
	 */
	public static javax.swing.filechooser.FileFilter findFileFilter(File f) {
		FileFilter fileFilter = null;
		for (int i = 0; i < fileFilters.length; i++) {
			if (fileFilters[i].accept(f)) {
				fileFilter = fileFilters[i];
				break;
			}
		}
		return fileFilter;
	}

	/**
	 * Built on first call, starting in the working directory, files only and offering only the
	 * survey filters; on AccessControlException the field stays null and the next call tries
	 * again.
	 */
	private JFileChooser getFileChooser() {
		if (fileChooser == null) {
			try {
				String startPath = System.getProperty("user.dir");
				fileChooser = new MFileChooser(new File(startPath));
				fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
				fileChooser.setAcceptAllFileFilterUsed(false);
				fileChooser.setControlButtonsAreShown(true);

				for (int i = 0; i < fileFilters.length; i++) {
					fileChooser.addChoosableFileFilter(fileFilters[i]);
				}
				fileChooser.setFileFilter(surveyFileFilter);
			} catch (final AccessControlException ex) {
				fileChooser = null;
			}
		}

		return fileChooser;
	}
}
