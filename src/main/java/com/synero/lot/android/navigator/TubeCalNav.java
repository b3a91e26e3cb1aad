/*
 * Two-step flow contract: tubeCal, show the second step, or return to the first step or the
 * previous page.
 */
package com.synero.lot.android.navigator;

public interface TubeCalNav extends BaseNav{
    void tubeCal();
    void backFirstStep();
    void backLastPage();
    void showSecondStep();
}
