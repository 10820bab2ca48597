// Stand-in for App Inventor's runtime (no registry serves it): a component of a screen.
package com.google.appinventor.components.runtime;

public interface Component {
    /** The screen the component belongs to; EventDispatcher hands its events there. */
    Form $form();
}
