/*
 * A final AbstractButton subclass that declares no members of its own.
 */
package com.daltevex.button;

public final class SimpleButton extends AbstractButton {

}
