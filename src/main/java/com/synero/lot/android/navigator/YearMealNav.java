/*
 * Empty interface; implementers get only what BaseNav declares.
 */
package com.synero.lot.android.navigator;

public interface YearMealNav extends BaseNav {
}
