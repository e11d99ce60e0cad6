/*
 * Navigator callback through which SplashActivity is told to leave the splash screen.
 */
package com.lorsabex.main.contract;

public interface SplashContract {
    interface Navigator {
        void navigateNext();
    }
}
