/*
 * Abstract JPanel base for wizards with no members of its own.
 */
package com.daltevex.util.wizard;

import javax.swing.JPanel;

public abstract class Wizard extends JPanel {


}
