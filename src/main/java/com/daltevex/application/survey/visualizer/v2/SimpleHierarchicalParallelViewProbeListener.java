/*
 * Repaints the view whenever the probe changes; the drawing cache stays valid, as it does for
 * appearance changes.
 */
package com.daltevex.application.survey.visualizer.v2;

import com.daltevex.application.survey.visualizer.v2.probe.ProbeEvent;
import com.daltevex.application.survey.visualizer.v2.probe.ProbeListener;

class SimpleHierarchicalParallelViewProbeListener implements ProbeListener {
    final SimpleHierarchicalParallelView view;
    SimpleHierarchicalParallelViewProbeListener(SimpleHierarchicalParallelView view) {
        this.view = view;
    }

    @Override
    public void probeChanged(ProbeEvent event) {
        view.repaint();
    }
}
