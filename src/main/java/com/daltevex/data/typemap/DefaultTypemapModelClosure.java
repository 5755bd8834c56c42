/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.daltevex.data.typemap;

class DefaultTypemapModelClosure
{

}
