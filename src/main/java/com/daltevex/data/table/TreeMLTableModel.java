/*
 * Parses a TreeML document with XOM and flattens its tree into rows. The columns are Path and
 * Name, followed by each attributeDecl in the declarations element except one called name, with
 * types mapped by toClass. addLeaves then walks the branches depth first in document order and
 * emits one row per leaf. Leaf values come from attribute child elements looked up by
 * getAttribute.
 */
package com.daltevex.data.table;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.Element;
import nu.xom.Elements;
import nu.xom.ParsingException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * A TreeML tree: one row per leaf, with the names of its branches as Path, its name, and one column per declared
 * attribute (declared types Int/Long/Float/Double/Real become numbers).
 */
public class TreeMLTableModel extends RowMajorTableModel {

    public TreeMLTableModel(InputStream in) throws IOException {
        Document document;
        try {
            // a TreeML file names treeml.dtd, which the tree does not need: it is not loaded
            XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Builder builder = new Builder(reader, false);
            // external entities are not resolved: set after the builder, which turns them on
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            document = builder.build(in);
        } catch (ParsingException | ParserConfigurationException | SAXException e) {
            throw new IOException(e.getMessage(), e);
        }
        Element root = document.getRootElement();

        List<String> names = new ArrayList<String>();
        List<Class> classes = new ArrayList<Class>();
        names.add("Path");
        classes.add(String[].class);
        names.add("Name");
        classes.add(String.class);
        // Only the first declarations element directly under the root is read; without one, the
        // table has just Path and Name.
        Element declarations = root.getFirstChildElement("declarations");
        if (declarations != null) {
            Elements attributeDecls = declarations.getChildElements("attributeDecl");
            for (int i = 0; i < attributeDecls.size(); i++) {
                String name = attributeDecls.get(i).getAttributeValue("name");
                // A declaration called name is skipped because the Name column already holds that
                // value.
                if (!"name".equals(name)) {
                    names.add(name);
                    classes.add(toClass(attributeDecls.get(i).getAttributeValue("type")));
                }
            }
        }

        List<Object[]> rows = new ArrayList<Object[]>();
        addLeaves(root, new ArrayList<String>(), names, classes, rows);
        setRows(names.toArray(new String[names.size()]), classes.toArray(new Class[classes.size()]), rows);
    }

    /**
     * path is shared across the recursion. Each branch's name is pushed before descending and
     * removed afterwards, so siblings see only their parent's path. Elements other than branch and
     * leaf, such as declarations, are ignored.
     */
    private static void addLeaves(Element parent, List<String> path, List<String> names, List<Class> classes, List<Object[]> rows) {
        Elements children = parent.getChildElements();
        for (int i = 0; i < children.size(); i++) {
            Element child = children.get(i);
            if ("branch".equals(child.getLocalName())) {
                path.add(getAttribute(child, "name"));
                addLeaves(child, path, names, classes, rows);
                path.remove(path.size() - 1);
            } else if ("leaf".equals(child.getLocalName())) {
                Object[] values = new Object[names.size()];
                // Copying to an array keeps the path as it is at this leaf: a leaf under branches
                // A then B gets {"A", "B"}, and a leaf directly under the root gets an empty
                // array.
                values[0] = path.toArray(new String[path.size()]);
                values[1] = getAttribute(child, "name");
                // Columns from 2 on line up with the declared attributes, whose names are looked
                // up on the leaf; a missing attribute gives null.
                for (int column = 2; column < values.length; column++) {
                    String text = getAttribute(child, names.get(column));
                    // Numeric columns are parsed with Double.valueOf, so "3" becomes 3.0. Text
                    // that is not a number makes it throw NumberFormatException out of the
                    // constructor.
                    if (text != null && Number.class.isAssignableFrom(classes.get(column))) {
                        values[column] = Double.valueOf(text);
                    } else {
                        values[column] = text;
                    }
                }
                rows.add(values);
            }
        }
    }

    /**
     * Returns the value of the first attribute child whose name matches, or null, so a branch
     * without a name attribute adds null to the path.
     */
    private static String getAttribute(Element node, String name) {
        Elements attributes = node.getChildElements("attribute");
        for (int i = 0; i < attributes.size(); i++) {
            if (name.equals(attributes.get(i).getAttributeValue("name"))) {
                return attributes.get(i).getAttributeValue("value");
            }
        }
        return null;
    }

    private static Class toClass(String type) {
        if (type == null) {
            return String.class;
        }
        // Matching ignores case, so "Real" and "INT" both become Double; a missing or unknown type
        // becomes String.
        String t = type.toLowerCase();
        if (t.equals("int") || t.equals("integer") || t.equals("long") || t.equals("float") || t.equals("double") || t.equals("real")) {
            return Double.class;
        }
        return String.class;
    }
}
