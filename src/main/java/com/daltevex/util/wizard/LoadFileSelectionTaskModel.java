package com.daltevex.util.wizard;

import com.daltevex.util.file.FileSelectionView;

/**
 * A task that lets the user select a file to load.
 */
public abstract class LoadFileSelectionTaskModel extends AbstractTaskModel {

    public abstract FileSelectionView getSelectionView();
}
