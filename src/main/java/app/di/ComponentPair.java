/*
 * Holds an AppComponent and a RetainedComponentImpl together as two final references, named first
 * and second.
 */
package app.di;

public final class ComponentPair {

    public final AppComponent first; public final RetainedComponentImpl second; public ComponentPair(AppComponent component, RetainedComponentImpl retainedComponent) {
        this.first = component;
        this.second = retainedComponent;
    }
}
