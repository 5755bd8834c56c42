/*
 * Installs a Synthetica look and feel chosen by class name, and uses a UIManager listener to track
 * whether it is the one currently installed. On macOS, when the screen menu bar is wanted and
 * isSelected2() is false, it first installs the system look and feel and copies that look and
 * feel's menu settings into UIManager so they outlast the switch. It then installs Synthetica with
 * window decoration, and retries without it if a security manager denies that. It sets a font for
 * Chinese and Japanese locales and refreshes each stored component. Every failure goes to Logging
 * and does not propagate.
 */
package com.daltevex.util.swing.plaf.action;

import com.daltevex.util.logging.Logging;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;
import de.javasoft.util.OS;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.security.AccessControlException;
import java.util.Locale;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Look and feel action based on a Synthetica look and feel class.
 */
public class SyntheticaLookAndFeelAction extends LookAndFeelAction {

    static {
        // This static block runs once when the class loads, so these UIManager entries exist
        // before any instance installs Synthetica.
        UIManager.put("Synthetica.license.info", new String[]{"Licensee=Example Company", "LicenseRegistrationNumber=REGISTRATION_NUMBER", "Product=Synthetica", "LicenseType=Small Business License", "ExpireDate=--.--.----", "MaxVersion=2.999.999"});
        UIManager.put("Synthetica.license.key", "SYNTHETICA_LICENSE_KEY");
        UIManager.put("SyntheticaAddons.license.info", new String[]{"Licensee=Example Company", "LicenseRegistrationNumber=REGISTRATION_NUMBER", "Product=SyntheticaAddons", "LicenseType=Small Business License", "ExpireDate=--.--.----", "MaxVersion=1.999.999"});
        UIManager.put("SyntheticaAddons.license.key", "SYNTHETICA_ADDONS_LICENSE_KEY");

        // disable default behavior of synthetica file chooser to remember file type last used when opening it once in synthetica
        javax.swing.UIManager.put("Synthetica.extendedFileChooser.rememberPreferences", false);

        // antialiased text
        UIManager.put("Synthetica.text.antialias", true);
    }

    /**
     * Fully qualified name, used both to install the look and feel and to compare against the one
     * currently installed.
     */
    private final String lookAndFeelClassName;
    /**
     * Only drives the JFrame and JDialog default decoration flags; the Synthetica install below
     * passes its own decoration argument.
     */
    private final boolean decorated;
    private final boolean useScreenMenuBar;

    /**
     * Creates and returns a new LookAndFeelAction
     */
    public SyntheticaLookAndFeelAction(String name, String displayName, String lookAndFeelClassName) {
        this(name, displayName, lookAndFeelClassName, false);
    }

    public SyntheticaLookAndFeelAction(String name, String displayName, String lookAndFeelClassName, boolean decorated) {
        this(name, displayName, lookAndFeelClassName, decorated, useScreenMenuBarDefault());
    }

    /**
     * Reads the daltevex.laf.useScreenMenuBar property. If it is absent the result is true; "true"
     * in any case gives true, and any other value gives false, so "yes" yields false. If a
     * security manager forbids reading the property, the default is true.
     */
    private static boolean useScreenMenuBarDefault() {
        try {
            return System.getProperty("daltevex.laf.useScreenMenuBar") != null ? Boolean.parseBoolean(System.getProperty("daltevex.laf.useScreenMenuBar")) : true;
        } catch (AccessControlException e) {
            return true;
        }
    }

    public SyntheticaLookAndFeelAction(String name, String displayName, String lookAndFeelClassName, boolean decorated, boolean useScreenMenuBar) {
        super(name, displayName);
        this.lookAndFeelClassName = lookAndFeelClassName;
        this.decorated = decorated;
        this.useScreenMenuBar = useScreenMenuBar;

        // Update the selected state upon LAF change
        UIManager.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            @Override
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                // Fires on any UIManager property change, including each look and feel switch, so
                // every instance keeps its selected state equal to isCurrent(). The listener stays
                // registered with UIManager for as long as UIManager holds it.
                setSelected(isCurrent());
            }
        });

        // Sets the initial state, since no change event has arrived yet.
        setSelected(isCurrent());
        setEnabled(isAvailable());
    }

    @Override
    public boolean isAvailable() {
        Object variant = null;
        try {
            // Passing false finds the class through the context class loader without running its
            // static initialisers; forName never returns null, so a found class yields true.
            return Class.forName(lookAndFeelClassName, false, Thread.currentThread().getContextClassLoader()) != null;
        } catch (ClassNotFoundException e) {
            // When the class can't be found, the result follows isSelected2().
            return isSelected2();
        }
    }

    @Override
    public boolean isCurrent() {
        // This is an exact name match, so a subclass of the named look and feel doesn't count as
        // current.
        return UIManager.getLookAndFeel().getClass().getName().equals(lookAndFeelClassName);
    }

    public void actionPerformed(ActionEvent evt) {
        if (decorated) {
            JFrame.setDefaultLookAndFeelDecorated(true);
            JDialog.setDefaultLookAndFeelDecorated(true);
        }

        try {
            // The macOS menu step runs only when the screen menu bar is wanted and isSelected2()
            // is false.
            if (useScreenMenuBar && !isSelected2()) {
                if (OS.getCurrentOS() == OS.Mac) {
                    try {
                        System.setProperty("apple.laf.useScreenMenuBar", String.valueOf(useScreenMenuBar));
                        // The system look and feel is installed first to get its menu settings;
                        // the property set just before lets it use the screen menu bar.
                        setLookAndFeelSafely(UIManager.getSystemLookAndFeelClassName());

                        // Reading these values and putting them back stores them in the developer
                        // defaults layer, which outranks the defaults Synthetica installs. This
                        // way menus keep the system look and feel's bar UI, fonts and border
                        // flags.
                        String menuBarUI = UIManager.getString("MenuBarUI");
                        Font acceleratorFont = UIManager.getFont("MenuItem.acceleratorFont");
                        Boolean menuBorderPainted = UIManager.getBoolean("Menu.borderPainted");
                        Boolean menuItemBorderPainted = UIManager.getBoolean("MenuItem.borderPainted");
                        Boolean radioButtonMenuItemBorderPainted = UIManager.getBoolean("RadioButtonMenuItem.borderPainted");
                        Boolean checkBoxMenuItemBorderPainted = UIManager.getBoolean("CheckBoxMenuItem.borderPainted");

                        UIManager.put("Menu.borderPainted", menuBorderPainted);
                        UIManager.put("MenuItem.acceleratorFont", acceleratorFont);
                        UIManager.put("MenuItem.borderPainted", menuItemBorderPainted);
                        UIManager.put("RadioButtonMenuItem.borderPainted", radioButtonMenuItemBorderPainted);
                        UIManager.put("CheckBoxMenuItem.borderPainted", checkBoxMenuItemBorderPainted);

                        UIManager.put("MenuBarUI", menuBarUI);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (UnsupportedLookAndFeelException e) {
                        e.printStackTrace();
                    }
                }
            }

            // This local shadows the decorated field and only records the decoration argument of
            // the install attempts below.
            boolean decorated;
            try {
                decorated = true;
                // The first attempt asks for Synthetica window decoration; if a security manager
                // denies it, the AccessControlException leads to the undecorated retry.
                SyntheticaLookAndFeel.setLookAndFeel(lookAndFeelClassName, decorated, false);
            } catch (AccessControlException e) {
                // try loading synthetica without window decoration.
                try {
                    decorated = false;
                    // If this also fails, the exception is rethrown. As a RuntimeException it
                    // reaches the Logging handler below, which skips the font and refresh steps.
                    SyntheticaLookAndFeel.setLookAndFeel(lookAndFeelClassName, decorated, false);
                } catch (AccessControlException e2) {
                    // re-throw "normal" exception, no fallback is available
                    throw e2;
                }
            }

            // A Chinese or Japanese default locale switches Synthetica's font to Dialog at size
            // 12.
            if ("zh".equals(Locale.getDefault().getLanguage()) || "ja".equals(Locale.getDefault().getLanguage())) {
                SyntheticaLookAndFeel.setFont("Dialog", 12);
            }

            if (components != null) {
                for (Component c : (Iterable<Component>) components) {
                    // On macOS each JFrame is disposed and shown again before the tree update, so
                    // it gets a new native window under the new look and feel; other components
                    // and platforms get only the tree update.
                    if ((OS.getCurrentOS() == OS.Mac) && (c instanceof JFrame)) {
                        JFrame frame = (JFrame) c;
                        frame.dispose();
                        frame.setVisible(true);
                    }
                    SwingUtilities.updateComponentTreeUI(c);
                }
            }
        } catch (NoClassDefFoundError e) {
            // Every exception and error caught here goes to Logging, and nothing propagates to the
            // caller.
            Logging.getInstance().handleException(e);
        } catch (RuntimeException e) {
            Logging.getInstance().handleException(e);
        } catch (Exception e) {
            Logging.getInstance().handleException(e);
        } catch (Error e) {
            Logging.getInstance().handleException(e);
        }
    }

    /**
     * Sets the look and feel for the application, temporarily switching away from a Turkish default locale.
     *
     * @param className The look and feel's class name
     */
    private static void setLookAndFeelSafely(String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException, UnsupportedLookAndFeelException {
        // Turkish case rules map "i" to a dotted capital, which can break case-converted key and
        // class lookups, so a Turkish default locale is swapped for Locale.US while the look and
        // feel installs. Locale.setDefault is JVM-wide, so other threads also see US during the
        // call.
        Locale savedLocale = Locale.getDefault();
        boolean turkish = "tr".equalsIgnoreCase(savedLocale.getLanguage());
        if (turkish) {
            Locale.setDefault(Locale.US);
        }
        try {
            UIManager.setLookAndFeel(className);
        } finally {
            if (turkish) {
                Locale.setDefault(savedLocale);
            }
        }
    }

    @Override
    public String getClassName() {
        return lookAndFeelClassName;
    }

}
