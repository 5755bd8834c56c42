/*
 * Event whose source is the ResourcesModel that changed; getResourcesModel returns that source
 * already cast.
 */
package com.daltevex.resources;

import java.util.EventObject;

public class ResourcesEvent extends EventObject {

    public ResourcesEvent(ResourcesModel source) {
        super(source);
    }

    public ResourcesModel getResourcesModel() {
        return (ResourcesModel) getSource();
    }
}
