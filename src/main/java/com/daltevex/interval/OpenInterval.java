package com.daltevex.interval;

/**
 * An open interval.
 */
public class OpenInterval extends ClosedInterval {

}
