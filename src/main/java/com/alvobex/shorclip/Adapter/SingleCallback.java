/*
 * Two-value callback; the trim view sends it an integer code and a time.
 */
package com.alvobex.shorclip.Adapter;

public interface SingleCallback<T, V> {
    void onSingleCallback(T type, V value);
}
