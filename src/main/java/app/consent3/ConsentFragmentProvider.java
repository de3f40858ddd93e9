/*
 * Supplies a new consent step fragment each time it is called.
 */
package app.consent3;

import app.consent2.ConsentFragment;

public interface ConsentFragmentProvider {
    ConsentFragment createFragment();
}
