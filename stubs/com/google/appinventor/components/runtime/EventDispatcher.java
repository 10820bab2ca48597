// Stand-in for App Inventor's runtime (no registry serves it): raises a component's event on its
// screen.
package com.google.appinventor.components.runtime;

public final class EventDispatcher {
    private EventDispatcher() {
    }

    /** Hands the event to the component's screen; true when a handler ran. */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        return component.$form().dispatchEvent(component, component.getClass().getSimpleName(), eventName, args);
    }
}
