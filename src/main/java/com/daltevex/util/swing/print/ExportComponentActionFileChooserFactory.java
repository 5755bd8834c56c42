/*
 * Builds the single-file save chooser used for exports. It offers PDF filters (only when the
 * export action reports PDF as available), then SVG, PNG, JPEG and GIF filters, and preselects PDF
 * or, failing that, SVG. Each time the chooser is fetched with no file selected, it proposes a
 * file named "colormap", extended by the selected filter's extension when that filter is an
 * AbstractFileFilter. The exportAction field has to be set before the chooser is first created,
 * because createFileChooser reads its pdfAvailable flag.
 */
package com.daltevex.util.swing.print;

import com.daltevex.util.file.FileHelper;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.swing.FileChooserFactory;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

class ExportComponentActionFileChooserFactory extends FileChooserFactory {

    /**
     * The export action whose pdfAvailable flag decides whether PDF is offered and preselected; it
     * must be non-null when the chooser is built.
     */
    ExportComponentAction exportAction;

    @Override
    public JFileChooser getFileChooser() {
        JFileChooser fileChooser = super.getFileChooser();
        final File selectedFile = fileChooser.getSelectedFile();
        // A name is proposed only when none is selected yet, so a file the user already picked is
        // kept; with a filter that is not an AbstractFileFilter the proposal stays plain
        // "colormap".
        if (selectedFile == null) {
            File file = new File("colormap");
            FileFilter selectedFilter = fileChooser.getFileFilter();
            if (selectedFilter instanceof AbstractFileFilter) {
                file = FileHelper.addExtension(file, ((AbstractFileFilter)selectedFilter).getExtension());
            }
            fileChooser.setSelectedFile(file);
        }
        return fileChooser;
    }

    @Override
    protected JFileChooser createFileChooser() {
        JFileChooser chooser = super.createFileChooser();
        chooser.setMultiSelectionEnabled(false);
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        // Without the all-files filter, the user can only choose among the export filters added
        // below.
        chooser.setAcceptAllFileFilterUsed(false);
        if(exportAction.pdfAvailable) {
            chooser.addChoosableFileFilter(ExportComponentAction.pdfFilter);
        }
        chooser.addChoosableFileFilter(ExportComponentAction.svgFilter);
        chooser.addChoosableFileFilter(ExportComponentAction.pngFilter);
        chooser.addChoosableFileFilter(ExportComponentAction.jpegFilter);
        chooser.addChoosableFileFilter(ExportComponentAction.gifFilter);
        // The preselection follows the add order: PDF when it was added, otherwise SVG, the next
        // filter in the list.
        if(exportAction.pdfAvailable) {
            chooser.setFileFilter(ExportComponentAction.pdfFilter);
        } else {
            chooser.setFileFilter(ExportComponentAction.svgFilter);
        }
        return chooser;
    }
}
