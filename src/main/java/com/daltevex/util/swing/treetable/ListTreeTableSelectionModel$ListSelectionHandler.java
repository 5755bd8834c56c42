package com.daltevex.util.swing.treetable;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ListTreeTableSelectionModel$ListSelectionHandler implements ListSelectionListener {
  final ListTreeTableSelectionModel model;
  
  ListTreeTableSelectionModel$ListSelectionHandler(ListTreeTableSelectionModel model) {
    this.model = model;
  }
  
  @Override
  public void valueChanged(ListSelectionEvent event) {
    model.handleSelectionChanged(event);
  }

}
