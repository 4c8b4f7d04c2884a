/*
 * Marker interface with no methods; PageHolder accepts only types that implement it.
 */
package com.norrinix.holynumbers.ui.fragment;

public interface Page {
}
