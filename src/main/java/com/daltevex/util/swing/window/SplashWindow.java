package com.daltevex.util.swing.window;

import javax.swing.JWindow;

/**
 * Splash window to be displayed during start-up of an application.
 */
public class SplashWindow extends JWindow {
}
