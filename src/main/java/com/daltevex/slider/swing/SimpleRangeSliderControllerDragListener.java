/*
 * Turns mouse drags on a range slider into model updates that move the lower thumb, the upper
 * thumb or the whole range, chosen by which bounds object the controller holds as active. The
 * press listener stores the press point and activeThumb in the shared controller. Each drag turns
 * the pixel offset from that point into a value change and clamps the proposed ends against the
 * model's limits, locks, bounds and units. It then hands them to controller.updateRange. When the
 * model accepts a change, the press point moves to the mouse position, so drags are measured step
 * by step.
 */
package com.daltevex.slider.swing;

import com.daltevex.slider.RangeSliderModel;
import com.daltevex.slider.SliderView;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JSlider;

class SimpleRangeSliderControllerDragListener extends MouseMotionAdapter {
    /**
     * Supplies the enabled state, orientation, track length in pixels, the model, and the three
     * bounds objects that activeThumb is compared with by identity.
     */
    SliderView view;
    /**
     * Scales the fraction of the track dragged before it is multiplied by the model width; with 1,
     * a drag across the whole track moves by one full width.
     */
    double valuePerPixel;
    /**
     * When false, a thumb drag writes only the dragged end and keeps the other; when true, both
     * computed ends are written, so the opposite end moves the other way by the same amount.
     */
    boolean inverted;
    /**
     * Shared with the press listener, which sets pressX, pressY and activeThumb.
     */
    SimpleRangeSliderController controller;

    @Override
    public void mouseDragged(MouseEvent e) {
        // activeThumb is null after a release, so a drag that started off the thumbs and the range
        // does nothing.
        if (view.isEnabled() && controller.activeThumb !=null) {

            boolean hasChanged = false;

            int length;
            // Screen y grows downward, so pressY minus y makes an upward drag positive, like a
            // rightward drag on a horizontal slider.
            if (view.getOrientation() == JSlider.VERTICAL) {
                length = controller.pressY - e.getY();
            } else {
                length = e.getX() - controller.pressX;
            }

            RangeSliderModel sm = view.getModel();
            // A reversed model runs its values against the screen direction, so the pixel offset
            // changes sign.
            if(sm.isReversed()){
                length = -length;
            }


            double valueDifference;
            // A track length of zero or less, as before layout, gives no movement rather than a
            // division by zero.
            if (view.getTrackLength() > 0) {
                valueDifference = (length / (double)view.getTrackLength()) * valuePerPixel;
            } else {
                valueDifference = 0;
            }

            // Example: a 20 pixel drag on a 200 pixel track with valuePerPixel 1 gives 0.1, and a
            // model width of 100 turns that into a change of 10.
            double rangeValueDifference = sm.getWidth() * valueDifference;

            // Move the active thumb by the specified difference
            if (controller.activeThumb == view.getRangeBounds()) {
                // move both thumbs together
                double min = sm.getRangeMin() + rangeValueDifference;
                double max = sm.getRangeMax() + rangeValueDifference;
                // Whole range drag: both ends shift by the same difference, and nothing happens
                // while the range already spans the full min to max; the clamps below run in
                // order, so a later one overrides an earlier one.
                if (sm.getRangeMin()!=sm.getMin() || sm.getRangeMax()!=sm.getMax()) {
                    if (!sm.isReversed()) {
                        // keep range if min or max is out of bound
                        if (min < sm.getMin()) {
                            // Example: model min 0, amount 20, a range starting at 5 dragged by
                            // minus 10 gives a proposed min of minus 5, which becomes 0 with max
                            // 20.
                            min = sm.getMin();
                            max = sm.getMin()+sm.getAmount();
                        }
                        if (max > sm.getMax()) {
                            min = sm.getMax()-sm.getAmount();
                            max = sm.getMax();
                        }

                        // fix overlapping
                        if (min < sm.getLowerValue()) {
                            // The start of the range is then held between the lower and upper
                            // value locks, keeping max getAmount away from min.
                            min = sm.getLowerValue();
                            max = sm.getLowerValue()+sm.getAmount();
                        }
                        if (min > sm.getUpperValue()) {
                            min = sm.getUpperValue();
                            max = sm.getUpperValue()+sm.getAmount();
                        }
                        // fix lock
                        if (max < sm.getLowerBound()) {
                            // Last, the end of the range is held between the lower and upper
                            // bounds, and this step wins over the earlier ones.
                            min = sm.getLowerBound()-sm.getAmount();
                            max = sm.getLowerBound();
                        }
                        if (max > sm.getUpperBound()) {
                            min = sm.getUpperBound()-sm.getAmount();
                            max = sm.getUpperBound();
                        }
                    } else {
                        // keep range if min or max is out of bound
                        if (min > sm.getMin()) {
                            // In a reversed model values decrease along the track, so each
                            // comparison is flipped.
                            min = sm.getMin();
                            max = sm.getMin()-sm.getAmount();
                        }
                        if (max < sm.getMax()) {
                            min = sm.getMax()+sm.getAmount();
                            max = sm.getMax();
                        }

                        // fix overlapping
                        if (min > sm.getLowerValue()) {
                            min = sm.getLowerValue();
                            max = sm.getLowerValue()+sm.getAmount();
                        }
                        if (min < sm.getUpperValue()) {
                            min = sm.getUpperValue();
                            max = sm.getUpperValue()+sm.getAmount();
                        }
                        // fix lock
                        if (max > sm.getLowerBound()) {
                            min = sm.getLowerBound()-sm.getAmount();
                            max = sm.getLowerBound();
                        }
                        if (max < sm.getUpperBound()) {
                            min = sm.getUpperBound()-sm.getAmount();
                            max = sm.getUpperBound();
                        }
                    }


                    // updateRange reports whether the model took the new ends; only then is the
                    // press point advanced below.
                    hasChanged = controller.updateRange(sm, min, max);
                }
            } else if (controller.activeThumb == view.getLowerThumbBounds()) {
                // move only the lower thumb
                double min = sm.getRangeMin() + rangeValueDifference;
                // Dragging the lower thumb moves min by the difference and max the opposite way;
                // max is written only when inverted is true.
                double max = sm.getRangeMax() - rangeValueDifference;

                if (!sm.isReversed()) {
                    // fix overflow
                    if (min < sm.getMin()) {
                        min = sm.getMin();
                    }
                    if (max > sm.getMax()) {
                        max = sm.getMax();
                    }

                    // clamp lower thumb value to the lower lock
                    if (min < sm.getLowerValue()) {
                        min = sm.getLowerValue();
                    }
                    // clamp lower thumb value to the upper lock
                    if (min > sm.getUpperValue()) {
                        min = sm.getUpperValue();
                    }
                    // clamp lower bound value
                    if (max < sm.getLowerBound()) {
                        max = sm.getLowerBound();
                    }
                    // clamp upper bound value
                    if (max > sm.getUpperBound()) {
                        max = sm.getUpperBound();
                    }

                    // The distance from the kept rangeMax to min is held between minorUnit and
                    // majorUnit; example: rangeMax 50, majorUnit 30 and min 10 give a span of 40,
                    // so min becomes 20.
                    if (sm.getRangeMax()-min>sm.getMajorUnit()) {
                        min = sm.getRangeMax()-sm.getMajorUnit();
                    }
                    if (sm.getRangeMax()-min<sm.getMinorUnit()) {
                        min = sm.getRangeMax()-sm.getMinorUnit();
                    }
                } else {
                    // fix overflow
                    if (min > sm.getMin()) {
                        min = sm.getMin();
                    }
                    if (max < sm.getMax()) {
                        max = sm.getMax();
                    }

                    // clamp lower thumb value to the lower lock
                    if (min > sm.getLowerValue()) {
                        min = sm.getLowerValue();
                    }
                    // clamp lower thumb value to the upper lock
                    if (min < sm.getUpperValue()) {
                        min = sm.getUpperValue();
                    }
                    // clamp lower bound value
                    if (max > sm.getLowerBound()) {
                        max = sm.getLowerBound();
                    }
                    // clamp upper bound value
                    if (max < sm.getUpperBound()) {
                        max = sm.getUpperBound();
                    }

                    // In the reversed case the span is measured from the kept rangeMin to max, and
                    // max is the end adjusted.
                    if (max-sm.getRangeMin()>sm.getMajorUnit()) {
                        max = sm.getRangeMin()+sm.getMajorUnit();
                    }
                    if (max-sm.getRangeMin()<sm.getMinorUnit()) {
                        max = sm.getRangeMin()+sm.getMinorUnit();
                    }
                }


                // With inverted false, the upper end is passed unchanged, so only the lower thumb
                // moves.
                if (!inverted) {
                    hasChanged = controller.updateRange(sm, min, sm.getRangeMax());
                } else {
                    hasChanged = controller.updateRange(sm, min, max);
                }
            } else if (controller.activeThumb == view.getUpperThumbBounds()) {
                // move only the upper thumb
                double min = sm.getRangeMin() - rangeValueDifference;
                // Dragging the upper thumb mirrors the lower case: max moves by the difference and
                // min the opposite way.
                double max = sm.getRangeMax() + rangeValueDifference;

                if (!sm.isReversed()) {

                    // fix overflow
                    if (min < sm.getMin()) {
                        min = sm.getMin();
                    }
                    if (max > sm.getMax()) {
                        max = sm.getMax();
                    }

                    // clamp lower bound value
                    if (max < sm.getLowerBound()) {
                        max = sm.getLowerBound();
                    }
                    // clamp upper bound value
                    if (max > sm.getUpperBound()) {
                        max = sm.getUpperBound();
                    }
                    // clamp lower thumb value to the lower lock
                    if (min < sm.getLowerValue()) {
                        min = sm.getLowerValue();
                    }
                    // clamp lower thumb value to the upper lock
                    if (min > sm.getUpperValue()) {
                        min = sm.getUpperValue();
                    }

                    // Example: rangeMin 10, minorUnit 5 and max 12 give a span of 2, so max
                    // becomes 15.
                    if (max-sm.getRangeMin()>sm.getMajorUnit()) {
                        max = sm.getRangeMin()+sm.getMajorUnit();
                    }
                    if (max-sm.getRangeMin()<sm.getMinorUnit()) {
                        max = sm.getRangeMin()+sm.getMinorUnit();
                    }
                } else {
                    // fix overflow
                    if (min > sm.getMin()) {
                        min = sm.getMin();
                    }
                    if (max < sm.getMax()) {
                        max = sm.getMax();
                    }

                    // clamp lower bound value
                    if (max > sm.getLowerBound()) {
                        max = sm.getLowerBound();
                    }
                    // clamp upper bound value
                    if (max < sm.getUpperBound()) {
                        max = sm.getUpperBound();
                    }
                    // clamp lower thumb value to the lower lock
                    if (min > sm.getLowerValue()) {
                        min = sm.getLowerValue();
                    }
                    // clamp lower thumb value to the upper lock
                    if (min < sm.getUpperValue()) {
                        min = sm.getUpperValue();
                    }

                    if (sm.getRangeMax()-min>sm.getMajorUnit()) {
                        min = sm.getRangeMax()-sm.getMajorUnit();
                    }
                    if (sm.getRangeMax()-min<sm.getMinorUnit()) {
                        min = sm.getRangeMax()-sm.getMinorUnit();
                    }
                }

                // With inverted false, only max is written and rangeMin is kept.
                if (!inverted) {
                    hasChanged = controller.updateRange(sm, sm.getRangeMin(), max);
                } else {
                    hasChanged = controller.updateRange(sm, min, max);
                }

            }

            // update the press x/y
            if (hasChanged) {
                // Moving the press point to the current position makes the next drag count only
                // new movement; after a refused update the offset keeps growing from the old
                // point.
                controller.pressX = e.getX();
                controller.pressY = e.getY();
            }
        }
    }
}
