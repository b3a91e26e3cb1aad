/*
 * Empty interface that, unlike YearMealNav, does not extend BaseNav.
 */
package com.synero.lot.android.navigator;

public interface WelcomeNav {
}
