package com.daltevex.util.file;

public class LoadFileSelectionController implements FileSelectionController {
}
