/*
 * Empty controller type; SimpleHierarchicalParallelController implements it and exposes no methods
 * through it.
 */
package com.daltevex.application.survey.visualizer.v2;

public interface HierarchicalParallelController {
}
