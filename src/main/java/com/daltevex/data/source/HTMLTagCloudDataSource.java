/*
 * Loads a file as a tag-cloud table and supplies a fixed layout document for it. getTableModel
 * hands the buffered stream to TagCloudTableModel together with an HTML file filter. getDocument
 * always describes a layout whose algorithm is named "Tag Cloud" and ignores the model passed to
 * it.
 */
package com.daltevex.data.source;

import com.daltevex.application.ApplicationModel;
import com.daltevex.data.table.TagCloudTableModel;
import com.daltevex.util.file.filter.HtmlFileFilter;

import java.awt.Component;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;

import javax.swing.table.TableModel;

import nu.xom.Attribute;
import nu.xom.Document;
import nu.xom.Element;

public class HTMLTagCloudDataSource extends FileURLDataSource {

     public HTMLTagCloudDataSource(File file) {
        super(file);
    }

    @Override
    public TableModel getTableModel(Component c) throws IOException {
        BufferedInputStream in = openBufferedStream(getSizedComponent(c));
        TagCloudTableModel tableModel = new TagCloudTableModel(in, new HtmlFileFilter());
        // The stream is closed once the constructor has returned, so the model cannot read from it
        // afterwards.
        in.close();

        return tableModel;
    }

    @Override
    public Document getDocument(ApplicationModel model) {
        // Every call builds a new document, so a caller can change the result without affecting
        // later calls.
        Element documentElement = new Element("TreeMap");

        Element layoutElement = new Element("Layout");
        documentElement.appendChild(layoutElement);

        Element algorithmElement = new Element("Algorithm");
        algorithmElement.addAttribute(new Attribute("name", "Tag Cloud"));
        layoutElement.appendChild(algorithmElement);

        return new Document(documentElement);
    }

}
