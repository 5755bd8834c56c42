/*
 * Single-selection listener that forwards events to a listener it holds only weakly, so
 * registering the wrapper does not keep that listener alive. Once the listener is collected, the
 * next event leads to removal from the owner, and toString shows the wrapped listener only while
 * it still exists.
 */
package com.daltevex.selection.implementation;

import com.daltevex.selection.SingleSelectionListener;

import java.lang.ref.WeakReference;

/**
 * A `SingleSelectionListener` that holds the decorated listener through a
 * `WeakReference`, so that it can be garbage collected when no other object
 * has a reference.
 */
class AbstractMutableSingleSelection$WeakSingleSelectionListener
        implements SingleSelectionListener {

    private WeakReference reference;
    AbstractMutableSingleSelection owner;

     /* Forwards the event to the referenced listener, or removes this wrapper
      * from the owner once the listener has been collected.
      */
    public void singleSelectionChanged(SingleSelectionEvent singleSelectionEvent) {
        // The referent can be cleared at any moment, so it is read once into a local; separate get
        // calls for the check and the call could see null the second time.
        SingleSelectionListener singleSelectionListener = getListener();
        if (singleSelectionListener != null) {
            singleSelectionListener.singleSelectionChanged(singleSelectionEvent);
        } else {
            owner.removeSingleSelectionListener(this);
        }
    }

     /* Dereferences the underlying `WeakReference` contained by this class and returns the listener. */
    private SingleSelectionListener getListener(){
        return (SingleSelectionListener)reference.get();
    }

    public String toString(){

        SingleSelectionListener listener = getListener();
        if(listener!=null){
            return "Weak["+listener+"]";
        }else{
            return super.toString();
        }
    }

    private AbstractMutableSingleSelection$WeakSingleSelectionListener(SingleSelectionListener singleSelectionListener) {
        reference = new WeakReference(singleSelectionListener);
    }
}
