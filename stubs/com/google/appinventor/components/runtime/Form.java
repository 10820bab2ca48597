// Stand-in for App Inventor's runtime (no registry serves it): a screen, an Activity that is its
// own container.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public class Form extends Activity implements Component, ComponentContainer {
    @Override
    public Form $form() {
        return this;
    }

    @Override
    public Activity $context() {
        return this;
    }

    public String getAssetPath(String asset) {
        return "file:///android_asset/" + asset;
    }

    /** An extension's assets sit in a folder named after its package. */
    public String getAssetPathForExtension(Component component, String asset) {
        return "file:///android_asset/" + component.getClass().getPackage().getName() + "/" + asset;
    }

    /** Screens override this to run their event handlers; true when one handled the event. */
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        return false;
    }
}
