/*
 * Single-method callback with no arguments or result, which DialogFactory runs when a confirm
 * dialog is accepted.
 */
package com.norrinix.holynumbers.util;

public interface Action {

    void execute();
}
