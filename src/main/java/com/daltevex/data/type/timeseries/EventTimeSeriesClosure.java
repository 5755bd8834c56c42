package com.daltevex.data.type.timeseries;

class EventTimeSeriesClosure implements Event.Listener {

}
