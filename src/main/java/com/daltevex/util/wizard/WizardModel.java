/*
 * Callback pair that receives a source object on show and on hide.
 */
package com.daltevex.util.wizard;

public interface WizardModel {
    void onShow(Object source);

    void onHide(Object source);
}
