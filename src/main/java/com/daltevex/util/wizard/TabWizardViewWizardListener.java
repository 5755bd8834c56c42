/*
 * Declares no members; WizardListener has no methods, so there is nothing to implement.
 */
package com.daltevex.util.wizard;

class TabWizardViewWizardListener implements WizardListener {

}
