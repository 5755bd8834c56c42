/*
 * Extends the keyed properties base with a listener that relays one property's changes to the
 * owner's listeners, tagged with the enum key it was created for.
 */
package com.daltevex.properties.implementation;

import com.daltevex.properties.MutableProperties;
import com.daltevex.properties.PropertyEvent;
import com.daltevex.properties.PropertyListener;

public class EnumProperties extends AbstractProperties implements MutableProperties {

    static class NamedPropertyListener implements PropertyListener {
        private Enum key;
        EnumProperties owner;

        NamedPropertyListener(EnumProperties owner, Enum key) {
            this.owner = owner;
            this.key = key;
        }

        @Override
        public void valueChanged(PropertyEvent propertyEvent) {
            owner.firePropertyChanged(key, propertyEvent);
        }
    }
}
