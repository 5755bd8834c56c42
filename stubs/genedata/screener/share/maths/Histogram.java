/*
 * Stand-in for genedata.screener.share.maths.Histogram (an outside library that Maven Central does
 * not serve). Its only caller, com.daltevex.util.math.histogram.GenedataHistogramAdapter, holds it as
 * a field and calls toString() on it, so the stand-in has no members of its own.
 */
package genedata.screener.share.maths;

public class Histogram {
}
