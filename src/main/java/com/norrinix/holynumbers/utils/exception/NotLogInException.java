package com.norrinix.holynumbers.utils.exception;

/**
 * Emitted when an action needs a logged-in user and there is none.
 */
public class NotLogInException extends Exception {
}
