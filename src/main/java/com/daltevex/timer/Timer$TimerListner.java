package com.daltevex.timer;

public interface Timer$TimerListner {
    public abstract void onTick();
}
