package com.daltevex.transform;

import java.lang.ref.WeakReference;

    class AbstractMutableOneDScreenTransform$WeakScreenTransformListener implements ScreenTransformListener {

        private WeakReference reference;

        AbstractMutableOneDScreenTransform owner;

        @Override
        public void onTransformChanged(ScreenTransformEvent e) {
            final ScreenTransformListener listener = getListener();
            if (listener != null) {
                listener.onTransformChanged(e);
            }
            else {
                owner.removeListener(this);
            }
        }

        final ScreenTransformListener getListener() {
            return (ScreenTransformListener) reference.get();
        }

        @Override
        public String toString() {
            final ScreenTransformListener listener = getListener();
            return listener != null
                    ? "Weak[" + listener + "]"
                    : super.toString();
        }
    }
