package com.daltevex.timer;

public interface Timer extends Runnable {

}
