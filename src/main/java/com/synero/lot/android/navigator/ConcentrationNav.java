/*
 * Marker interface with no methods, so implementing it requires nothing.
 */
package com.synero.lot.android.navigator;

public interface ConcentrationNav {
}
