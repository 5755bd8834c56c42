package com.daltevex.application;

public class ApplicationModelFactory {

  /**
   * A three-part version string parses as major, minor and patch with build 0. getVersion
   * therefore returns 0.7.2 here, unless the loaded class's package reports a numeric
   * implementation version, which then becomes the build, as in 0.7.2.15.
   */
  public static final ApplicationModel CARTORAMA = new SimpleApplicationModel("Cartorama", "Vendorsoft", "0.7.2", "com.daltevex.application.cartorama.Cartorama", "2005-2015");
  public static final ApplicationModel ELASTOMATIC = new SimpleApplicationModel("Elastomatic", "Vendorsoft", "0.5.0", "com.daltevex.application.elastomatic.Elastomatic", "2000-2015");
  /**
   * A release candidate suffix turns into a negative patch: 1.0rc1 parses as major 1, minor 0,
   * patch -1, and getFormattedVersion prints it back as 1.0rc1.
   */
  public static final ApplicationModel VISUAL_PIVOT = new SimpleApplicationModel("VisualPivot", "Vendorsoft", "1.0rc1", "com.daltevex.application.visualpivot.VisualPivot", "2015");
  public static final ApplicationModel VIS_FLUX = new SimpleApplicationModel("VisFlux", "Vendorsoft", "1.0rc1", "com.daltevex.application.visflux.VisFlux", "2014-2015");
  public static final ApplicationModel CARTO_PLOT = new SimpleApplicationModel("CartoPlot", "Vendorsoft", "1.0rc1", "com.daltevex.application.cartoplot.CartoPlot", "2014-2015");
  /**
   * Here 3.0rc1 becomes 3, 0, -1, so compareVersion sorts it below a final 3.0.0, whose patch is
   * 0.
   */
  public static final ApplicationModel TREND_DISPLAY = new SimpleApplicationModel("TrendDisplay", "Vendorsoft", "3.0rc1", "com.daltevex.application.trenddisplay.v3.TrendDisplay", "2014-2015");
  /**
   * 1.0rc8 gives patch -8. Against another candidate such as 1.0rc1 (patch -1), both patches are
   * negative, so their absolute values 8 and 1 are compared and rc8 ranks higher.
   */
  public static final ApplicationModel HIGH_D = new SimpleApplicationModel("High-D", "Vendorsoft", "1.0rc8", "com.daltevex.application.high_d.High_D", "2013-2015");
  public static final ApplicationModel HIGH_D_API = new SimpleApplicationModel("High-D API", "Vendorsoft", "1.0rc8", "com.daltevex.high_d.High_D", "2013-2015");
  public static final ApplicationModel MOLAP = new SimpleApplicationModel("MOLAP", "Vendorsoft", "1.0rc1", "com.daltevex.olap.Test", "2014-2015");
  public static final ApplicationModel INFO_SCOPE = new SimpleApplicationModel("InfoScope", "Vendorsoft", "3.6.0", "com.daltevex.application.info.scope.v3.InfoScope", "2002-2015");
  public static final ApplicationModel INFO_SCOPE_APPLET = new SimpleApplicationModel("InfoScope Applet", "Vendorsoft", "3.6.0", "com.daltevex.application.info.scope.v3.InfoScopeApplet", "2002-2015");
  public static final ApplicationModel INFO_SCOPE_PROFESSIONAL = new SimpleApplicationModel("InfoScope Professional", "Vendorsoft", "3.6.0", "com.daltevex.application.info.scope.v3.InfoScopeProfessional", "2002-2015");
  public static final ApplicationModel TREE_MAP_API_V1 = new SimpleApplicationModel("TreeMap API", "Vendorsoft", "1.9.22", "com.daltevex.treemap.MTreeMap", "2005-2015");
  public static final ApplicationModel TREE_MAP_V1 = new SimpleApplicationModel("TreeMap", "Vendorsoft", "1.9.22", "com.daltevex.application.treemap.TreeMap", "2005-2015");
  /**
   * Names the same class as the entry above, so both resolve to the same Class and the same
   * package build number, if any. Only the display name tells them apart.
   */
  public static final ApplicationModel TREE_MAP_APPLET_V1 = new SimpleApplicationModel("TreeMap Applet", "Vendorsoft", "1.9.22", "com.daltevex.application.treemap.TreeMap", "2005-2015");
  public static final ApplicationModel TREE_MAP_V2 = new SimpleApplicationModel("TreeMap", "Vendorsoft", "2.8.1", "com.daltevex.application.treemap.v2.TreeMap", "2005-2015");
  public static final ApplicationModel TREE_MAP_APPLET_V2 = new SimpleApplicationModel("TreeMap Applet", "Vendorsoft", "2.8.1", "com.daltevex.application.treemap.v2.TreeMapApplet", "2005-2015");
  /**
   * The API descriptors for versions 2, 3 and 4 all name this one class. Their version strings
   * differ, but a package implementation version read from that class supplies the same build to
   * all three.
   */
  public static final ApplicationModel TREE_MAP_API_V2 = new SimpleApplicationModel("TreeMap API", "Vendorsoft", "2.8.1", "com.daltevex.treemap.TreeMap", "2005-2015");
  public static final ApplicationModel TREE_MAP_V3 = new SimpleApplicationModel("TreeMap", "Vendorsoft", "3.7.0", "com.daltevex.application.treemap.v3.TreeMap", "2005-2015");
  public static final ApplicationModel TREE_MAP_APPLET_V3 = new SimpleApplicationModel("TreeMap Applet", "Vendorsoft", "3.7.0", "com.daltevex.application.treemap.v3.TreeMapApplet", "2005-2015");
  public static final ApplicationModel TREE_MAP_API_V3 = new SimpleApplicationModel("TreeMap API", "Vendorsoft", "3.7.0", "com.daltevex.treemap.TreeMap", "2005-2014");
  public static final ApplicationModel TREE_MAP_SERVER_V3 = new SimpleApplicationModel("TreeMap Server", "Vendorsoft", "3.7.0", "com.daltevex.application.treemap.server.vaadin.TreeMapUI", "2005-2015");
  public static final ApplicationModel TREE_MAP_V4 = new SimpleApplicationModel("TreeMap", "Vendorsoft", "3.9.9", "com.daltevex.application.treemap.v4.TreeMap", "2005-2015");
  public static final ApplicationModel TREE_MAP_APPLET_V4 = new SimpleApplicationModel("TreeMap Applet", "Vendorsoft", "3.9.9", "com.daltevex.application.treemap.v4.TreeMapApplet", "2005-2015");
  public static final ApplicationModel TREE_MAP_API_V4 = new SimpleApplicationModel("TreeMap API", "Vendorsoft", "3.9.9", "com.daltevex.treemap.TreeMap", "2005-2015");
  /**
   * Names the same class as the version 3 server entry, so the two differ only in their version
   * strings, 3.7.0 and 3.9.9.
   */
  public static final ApplicationModel TREE_MAP_SERVER_V4 = new SimpleApplicationModel("TreeMap Server", "Vendorsoft", "3.9.9", "com.daltevex.application.treemap.server.vaadin.TreeMapUI", "2005-2015");
  public static final ApplicationModel MASTERPLAN_V1 = new SimpleApplicationModel("Masterplan", "Vendorsoft", "1.4.3", "com.daltevex.application.masterplan.Masterplan", "2004-2014");
  public static final ApplicationModel MASTERPLAN_V2 = new SimpleApplicationModel("Masterplan", "Vendorsoft", "2.0.2", "com.daltevex.application.masterplan.v2.Masterplan", "2004-2014");
  public static final ApplicationModel STUDY_BROWSER = new SimpleApplicationModel("StudyBrowser", "Vendorsoft", "1.1.4", "com.daltevex.application.studybrowser.StudyBrowser", "2006-2014");
  public static final ApplicationModel SURVEY_VISUALIZER = new SimpleApplicationModel("SurveyVisualizer", "Vendorsoft", "2.4.1", "com.daltevex.application.survey.visualizer.v2.SurveyVisualizer", "2002-2015");
  /**
   * Same class and version as the entry above, so both report identical versions and differ only
   * in display name.
   */
  public static final ApplicationModel SURVEY_VISUALIZER_APPLET = new SimpleApplicationModel("SurveyVisualizer Applet", "Vendorsoft", "2.4.1", "com.daltevex.application.survey.visualizer.v2.SurveyVisualizer", "2002-2015");
  public static final ApplicationModel CLIENT_APPLICATION = new SimpleApplicationModel("ClientCo", "ClientCo", "1.1.1", "com.daltevex.application.swissre.SwissRe", "2013-2015");
  public static final ApplicationModel WAREHOUSE_VIEWER_V1 = new SimpleApplicationModel("Warehouse Viewer", "ClientCo", "1.1.1", "com.daltevex.application.swissre.WarehouseViewer", "2013-2015");
  /**
   * 2.0rc4 parses as 2, 0, -4. With build 0 getVersion returns 2.0rc4, while a numeric package
   * implementation version such as 12 would give 2.0rc4.12.
   */
  public static final ApplicationModel WAREHOUSE_VIEWER_V2 = new SimpleApplicationModel("Warehouse Viewer", "ClientCo", "2.0rc4", "com.daltevex.application.swissre.v2.WarehouseViewerV2", "2013-2015");

}
