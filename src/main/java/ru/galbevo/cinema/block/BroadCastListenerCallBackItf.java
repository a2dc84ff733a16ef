/*
 * Single callback that BlockFragment implements to end turnScreenOff's wait.
 */
package ru.galbevo.cinema.block;

public interface BroadCastListenerCallBackItf {
    public void broadCastListenerCallBack__ScreenOff_onResponse();
}
