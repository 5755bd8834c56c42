/*
 * Resource listener that rebuilds its owner's presets: on each resource change it empties the list
 * and reloads it from model, choosing titles for the new locale. owner, model and resources must
 * be set before the first event arrives.
 */
package com.daltevex.soom.lens.zoom.selection;

import com.daltevex.data.DataModel;
import com.daltevex.resources.ResourcesEvent;
import com.daltevex.resources.ResourcesListener;
import com.daltevex.resources.ResourcesModel;

// Referenced classes of package com.daltevex.soom.lens.zoom.selection:
//            ZoomSelectionModel

class ZoomSelectionModel$1
   implements ResourcesListener {

   public void onResourcesChanged(ResourcesEvent event) {
      // Clearing first stops the appending loader from duplicating every row.
      owner.configurations.clear();
      owner.loadConfigurations(model, resources);
   }

   ZoomSelectionModel$1() {
   }

   DataModel model;

   ResourcesModel resources;

   ZoomSelectionModel owner;
}
