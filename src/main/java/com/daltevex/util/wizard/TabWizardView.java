/*
 * WizardView subclass that adds nothing and inherits all behaviour unchanged.
 */
package com.daltevex.util.wizard;

public class TabWizardView extends WizardView {

}
