package com.mikepenz.materialdrawer.model.l;

/**
 * Empty marker interface that declares no members for implementers to provide.
 */
public interface d_2<T> {
}
