package com.daltevex.application.survey.visualizer.v2.probe;

/**
 * The probe listener.
 */
public interface ProbeListener {

    /**
     * The probe has changed.
     *
     * @param event The event.
     */
    void probeChanged(ProbeEvent event);
}
