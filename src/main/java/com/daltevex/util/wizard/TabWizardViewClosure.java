package com.daltevex.util.wizard;

class TabWizardViewClosure implements WizardListener {

}
