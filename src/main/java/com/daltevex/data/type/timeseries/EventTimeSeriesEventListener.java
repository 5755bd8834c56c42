/*
 * An Event.Listener implementation that declares no members of its own.
 */
package com.daltevex.data.type.timeseries;

class EventTimeSeriesEventListener implements Event.Listener {

}
