/*
 * Gives the triangulation fifteen layers. Field initializers run in order after super() returns,
 * so nextIndex hands 1 to 14 to the named layers and leaves layerCount at 15; the constructor then
 * replaces Delaunay's single layer with fifteen empty ones, layer 0 still holding points.
 */
package com.daltevex.util.geometry;

public class ExtendedDelaunay extends Delaunay {
    private int nextIndex = 1;
    final int firstLayer = nextIndex++;
    final int secondLayer = nextIndex++;
    final int thirdLayer = nextIndex++;
    final int fourthLayer = nextIndex++;
    final int fifthLayer = nextIndex++;
    final int sixthLayer = nextIndex++;
    final int seventhLayer = nextIndex++;
    final int eighthLayer = nextIndex++;
    final int ninthLayer = nextIndex++;
    final int tenthLayer = nextIndex++;
    final int eleventhLayer = nextIndex++;
    final int twelfthLayer = nextIndex++;
    final int thirteenthLayer = nextIndex++;
    final int fourteenthLayer = nextIndex++;
    final int layerCount = nextIndex;

    public ExtendedDelaunay() {
        super();
        setLayerCount(layerCount);
    }

    private boolean flag = false;
}
