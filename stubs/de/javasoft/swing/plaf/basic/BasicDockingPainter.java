/*
 * Stand-in for Synthetica's docking painter (de.javasoft.swing.plaf.basic.BasicDockingPainter), which Maven Central
 * does not serve. The project only subclasses it and stores the instance in the UIManager, which no docking
 * framework of this build reads, so it has no members.
 */
package de.javasoft.swing.plaf.basic;

public class BasicDockingPainter {
}
