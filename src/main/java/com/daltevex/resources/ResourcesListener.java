package com.daltevex.resources;

import java.util.EventListener;

/**
 * Notified when the resources of a <code>ResourcesModel</code> change, e.g. after a change of the locale.
 */
public interface ResourcesListener extends EventListener {

    void onResourcesChanged(ResourcesEvent event);
}
