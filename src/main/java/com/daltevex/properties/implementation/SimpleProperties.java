/*
 * Extends the keyed properties base with two maps and a listener that relays one property's
 * changes to the owner's listeners, tagged with a string name.
 */
package com.daltevex.properties.implementation;

import com.daltevex.properties.MutableProperties;

import java.util.HashMap;
import java.util.Map;
import com.daltevex.properties.PropertyEvent;
import com.daltevex.properties.PropertyListener;

public class SimpleProperties extends AbstractProperties implements MutableProperties {
    private final Map values = new HashMap();
    private final Map namedListeners = new HashMap();

    static class NamedPropertyListener implements PropertyListener {
        private String name;
        SimpleProperties owner;

        NamedPropertyListener(SimpleProperties owner, String name) {
            this.owner = owner;
            this.name = name;
        }

        @Override
        public void valueChanged(PropertyEvent propertyEvent) {
            // Forwards the event under the name, so listeners on the collection learn which
            // property changed.
            owner.firePropertyChanged(name, propertyEvent);
        }
    }
}
