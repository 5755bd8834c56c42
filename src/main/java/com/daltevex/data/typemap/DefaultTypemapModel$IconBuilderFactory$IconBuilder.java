/*
 * Loads a Swing ImageIcon from the text, which ImageIcon treats as a file name. A missing file
 * does not throw; the failure is recorded in the icon's load status instead.
 */
package com.daltevex.data.typemap;

import javax.swing.Icon;
import javax.swing.ImageIcon;

class DefaultTypemapModel$IconBuilderFactory$IconBuilder
implements TypemapModel.Builder<Icon> {
    DefaultTypemapModel$IconBuilderFactory$IconBuilder(String string) {
    }

    @Override
    public Icon parseValue(String string) {
        return new ImageIcon(string);
    }

    @Override
    public String getBuilderName() {
        return "Icon";
    }

    @Override
    public Class getBuilderType() {
        return Icon.class;
    }
}
