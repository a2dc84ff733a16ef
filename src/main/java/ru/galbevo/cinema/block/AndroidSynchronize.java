/*
 * Wraps this object's monitor so one thread can wait, with or without a timeout in milliseconds,
 * until another calls doNotify.
 */
package ru.galbevo.cinema.block;

public class AndroidSynchronize {


    public void doWait(long time){
        synchronized(this){
            try{
                this.wait(time);
            }
            catch(InterruptedException e){}
        }
    }

    /**
     * Wakes one waiting thread; if none is waiting, the notify is lost.
     */
    public void doNotify(){
        synchronized(this){
            this.notify();
        }
    }
    public void doWait(){
        synchronized(this){
            try{
                this.wait();
            }
            catch(InterruptedException e){}
        }
    }
}
