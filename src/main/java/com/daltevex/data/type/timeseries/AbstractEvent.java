/*
 * Empty abstract base for events, leaving getTime from Event to subclasses.
 */
package com.daltevex.data.type.timeseries;

public abstract class AbstractEvent implements Event {
}
