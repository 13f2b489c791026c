/*
 * Generic callback that receives a single value of type T.
 */
package com.calmeto.base.handlers;

public interface Receiver<T> {

    void onReceive(T params);

}
