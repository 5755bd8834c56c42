/*
 * Provides the base for toggle actions that each switch Swing to one look and feel, plus a static
 * catalogue of ready-made instances and groupings of them. Each action carries a lookup key, a
 * description used as its tooltip, an optional set of components to refresh after a switch, and a
 * separate boolean set through setSelected2 that subclasses read in actionPerformed. findAvailable
 * and getCurrentKey search allActions by key or by installed class name, so an action joins those
 * lookups only if it is listed there. Subclasses supply isAvailable and may override isCurrent and
 * getClassName.
 */
package com.daltevex.util.swing.plaf.action;

import com.daltevex.util.swing.action.ToggleAction;

import java.awt.Component;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.UIManager;

public abstract class LookAndFeelAction extends ToggleAction {
  /**
   * All these statics are built when this class initializes, and each class-name entry then
   * registers its own UIManager listener and probes whether its class loads. The system and
   * cross-platform entries take their class names from UIManager at that moment.
   */
  public static LookAndFeelAction systemLookAndFeel = new ClassnameLookAndFeelAction("system", "System", UIManager.getSystemLookAndFeelClassName());
  public static LookAndFeelAction crossPlatformLookAndFeel = new ClassnameLookAndFeelAction("crossplatform", "Cross Platform", UIManager.getCrossPlatformLookAndFeelClassName());
  /**
   * metal and metalDefault are two separate instances built the same way, and both are listed in
   * allActions.
   */
  public static LookAndFeelAction metal = new MetalLookAndFeelAction();
  public static LookAndFeelAction ocean = new MetalLookAndFeelAction("ocean", "Ocean", "ocean");
  public static LookAndFeelAction gtk = new ClassnameLookAndFeelAction("gtk", "GTK", "com.sun.java.swing.plaf.gtk.GTKLookAndFeel");
  public static LookAndFeelAction windows = new ClassnameLookAndFeelAction("windows", "Windows", "com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
  public static LookAndFeelAction motif = new ClassnameLookAndFeelAction("motif", "Motif", "com.sun.java.swing.plaf.motif.MotifLookAndFeel");

  /**
   * Third-party entries whose classes are absent from the class path end up disabled, because
   * isAvailable reports false for them.
   */
  public static LookAndFeelAction alloy = new ClassnameLookAndFeelAction("alloy", "Alloy", "com.incors.plaf.alloy.AlloyLookAndFeel");
  public static LookAndFeelAction compierre = new ClassnameLookAndFeelAction("compierre", "Compierre", "org.compiere.plaf.CompiereLookAndFeel");
  public static LookAndFeelAction jGoodies = new ClassnameLookAndFeelAction("jgoodies", "JGoodies", "com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
  public static LookAndFeelAction jTattoo = new ClassnameLookAndFeelAction("jtattoo", "JTattoo", "com.jtattoo.plaf.smart.SmartLookAndFeel");
  public static LookAndFeelAction kunstoff = new ClassnameLookAndFeelAction("kunstoff", "Kunstoff", "com.incors.plaf.kunststoff.KunststoffLookAndFeel");

  public static LookAndFeelAction metouia = new ClassnameLookAndFeelAction("metouia", "Metouia", "net.sourceforge.mlf.metouia.MetouiaLookAndFeel");
  public static LookAndFeelAction oyoaha = new ClassnameLookAndFeelAction("oyoaha", "Oyoaha", "com.oyoaha.swing.plaf.oyoaha.OyoahaLookAndFeel");
  public static LookAndFeelAction simple = new ClassnameLookAndFeelAction("simple", "Simple", "com.memoire.slaf.SlafLookAndFeel");
  public static LookAndFeelAction skin = new ClassnameLookAndFeelAction("skin", "Skin", "com.l2fprod.gui.plaf.skin.SkinLookAndFeel");
  /**
   * The entries built with true for decorated turn on look-and-feel-drawn frame and dialog borders
   * when switched to.
   */
  public static LookAndFeelAction substance = new ClassnameLookAndFeelAction("substance", "Substance", "org.pushingpixels.substance.api.SubstanceLookAndFeel", true);
  
  public static LookAndFeelAction substanceBusiness = new ClassnameLookAndFeelAction("substance-business", "Substance Business", "org.pushingpixels.substance.api.skin.SubstanceBusinessLookAndFeel", true);
  public static LookAndFeelAction substanceBusinessBlueSteel = new ClassnameLookAndFeelAction("substance-businessbluesteel", "Substance Business Blue Steel", "org.pushingpixels.substance.api.skin.SubstanceBusinessBlueSteelLookAndFeel", true);
  public static LookAndFeelAction substanceGraphite = new ClassnameLookAndFeelAction("substance-graphite", "Substance Graphite", "org.pushingpixels.substance.api.skin.SubstanceGraphiteLookAndFeel", true);
  public static LookAndFeelAction substanceGraphiteGlass = new ClassnameLookAndFeelAction("substance-graphiteglass", "Substance GraphiteGlass", "org.pushingpixels.substance.api.skin.SubstanceGraphiteGlassLookAndFeel", true);
  public static LookAndFeelAction substanceGraphiteAqua = new ClassnameLookAndFeelAction("substance-graphiteaqua", "Substance GraphiteAqua", "org.pushingpixels.substance.api.skin.SubstanceGraphiteAquaGlassLookAndFeel", true);
  public static LookAndFeelAction substanceMistAqua = new ClassnameLookAndFeelAction("substance-mistaqua", "Substance Mist Aqua", "org.pushingpixels.substance.api.skin.SubstanceMistAquaLookAndFeel", true);
  
  public static LookAndFeelAction threeD = new ClassnameLookAndFeelAction("threed", "ThreeD", "swing.addon.plaf.threeD.ThreeDLookAndFeel");
  public static LookAndFeelAction synthetica = new SyntheticaLookAndFeelAction("synthetica", "Synthetica", "de.javasoft.plaf.synthetica.SyntheticaStandardLookAndFeel");
  public static LookAndFeelAction syntheticaSimple2D = new SyntheticaLookAndFeelAction("synthetica-simple2d", "Simple 2D", "de.javasoft.plaf.synthetica.SyntheticaSimple2DLookAndFeel");
  public static LookAndFeelAction syntheticaBlackEye = new SyntheticaLookAndFeelAction("synthetica-blackeye", "Black Eye", "de.javasoft.plaf.synthetica.SyntheticaBlackEyeLookAndFeel");
  public static LookAndFeelAction syntheticaBlackMoon = new SyntheticaLookAndFeelAction("synthetica-blackmoon", "Black Moon", "de.javasoft.plaf.synthetica.SyntheticaBlackMoonLookAndFeel");
  public static LookAndFeelAction syntheticaBlackStar = new SyntheticaLookAndFeelAction("synthetica-blackstar", "Black Star", "de.javasoft.plaf.synthetica.SyntheticaBlackStarLookAndFeel");
  public static LookAndFeelAction syntheticaBlueIce = new SyntheticaLookAndFeelAction("synthetica-blueice", "Blue Ice", "de.javasoft.plaf.synthetica.SyntheticaBlueIceLookAndFeel");
  public static LookAndFeelAction syntheticaBlueMoon = new SyntheticaLookAndFeelAction("synthetica-bluemoon", "Blue Moon",  "de.javasoft.plaf.synthetica.SyntheticaBlueMoonLookAndFeel");
  public static LookAndFeelAction syntheticaBlueSteel = new SyntheticaLookAndFeelAction("synthetica-bluesteel",  "Blue Steel", "de.javasoft.plaf.synthetica.SyntheticaBlueSteelLookAndFeel");
  public static LookAndFeelAction syntheticaClassy = new SyntheticaLookAndFeelAction("synthetica-classy",  "Classy", "de.javasoft.plaf.synthetica.SyntheticaClassyLookAndFeel");
  public static LookAndFeelAction syntheticaGreenDream = new SyntheticaLookAndFeelAction("synthetica-greendream", "Green Dream",  "de.javasoft.plaf.synthetica.SyntheticaGreenDreamLookAndFeel");
  public static LookAndFeelAction syntheticaMauveMetallic = new SyntheticaLookAndFeelAction("synthetica-mauvemetallic", "Mauve Metallic", "de.javasoft.plaf.synthetica.SyntheticaMauveMetallicLookAndFeel");
  public static LookAndFeelAction syntheticaOrangeMetallic = new SyntheticaLookAndFeelAction("synthetica-orangemetallic", "Orange Metallic",  "de.javasoft.plaf.synthetica.SyntheticaOrangeMetallicLookAndFeel");
  public static LookAndFeelAction syntheticaSilverMoon = new SyntheticaLookAndFeelAction("synthetica-silvermoon", "Silver Moon",  "de.javasoft.plaf.synthetica.SyntheticaSilverMoonLookAndFeel");
  public static LookAndFeelAction syntheticaSkyMetallic = new SyntheticaLookAndFeelAction("synthetica-skymetalic",  "Sky Metalic", "de.javasoft.plaf.synthetica.SyntheticaSkyMetallicLookAndFeel");
  public static LookAndFeelAction syntheticaWhiteVision = new SyntheticaLookAndFeelAction("synthetica-whitevision",  "White Vision", "de.javasoft.plaf.synthetica.SyntheticaWhiteVisionLookAndFeel");
  public static LookAndFeelAction syntheticaAluOxide = new SyntheticaLookAndFeelAction("synthetica-aluoxide",  "Alu Oxide", "de.javasoft.plaf.synthetica.SyntheticaAluOxideLookAndFeel");
  public static LookAndFeelAction syntheticaBlueLight = new SyntheticaLookAndFeelAction("synthetica-bluelight",  "Blue Light", "de.javasoft.plaf.synthetica.SyntheticaBlueLightLookAndFeel");

  public static LookAndFeelAction nimbus = new ClassnameLookAndFeelAction("nimbus", "Nimbus", "javax.swing.plaf.nimbus.NimbusLookAndFeel");
  
  public static LookAndFeelAction metalDefault = new MetalLookAndFeelAction();
  public static LookAndFeelAction daltevexDark = new DaltevexDarkLookAndFeelAction();
  public static LookAndFeelAction daltevexLight = new DaltevexLightLookAndFeelAction();
  /**
   * Receives the already built syntheticaSilverMoon instance, so it must stay declared after it.
   * Static fields initialize in textual order, and an earlier reference would pass null.
   */
  public static LookAndFeelAction metabolicInsight = new MetabolicInsightLookAndFeelAction(LookAndFeelAction.syntheticaSilverMoon);

  /**
   * The order decides both lookups, since the first matching entry wins. For example, when the
   * system class name equals the cross-platform one, getCurrentKey returns "system" because
   * systemLookAndFeel comes first.
   */
  public static LookAndFeelAction[] allActions = new LookAndFeelAction[]{
      metalDefault, daltevexLight, daltevexDark, metabolicInsight, systemLookAndFeel, crossPlatformLookAndFeel, metal, ocean, gtk, windows, motif,

      // Third-Party Look and Feels
      alloy, compierre, jGoodies, jTattoo, kunstoff,
      metouia, oyoaha,
      simple, skin,

      substance, substanceBusiness, substanceBusinessBlueSteel,
      substanceGraphite, substanceGraphiteGlass, substanceGraphiteAqua, substanceMistAqua,

      threeD,
      synthetica, syntheticaAluOxide,
      syntheticaSimple2D,
      syntheticaBlackEye, syntheticaBlackMoon, syntheticaBlackStar, syntheticaBlueIce, syntheticaBlueLight, syntheticaBlueMoon, syntheticaBlueSteel, syntheticaClassy, syntheticaGreenDream, syntheticaMauveMetallic, syntheticaOrangeMetallic, syntheticaSilverMoon, syntheticaSkyMetallic, syntheticaWhiteVision,
      nimbus


  };

  /**
   * The groups share the catalogue instances, so a selected flag or components set through one
   * array shows in every array and in allActions.
   */
  public static LookAndFeelAction[] syntheticaAndNimbusActions = new LookAndFeelAction[]{
          synthetica, syntheticaAluOxide,
          syntheticaSimple2D,
          syntheticaBlackEye, syntheticaBlackMoon, syntheticaBlackStar, syntheticaBlueIce, syntheticaBlueLight, syntheticaBlueMoon, syntheticaBlueSteel, syntheticaClassy, syntheticaGreenDream, syntheticaMauveMetallic, syntheticaOrangeMetallic, syntheticaSilverMoon, syntheticaSkyMetallic, syntheticaWhiteVision,
          nimbus
  };

  /**
   * syntheticaActions and syntheticaAllActions hold the same seventeen entries in the same order.
   */
  public static LookAndFeelAction[] syntheticaActions = new LookAndFeelAction[]{
          synthetica, syntheticaAluOxide,
          syntheticaSimple2D,
          syntheticaBlackEye, syntheticaBlackMoon, syntheticaBlackStar, syntheticaBlueIce, syntheticaBlueLight, syntheticaBlueMoon, syntheticaBlueSteel, syntheticaClassy, syntheticaGreenDream, syntheticaMauveMetallic, syntheticaOrangeMetallic, syntheticaSilverMoon, syntheticaSkyMetallic, syntheticaWhiteVision
  };

  public static LookAndFeelAction[] syntheticaAllActions = new LookAndFeelAction[]{
          synthetica, syntheticaAluOxide,
          syntheticaSimple2D,
          syntheticaBlackEye, syntheticaBlackMoon, syntheticaBlackStar, syntheticaBlueIce, syntheticaBlueLight, syntheticaBlueMoon, syntheticaBlueSteel, syntheticaClassy, syntheticaGreenDream, syntheticaMauveMetallic, syntheticaOrangeMetallic, syntheticaSilverMoon, syntheticaSkyMetallic, syntheticaWhiteVision
  };

  /**
   * preferredSyntheticaActions and favoriteSyntheticaActions hold the same four entries.
   */
  public static LookAndFeelAction[] preferredSyntheticaActions = new LookAndFeelAction[]{
          syntheticaAluOxide,syntheticaBlackEye, syntheticaBlueLight, syntheticaWhiteVision
  };

  public static LookAndFeelAction[] favoriteSyntheticaActions = new LookAndFeelAction[]{
          syntheticaAluOxide,syntheticaBlackEye, syntheticaBlueLight, syntheticaWhiteVision
  };


  /**
   * Adds systemLookAndFeel, metalDefault and the light and dark entries before the seventeen
   * synthetica entries and nimbus; metabolicInsight is left out.
   */
  public static LookAndFeelAction[] daltevexAndSyntheticaActions = new LookAndFeelAction[]{systemLookAndFeel, metalDefault, daltevexLight, daltevexDark,
          synthetica, syntheticaAluOxide,
          syntheticaSimple2D,
          syntheticaBlackEye, syntheticaBlackMoon, syntheticaBlackStar, syntheticaBlueIce, syntheticaBlueLight, syntheticaBlueMoon, syntheticaBlueSteel, syntheticaClassy, syntheticaGreenDream, syntheticaMauveMetallic, syntheticaOrangeMetallic, syntheticaSilverMoon, syntheticaSkyMetallic, syntheticaWhiteVision,
          nimbus
  };

  /**
   * Holds the name followed by " Look and Feel", for example "Nimbus" gives "Nimbus Look and
   * Feel". It serves as the tooltip and appears in the class-name subclass's failure messages.
   */
  protected final String description;
  /**
   * Compared with equals in findAvailable, so case matters.
   */
  private final String key;

  /**
   * Elements are cast to Component when subclasses iterate. While this is null, the shown
   * subclasses skip the component refresh.
   */
  protected Iterable components;

  /**
   * For each entry whose key matches, the selected flag is set even if that entry then proves
   * unavailable. The first available match is returned, and null comes back when none is; a null
   * key throws NullPointerException.
   */
  public static LookAndFeelAction findAvailable(String key, boolean selected) {
    for (LookAndFeelAction action : allActions) {
      if (key.equals(action.getKey())) {
        action.setSelected2(selected);
        if (action.isAvailable()) {
          return action;
        }
      }
    }
    return null;
  }

  /**
   * Only entries whose getClassName is non-null can match. An installed look and feel not in
   * allActions yields null.
   */
  public static String getCurrentKey() {
    String name = UIManager.getLookAndFeel().getClass().getName();
    for (LookAndFeelAction action : allActions) {
      if (name.equals(action.getClassName())) {
        return action.getKey();
      }
    }
    return null;
  }

  /**
   * Kept apart from the toggle's own selected state; actions copy it to one another before
   * delegating.
   */
  private boolean selected = false;

  public LookAndFeelAction(String key, String name) {
    // The name goes to the superclass as the action's display name.
    super(name);

    this.key = key;
    description = name + " Look and Feel";
    putValue(SHORT_DESCRIPTION, description);
  }

  public void setComponentsIterable(Iterable components) {
    this.components = components;
  }

  /**
   * Arrays.asList wraps the array without copying it, so later changes to its elements show up in
   * each new iterator. A null array, an empty array, or a null first element gives an empty list,
   * so later refreshes do nothing. Null elements after the first are kept.
   */
  public void setComponents(final Component... componentArray) {
    if (componentArray != null && componentArray.length > 0 && componentArray[0] != null) {
      components = new Iterable() {
        public Iterator iterator() {
          return Arrays.asList(componentArray).iterator();
        }
      };
    } else {
      components = Collections.emptyList();
    }
  }

  public String getKey() {
    return key;
  }

  /**
   *
   * @return true if and only if the Look and Feel is available in the Java VM.
   */
  public abstract boolean isAvailable();

  /**
   *
   * @return true if and only if the Look and Feel is the Look and Feel currently set in the UIManager.
   */
  public boolean isCurrent() {
    // A subclass that does not override this is never reported as current.
    return false;
  }

  public void setSelected2(boolean selected) {
    this.selected = selected;
  }

  public boolean isSelected2() {
    return selected;
  }

  /**
   * The base null keeps an action out of getCurrentKey matches unless a subclass overrides it.
   */
  public String getClassName() {
    return null;
  }
}
