/*
 * Creates and holds the visualizer's actions once, and links those that act on the shown survey to
 * whichever view setView last received. The ghosting and alpha-blending toggles reapply both
 * settings to that view on each state change, and the antialiasing toggle writes the shared
 * rendering hint. The reset action runs the view's Escape binding. Before the first setView, the
 * toggles only change their own state and reset does nothing.
 */
package com.daltevex.application.survey.visualizer.v2.action;

import com.daltevex.application.ApplicationModel;
import com.daltevex.application.survey.visualizer.v2.HierarchicalParallelView;
import com.daltevex.resources.ResourcesModel;
import com.daltevex.resources.properties.PropertiesEvent;
import com.daltevex.resources.properties.PropertiesListener;
import com.daltevex.resources.properties.PropertiesModel;
import com.daltevex.util.java2d.RenderingHintsModel;
import com.daltevex.util.registration.RegisterAction;
import com.daltevex.util.swing.MXFrame;
import com.daltevex.util.swing.action.AboutAction;
import com.daltevex.util.swing.action.AbstractMAction;
import com.daltevex.util.swing.action.ExitAction;
import com.daltevex.util.swing.action.HelpAction;
import com.daltevex.util.swing.action.PrintJComponentAction;
import com.daltevex.util.swing.action.ReloadPropertiesAction;
import com.daltevex.util.swing.action.ToggleAction;
import com.daltevex.util.swing.plaf.LookandFeelMenu;
import com.daltevex.util.swing.plaf.action.LookAndFeelAction;
import com.daltevex.util.swing.print.CopyAction;
import com.daltevex.util.swing.print.ExportComponentAction;

import java.awt.Component;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;

/**
 * The actions of the survey visualizer (menus, key bindings and the main panel), shared by the application and the
 * applet. The open, exit, close and full screen actions need a frame and are <code>null</code> in the applet.
 */
public class SurveyVisualizerActionsModel {

	/** Opacity of the lines while alpha-blending is on. */
	private static final float BLENDING_ALPHA = 0.5f;

	/** Image shown by the about action, beside the resources. */
	private static final String ABOUT_IMAGE = "about.jpg";

	/**
	 * Kept for label(), which reads it again whenever the properties change.
	 */
	private final PropertiesModel properties;
	private final boolean helpEnabled;
	private final boolean embedded;
	/**
	 * The inverse of expertMode, fixed at construction.
	 */
	private final boolean simpleMode;

	private final OpenFileAction openAction;
	private final AboutAction aboutAction;
	private final ExitAction exitAction;
	private final PrintJComponentAction printAction;
	private final ExportComponentAction exportAction;
	private final CopyAction copyAction;
	private final ToggleAction ghostingAction;
	private final ToggleAction alphaBlendingAction;
	private final ToggleAction antialiasingAction;
	/**
	 * Holds a LookandFeelMenu, which is a menu item rather than an Action.
	 */
	private final JMenuItem lookAndFeelAction;
	private final PreferencesAction preferencesAction;
	private final ReloadPropertiesAction settingsAction;
	private final HelpAction helpAction;
	private final RegisterAction registerAction;
	private final CloseAction closeAction;
	private final FullScreenAction fullScreenAction;
	private final Action resetAction;

	/**
	 * Null until setView is called; applyToView and the reset action read it at the moment they
	 * run, so a later view replaces the earlier one for both.
	 */
	private HierarchicalParallelView view;

	public SurveyVisualizerActionsModel(MXFrame frame, RootPaneContainer host, ApplicationModel applicationModel,
										ResourcesModel resources, PropertiesModel properties,
										final RenderingHintsModel renderingHints, boolean expertMode,
										boolean helpEnabled, boolean embedded) {
		this.properties = properties;
		this.helpEnabled = helpEnabled;
		this.embedded = embedded;
		this.simpleMode = !expertMode;

		// The about dialog is tied to the host's root pane.
		aboutAction = new AboutAction(resources, ABOUT_IMAGE, applicationModel, host.getRootPane());
		printAction = new PrintJComponentAction(properties);
		exportAction = new ExportComponentAction();
		// Appends "..." to the localized name, so a name of Export becomes Export..., and keeps
		// doing so after property changes.
		label(exportAction, "action.export.label", "...");
		exportAction.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_E, KeyEvent.CTRL_MASK));
		copyAction = new CopyAction("action.copy.label", properties);
		copyAction.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_MASK));
		helpAction = new HelpAction(properties);
		settingsAction = new ReloadPropertiesAction();
		// The host must also be a Component, because the look-and-feel menu and the preferences
		// dialog receive it cast to one; the cast throws otherwise.
		lookAndFeelAction = new LookandFeelMenu((Component) host, resources, LookAndFeelAction.syntheticaActions);
		preferencesAction = new PreferencesAction(resources, (Component) host);

		registerAction = new RegisterAction(applicationModel);
		registerAction.setResources(resources);
		registerAction.loadLicense(properties);

		// Without a frame these four stay null, and their getters then return null.
		if (frame != null) {
			openAction = new OpenFileAction(frame, applicationModel, this, helpEnabled, expertMode, renderingHints, resources);
			exitAction = new ExitAction(frame, resources, properties);
			closeAction = new CloseAction(frame, properties);
			fullScreenAction = new FullScreenAction(frame, properties);
		} else {
			openAction = null;
			exitAction = null;
			closeAction = null;
			fullScreenAction = null;
		}

		// ghosting and alpha-blending act on the view of the survey shown
		final PropertyChangeListener toView = new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				// Both toggles share this listener; only the STATE property counts, so other
				// changes, such as a new NAME, leave the view untouched.
				if ("STATE".equals(e.getPropertyName())) {
					applyToView();
				}
			}
		};
		// Ghosting starts on and alpha-blending starts off.
		ghostingAction = new ToggleAction("action.ghosting.label", properties, true);
		ghostingAction.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_G, KeyEvent.CTRL_MASK));
		ghostingAction.addPropertyChangeListener(toView);

		alphaBlendingAction = new ToggleAction("action.alphablending.label", properties, false);
		alphaBlendingAction.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_T, KeyEvent.CTRL_MASK));
		alphaBlendingAction.addPropertyChangeListener(toView);

		// Starts selected exactly when the current antialiasing hint is VALUE_ANTIALIAS_ON.
		antialiasingAction = new ToggleAction("action.antialiasing.label", properties, RenderingHints.VALUE_ANTIALIAS_ON.equals(
				renderingHints.getHints().get(RenderingHints.KEY_ANTIALIASING)));
		antialiasingAction.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				if ("STATE".equals(e.getPropertyName())) {
					// Writes ON or OFF into the shared hints object, the one the main panel passes
					// to its view and logo.
					renderingHints.setHint(RenderingHints.KEY_ANTIALIASING, antialiasingAction.isSelected()
							? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
				}
			}
		});

		// same as the escape key of the view's controller
		resetAction = new AbstractMAction("action.reset.label", "Reset", false, properties) {
			public void actionPerformed(ActionEvent e) {
				// Looks up the view's Escape binding at run time; with no view or no binding,
				// reset does nothing.
				ActionListener reset = view == null ? null
						: view.getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
				if (reset != null) {
					reset.actionPerformed(e);
				}
			}
		};
		resetAction.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyEvent.CTRL_MASK));
	}

	/**
	 * Names the action after the property <code>key</code> (plus <code>suffix</code>), also after the properties change.
	 */
	private void label(final Action action, final String key, final String suffix) {
		// Sets the name now and again on every properties change; each call adds one listener, and
		// none is ever removed.
		action.putValue(Action.NAME, properties.getProperty(key) + suffix);
		properties.addPropertiesListener(new PropertiesListener() {
			public void propertiesChanged(PropertiesEvent e) {
				action.putValue(Action.NAME, properties.getProperty(key) + suffix);
			}
		});
	}

	/**
	 * Joins the ghosting, alpha-blending and reset actions to the view of the survey now shown.
	 */
	public void setView(HierarchicalParallelView view) {
		this.view = view;
		// Applying at once gives a newly shown view the toggles' current state without waiting for
		// a toggle event.
		applyToView();
	}

	private void applyToView() {
		if (view != null) {
			// in the view, the labels are the ghosted lines and the zoom is the opacity of the lines
			view.setLabelsVisible(ghostingAction.isSelected());
			// Alpha-blending on gives 0.5; off gives 1.
			view.setZoom(alphaBlendingAction.isSelected() ? BLENDING_ALPHA : 1f);
		}
	}

	public OpenFileAction getOpenAction() {
		return openAction;
	}

	public AboutAction getAboutAction() {
		return aboutAction;
	}

	public ExitAction getExitAction() {
		return exitAction;
	}

	public PrintJComponentAction getPrintAction() {
		return printAction;
	}

	public ExportComponentAction getExportAction() {
		return exportAction;
	}

	public CopyAction getCopyAction() {
		return copyAction;
	}

	public ToggleAction getGhostingAction() {
		return ghostingAction;
	}

	public ToggleAction getAlphaBlendingAction() {
		return alphaBlendingAction;
	}

	public ToggleAction getAntialiasingAction() {
		return antialiasingAction;
	}

	public JMenuItem getLookAndFeelAction() {
		return lookAndFeelAction;
	}

	public PreferencesAction getPreferencesAction() {
		return preferencesAction;
	}

	public ReloadPropertiesAction getSettingsAction() {
		return settingsAction;
	}

	public boolean isHelpAvailable() {
		return helpEnabled;
	}

	public HelpAction getHelpAction() {
		return helpAction;
	}

	public RegisterAction getRegisterAction() {
		return registerAction;
	}

	public boolean isEmbedded() {
		return embedded;
	}

	public boolean isSimpleMode() {
		return simpleMode;
	}

	public CloseAction getCloseAction() {
		return closeAction;
	}

	public FullScreenAction getFullScreenAction() {
		return fullScreenAction;
	}

	public Action getResetAction() {
		return resetAction;
	}
}
