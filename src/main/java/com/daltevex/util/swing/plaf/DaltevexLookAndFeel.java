package com.daltevex.util.swing.plaf;

import com.daltevex.helper.OSHelper;

import java.awt.Font;

import javax.swing.UIManager;

public class DaltevexLookAndFeel {

    /**
     * Turns on text anti-aliasing and, on Mac OS X, the screen menu bar with the system look and feel.
     *
     * @param antiAlias whether text anti-aliasing is enabled
     * @param useScreenMenuBar whether the Mac OS X screen menu bar is used
     */
    public static void configureLookAndFeel(boolean antiAlias, boolean useScreenMenuBar) {
        try {
            if (antiAlias) {
                if (OSHelper.isMac()) { // Mac OS X
                    System.setProperty("apple.awt.textantialiasing", "on");
                } else {
                    System.setProperty("swing.aatext", Boolean.toString(antiAlias));

                }
            }

            if (useScreenMenuBar && OSHelper.isMac()) {
                System.setProperty("apple.laf.useScreenMenuBar", Boolean.toString(useScreenMenuBar));

                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

                // backup ui fix
                String menuBarUI = UIManager.getString("MenuBarUI");
                Font acceleratorFont = UIManager.getFont("MenuItem.acceleratorFont");
                Boolean menuBorderPainted = UIManager.getBoolean("Menu.borderPainted");
                Boolean menuItemBorderPainted = UIManager.getBoolean("MenuItem.borderPainted");
                Boolean radioButtonMenuItemBorderPainted = UIManager.getBoolean("RadioButtonMenuItem.borderPainted");
                Boolean checkBoxButtonMenuItemBorderPainted = UIManager.getBoolean("CheckBoxMenuItem.borderPainted");

                UIManager.put("Menu.borderPainted", menuBorderPainted);
                UIManager.put("MenuItem.acceleratorFont", acceleratorFont);
                UIManager.put("MenuItem.borderPainted", menuItemBorderPainted);
                UIManager.put("RadioButtonMenuItem.borderPainted", radioButtonMenuItemBorderPainted);
                UIManager.put("CheckBoxMenuItem.borderPainted", checkBoxButtonMenuItemBorderPainted);

                UIManager.put("MenuBarUI", menuBarUI);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
